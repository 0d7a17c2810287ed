/*
 * Holds the single IsEnableMelvelinAI flag with a getter and setter, and contains no other logic.
 */
package com.base.app.core.model.manage.permissions.home;

public class MelvelinAIPermissionEntity {

    private boolean IsEnableMelvelinAI;

    public boolean isEnableMelvelinAI() {
        return IsEnableMelvelinAI;
    }

    public void setEnableMelvelinAI(boolean enableMelvelinAI) {
        IsEnableMelvelinAI = enableMelvelinAI;
    }
}
