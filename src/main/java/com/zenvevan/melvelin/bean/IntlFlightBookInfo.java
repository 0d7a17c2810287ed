/*
 * Holds the booking data for an international itinerary built from the chosen segments and fare.
 * The list constructor wraps each IntlFlightSegment in an IntlBookSegmenet numbered from 1, takes
 * PolicyID from the first segment and totals the legs. setRuleAndFreeBaggage then fills each
 * segment's baggage text and the fare's rule strings from an IntlFlightBookInit.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightBookInfo {

    private String PolicyID;
    private int LegCount;
    public List<IntlBookSegmenet> Segments;
    private IntlFlightFareInfo FareInfo;

    public IntlFlightBookInfo() {
        super();
    }

    /**
     * Example: two segments with 2 and 1 legs give Segments sorted 1 and 2, LegCount 3 and the
     * first segment's PolicyID. An empty list leaves PolicyID null and LegCount 0.
     */
    public IntlFlightBookInfo(List<IntlFlightSegment> segments, IntlFlightFareInfo FareInfo) {
        super();

        Segments = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) {
            IntlFlightSegment segment = segments.get(i);

            Segments.add(new IntlBookSegmenet(segment, i + 1));

            if (i == 0) {
                PolicyID = segment.getPolicyID();
            }
            LegCount += segment.getFlightLegs().size();
        }
        this.FareInfo = FareInfo;
    }

    /**
     * 设置免费托运和规则
     */
    public void setRuleAndFreeBaggage(IntlFlightBookInit bean) {

        // Loops over the Segments field directly, so it expects the list constructor or
        // setSegments to have filled it first.
        if (bean != null) {
            for (IntlBookSegmenet segmenet : Segments) {
                // For each segment, the baggage entries whose sort equals the segment's sort
                // become "name:info" strings. These are handed to StrUtil.joinString with "|"; no
                // match hands over an empty list.
                List<String> fbList = new ArrayList<>();
                for (IntlFlightBookInit.FreeBaggage freeBaggage : bean.getFreeBaggageList()) {
                    if (segmenet.getSort() == freeBaggage.getSort()) {
                        fbList.add(freeBaggage.getName() + ":" + freeBaggage.getInfo());
                    }
                }

                segmenet.setFreeBaggageAllowance(StrUtil.joinString("|", fbList));
            }

            // Only the first Rule's adult rules are used. The first string goes to Rules and the
            // second to RulesEn, and any further ones are ignored. getFareInfo creates a fare
            // object if none was set.
            List<String> ruels = bean.getAdtRules();
            if (ruels.size()>0){
                getFareInfo().setRules(ruels.get(0));
            }if (ruels.size()>1){
                getFareInfo().setRulesEn(ruels.get(1));
            }
        }
    }

    public List<IntlBookSegmenet> getSegments() {
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<IntlBookSegmenet> segments) {
        Segments = segments;
    }

    public IntlFlightFareInfo getFareInfo() {
        if (FareInfo == null) {
            FareInfo = new IntlFlightFareInfo();
        }
        return FareInfo;
    }

    /**
     * 成人价格
     */
    public IntlFlightPrice getAdultPrice() {
        return (FareInfo != null && FareInfo.getAdultPrice() != null) ? FareInfo.getAdultPrice() : new IntlFlightPrice();
    }

    public void setFareInfo(IntlFlightFareInfo fareInfo) {
        FareInfo = fareInfo;
    }

    public String getPolicyID() {
        return PolicyID;
    }

    public void setPolicyID(String policyID) {
        PolicyID = policyID;
    }

    public int getLegCount() {
        return LegCount;
    }

    public void setLegCount(int legCount) {
        LegCount = legCount;
    }
}
