/*
 * Extends the flight save result with the approval process list and a rule text, and reports
 * through canVetting whether any approval process came back.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.FlightSaveResult;
import com.base.app.core.model.entity.vetting.VettingProcessEntity;

import java.util.List;

public class IntlFlightSaveResult extends FlightSaveResult {
    /**
     * 审批流程信息
     */
    private List<VettingProcessEntity> VettingProcessList;

    private String RuleInfo;

    /**
     * Both a null list and an empty list give false, while a list with one or more entries gives
     * true.
     */
    public boolean canVetting(){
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
