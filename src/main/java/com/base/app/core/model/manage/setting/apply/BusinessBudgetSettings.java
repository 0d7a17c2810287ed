/*
 * Carries two independent flags for the business budget field, one for showing it and one for
 * requiring it; both start false because they are primitive booleans.
 */
package com.base.app.core.model.manage.setting.apply;

public class BusinessBudgetSettings  {

    private boolean IsDisplayBusinessBudget;
    private boolean IsRequiredBusinessBudget;

    public boolean isDisplayBusinessBudget() {
        return IsDisplayBusinessBudget;
    }

    public void setDisplayBusinessBudget(boolean displayBusinessBudget) {
        IsDisplayBusinessBudget = displayBusinessBudget;
    }

    public boolean isRequiredBusinessBudget() {
        return IsRequiredBusinessBudget;
    }

    public void setRequiredBusinessBudget(boolean requiredBusinessBudget) {
        IsRequiredBusinessBudget = requiredBusinessBudget;
    }
}
