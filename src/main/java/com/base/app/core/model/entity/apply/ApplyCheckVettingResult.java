/*
 * Carries a vetting check result: two flags read through isNeedVetting and isSameVetting, plus a
 * list of VettingProcessEntity steps. It is a plain data holder with no derived logic, and every
 * value passes through the accessors unchanged.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.model.entity.vetting.VettingProcessEntity;

import java.util.List;

public class ApplyCheckVettingResult {
    private boolean IsNeedVetting;
    private boolean IsSameVetting;
    private List<VettingProcessEntity> VettingProcessList;

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public boolean isSameVetting() {
        return IsSameVetting;
    }

    public void setSameVetting(boolean sameVetting) {
        IsSameVetting = sameVetting;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }
}
