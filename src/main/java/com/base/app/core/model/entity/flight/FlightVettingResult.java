/*
 * Reports whether an approval flow is needed for a flight booking and holds per-flight approval
 * templates, from which a flat list of approval flows can be drawn.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.vetting.VettingTemplateEntity;
import com.base.app.core.model.entity.vetting.VettingTemplateToFlightEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightVettingResult {
    private boolean IsNeedVetting;

    private List<VettingTemplateToFlightEntity> VettingProcessToFlights;

    public List<VettingTemplateToFlightEntity> getVettingProcessToFlights() {
        return VettingProcessToFlights;
    }

    /**
     * 审批流程
     */
    public List<VettingTemplateEntity> getVettingTemplateList() {
        // A new list is built on each call, so editing it does not change VettingProcessToFlights.
        List<VettingTemplateEntity> list = new ArrayList<>();
        if (VettingProcessToFlights != null && VettingProcessToFlights.size() > 0) {
            for (VettingTemplateToFlightEntity t : VettingProcessToFlights) {
                // Entries whose approval flow list is null add nothing; the order follows the
                // per-flight entries, then each entry's own list.
                if (t.getApprovalFlowInfos() != null) list.addAll(t.getApprovalFlowInfos());
            }
        }
        return list;
    }

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public void setVettingProcessToFlights(List<VettingTemplateToFlightEntity> vettingProcessToFlights) {
        VettingProcessToFlights = vettingProcessToFlights;
    }
}
