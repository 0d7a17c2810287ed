/*
 * Pairs a display flag and a required flag for the total budget field; nothing ties them together,
 * so required can be true while display is false.
 */
package com.base.app.core.model.manage.setting.apply;

public class TotalBudgetSettings  {

    private boolean IsDisplayTotalBudget;
    private boolean IsRequiredTotalBudget;

    public boolean isDisplayTotalBudget() {
        return IsDisplayTotalBudget;
    }

    public void setDisplayTotalBudget(boolean displayTotalBudget) {
        IsDisplayTotalBudget = displayTotalBudget;
    }

    public boolean isRequiredTotalBudget() {
        return IsRequiredTotalBudget;
    }

    public void setRequiredTotalBudget(boolean requiredTotalBudget) {
        IsRequiredTotalBudget = requiredTotalBudget;
    }
}
