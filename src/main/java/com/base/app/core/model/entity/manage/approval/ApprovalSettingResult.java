/*
 * Bundles an overtime notification setting, as minutes plus a display description, with the list
 * of VettingBusinessEntity entries.
 */
package com.base.app.core.model.entity.manage.approval;

import java.util.ArrayList;
import java.util.List;

public class ApprovalSettingResult {

    /**
     * Defaults to 0 when never set, and its description is stored separately.
     */
    private int OverTimeNotifyMinutes;
    private String OverTimeNotifyMinutesDesc;
    private List<VettingBusinessEntity> VettingBusinesses;

    public int getOverTimeNotifyMinutes() {
        return OverTimeNotifyMinutes;
    }

    public void setOverTimeNotifyMinutes(int OverTimeNotifyMinutes) {
        this.OverTimeNotifyMinutes = OverTimeNotifyMinutes;
    }

    public String getOverTimeNotifyMinutesDesc() {
        return OverTimeNotifyMinutesDesc;
    }

    public void setOverTimeNotifyMinutesDesc(String OverTimeNotifyMinutesDesc) {
        this.OverTimeNotifyMinutesDesc = OverTimeNotifyMinutesDesc;
    }

    public List<VettingBusinessEntity> getVettingBusinesses() {
        // Creates and stores an empty list when none was set, so this getter never returns null
        // and items added through it stay on this object.
        if (VettingBusinesses == null) VettingBusinesses = new ArrayList<>();
        return VettingBusinesses;
    }

    public void setVettingBusinesses(List<VettingBusinessEntity> VettingBusinesses) {
        this.VettingBusinesses = VettingBusinesses;
    }

}
