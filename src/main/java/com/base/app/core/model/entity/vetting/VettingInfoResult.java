/*
 * Holds whether vetting is required and the list of vetting process entries; both fields are plain
 * values, so the list stays null until it is set.
 */
package com.base.app.core.model.entity.vetting;

import java.util.List;

public class VettingInfoResult {
    private boolean NeedVetting;
    private List<VettingProcessEntity> VettingProcessList;

    public boolean isNeedVetting() {
        return NeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        NeedVetting = needVetting;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }
}
