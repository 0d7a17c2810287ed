/*
 * Carries the result of re-checking a chosen cabin before booking. It holds flags for whether the
 * cabin is bookable, whether seats are left and whether the lowest-price rule is broken, plus a
 * message, reason codes and an optional recommended cheaper flight. initQueryCode copies the query
 * context of the flight the user picked onto the recommended flight. getLowPriceSelectedFlight
 * then wraps that recommended flight and its first cabin as a selection. getReasons flattens the
 * reason codes into display text.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.user.ReasonCodesEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * 二次校验
 */
public class FlightCheckCabinResult {
    private int FloorTimeRange;
    private boolean IsBookable;
    private boolean IsDisplayOtherItem;
    private boolean IsHaveLeftSeat;
    private boolean IsViolateLowestPrice;
    private String Message;
    private List<ReasonCodesEntity> ReasonCodes;
    private FlightInfoEntity RecommendFlightInfo;

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    /**
     * The cabin comes from getCabin, which returns the first cabin or null. When no flight is
     * recommended, both constructor arguments are null, but a new SelectedFlightBean is still
     * returned, never null.
     */
    public SelectedFlightBean getLowPriceSelectedFlight() {
        FlightCabinEntity lowestPriceCabin = RecommendFlightInfo == null ? null : RecommendFlightInfo.getCabin();
        return new SelectedFlightBean(RecommendFlightInfo, lowestPriceCabin);
    }

    public String getMessage() {
        return Message;
    }

    public List<ReasonCodesEntity> getReasonCodes() {
        return ReasonCodes;
    }

    /**
     * Always returns a new list, never null. It is empty when ReasonCodes is null or empty.
     * Entries whose description fails StringUtils.isNotEmpty are left out, so the list can be
     * shorter than ReasonCodes.
     */
    public List<String> getReasons(){
        List<String> reasons = new ArrayList<>();
        if(ReasonCodes != null && ReasonCodes.size() > 0) {
            for(ReasonCodesEntity reasonCodesEntity : ReasonCodes) {
                if(StringUtils.isNotEmpty(reasonCodesEntity.getReasonDescription())) reasons.add(reasonCodesEntity.getReasonDescription());
            }
        }
        return reasons;
    }

    public FlightInfoEntity getRecommendFlightInfo() {
        return RecommendFlightInfo;
    }

    /**
     * Does nothing unless both the argument and RecommendFlightInfo are non-null. Otherwise it
     * overwrites six fields on the recommended flight: depart and arrival codes, search key,
     * authorization code and the child and infant flags. After that the recommended flight carries
     * the same search context as the flight that was selected.
     */
    public void initQueryCode(FlightInfoEntity selectedFlightInfo) {
        if(selectedFlightInfo != null && RecommendFlightInfo != null) {
            RecommendFlightInfo.setDepartCode(selectedFlightInfo.getDepartCode());
            RecommendFlightInfo.setArrivalCode(selectedFlightInfo.getArrivalCode());
            RecommendFlightInfo.setSearchKey(selectedFlightInfo.getSearchKey());
            RecommendFlightInfo.setAuthorizationCode(selectedFlightInfo.getAuthorizationCode());
            RecommendFlightInfo.setCarryChild(selectedFlightInfo.isCarryChild());
            RecommendFlightInfo.setCarryInfant(selectedFlightInfo.isCarryInfant());
        }
    }

    public boolean isBookable() {
        return IsBookable;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public boolean isHaveLeftSeat() {
        return IsHaveLeftSeat;
    }

    public boolean isViolateLowestPrice() {
        return IsViolateLowestPrice;
    }

    public void setBookable(boolean bookable) {
        IsBookable = bookable;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public void setFloorTimeRange(int floorTimeRange) {
        FloorTimeRange = floorTimeRange;
    }

    public void setHaveLeftSeat(boolean haveLeftSeat) {
        IsHaveLeftSeat = haveLeftSeat;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setReasonCodes(List<ReasonCodesEntity> reasonCodes) {
        ReasonCodes = reasonCodes;
    }

    public void setRecommendFlightInfo(FlightInfoEntity recommendFlightInfo) {
        RecommendFlightInfo = recommendFlightInfo;
    }

    public void setViolateLowestPrice(boolean violateLowestPrice) {
        IsViolateLowestPrice = violateLowestPrice;
    }
}
