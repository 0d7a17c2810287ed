/*
 * Holds trip-application settings: two nested budget flag objects and an integer review type, on
 * top of the shared settings inherited from BaseSettingsEntity. The getters return the stored
 * references as they are, so a nested budget object stays null until its setter is called.
 */
package com.base.app.core.model.manage.setting.apply;

import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;

/**
 * Inherits the purpose, authorization-code, custom-item, search and attachment settings and
 * refreshData, which does not copy the three fields declared here.
 */
public class ApplyNormalSettings extends BaseSettingsEntity {

    /**
     * BusinessBudgetSettings : {"IsDisplayBusinessBudget":true,"IsRequiredBusinessBudget":true}
     * TotalBudgetSettings : {"IsDisplayTotalBudget":true,"IsRequiredTotalBudget":true}
     * TripApplicationFormReviewType : 0
     */

    private BusinessBudgetSettings BusinessBudgetSettings;

    private TotalBudgetSettings TotalBudgetSettings;

    /**
     * A primitive int, so it reads 0 when never set, the same value the sample above shows.
     */
    private int TripApplicationFormReviewType;

    public BusinessBudgetSettings getBusinessBudgetSettings() {
        return BusinessBudgetSettings;
    }

    public void setBusinessBudgetSettings(BusinessBudgetSettings BusinessBudgetSettings) {
        this.BusinessBudgetSettings = BusinessBudgetSettings;
    }

    public TotalBudgetSettings getTotalBudgetSettings() {
        return TotalBudgetSettings;
    }

    public void setTotalBudgetSettings(TotalBudgetSettings TotalBudgetSettings) {
        this.TotalBudgetSettings = TotalBudgetSettings;
    }

    public int getTripApplicationFormReviewType() {
        return TripApplicationFormReviewType;
    }

    public void setTripApplicationFormReviewType(int tripApplicationFormReviewType) {
        this.TripApplicationFormReviewType = tripApplicationFormReviewType;
    }
}
