/*
 * Wraps one fare together with the flight segments it applies to, and builds fresh lists from them
 * for callers: the fare as a list, the first leg of each segment, and the IDs of the segments. The
 * build methods accept a missing fare or segment list and return empty results rather than null.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class IntlLowPriceInfoEntity {


    private FareInfoEntity FareInfo;
    private String RecommendFlightTitle;
    private List<IntlFlightSegmentEntity> Segments;

    /**
     * Only the fare is set here, so Segments and RecommendFlightTitle stay null until their
     * setters run; the methods below allow for that.
     */
    public IntlLowPriceInfoEntity(FareInfoEntity fareInfo) {
        FareInfo = fareInfo;
    }

    /**
     * 获取FareInfo集合
     */
    public List<FareInfoEntity> buildFareInfos(){

        // A new list is built on each call, so callers can change it without touching FareInfo; it
        // is empty when FareInfo is null and holds one element otherwise.
        List<FareInfoEntity> fareInfos = new ArrayList<>();

        if(FareInfo != null){

            fareInfos.add(FareInfo);
        }

        return fareInfos;
    }

    public List<IntlFlightLegEntity> buildFirstLegs(){

        List<IntlFlightLegEntity> firstLegs = new ArrayList<>();


        if(Segments != null && Segments.size() > 0){

            //遍历Segment
            for (IntlFlightSegmentEntity segment : Segments){

                // Segments with a null or empty leg list are skipped, so the result can be shorter
                // than Segments; for example, three segments where the second has no legs yield
                // two legs.
                if(segment.getFlightLegs() != null && segment.getFlightLegs().size() > 0){
                    firstLegs.add(segment.getFlightLegs().get(0));
                }
            }
        }

        return firstLegs;
    }

    public FareInfoEntity getFareInfo() {
        return FareInfo;
    }

    public String getFareInfoID(){

        if(FareInfo != null){

            return FareInfo.getFareInfoID();
        }

        // Returns an empty string rather than null when there is no fare.
        return "";
    }

    public String getRecommendFlightTitle() {
        return RecommendFlightTitle;
    }

    public List<IntlFlightSegmentEntity> getSegments() {
        return Segments;
    }

    public List<String> getSelectedSegmentIDs(){

        List<String> selectedSegmentIDs = new ArrayList<>();

        if(Segments != null){

            for (IntlFlightSegmentEntity segment : Segments){

                // Segments whose ID is empty are left out of the result.
                if(StringUtils.isNotEmpty(segment.getID())){

                    selectedSegmentIDs.add(segment.getID());
                }
            }
        }

        return selectedSegmentIDs;
    }

    public void setFareInfo(FareInfoEntity fareInfo) {
        FareInfo = fareInfo;
    }

    public void setRecommendFlightTitle(String recommendFlightTitle) {
        RecommendFlightTitle = recommendFlightTitle;
    }

    public void setSegments(List<IntlFlightSegmentEntity> segments) {
        Segments = segments;
    }
}
