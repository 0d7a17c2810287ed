/*
 * Pairs a business type code with a budget amount; the constructor sets both, and setters can
 * change them.
 */
package com.base.app.core.model.entity.apply;

public class BudgetEntity {
    private int BusinessType;
    private double BusinessBudget;

    /**
     * No checks: any type code and any amount, negative included, are accepted.
     */
    public BudgetEntity(int businessType,double businessBudget) {
        this.BusinessType = businessType;
        this.BusinessBudget= businessBudget;
    }

    public double getBusinessBudget() {
        return BusinessBudget;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessBudget(double businessBudget) {
        BusinessBudget = businessBudget;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }
}
