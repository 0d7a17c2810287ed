/*
 * Adds a list of VettingProcessEntity and a rule text string to the domestic-package save result
 * it extends, plus a check for whether that list has entries.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.model.entity.vetting.VettingProcessEntity;

import java.util.List;

/**
 * The parent shares this simple name, so it is written fully qualified.
 */
public class IntlFlightSaveResult extends com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult {
    private List<VettingProcessEntity> VettingProcessList;
    private String RuleInfo;

    public boolean canVetting() {
        return VettingProcessList != null && VettingProcessList.size() > 0;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }

    public String getRuleInfo() {
        return RuleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        RuleInfo = ruleInfo;
    }
}
