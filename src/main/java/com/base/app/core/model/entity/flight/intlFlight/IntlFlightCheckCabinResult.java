/*
 * Carries the outcome of a cabin check: bookable and display-other-item flags, a floor time range,
 * a lowest-price violation flag, a message, a recommended flight and reason codes. Values arrive
 * through setters. getReasons is the only derived accessor, and it turns the reason code entities
 * into plain description strings.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.model.entity.user.ReasonCodesEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class IntlFlightCheckCabinResult {

    private boolean IsBookable;
    private boolean IsDisplayOtherItem;
    private int FloorTimeRange;
    private boolean IsViolateLowestPrice;
    private String Message;
    private IntlLowPriceInfoEntity RecommendFlight;
    private List<ReasonCodesEntity> ReasonCodes;

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    public String getMessage() {
        return Message;
    }

    public List<ReasonCodesEntity> getReasonCodes() {
        return ReasonCodes;
    }

    public List<String> getReasons() {
        // Each call builds a new list, which is empty rather than null when ReasonCodes is null or
        // empty, so callers can bind it directly.
        List<String> mlist = new ArrayList<>();
        if (ReasonCodes != null && ReasonCodes.size() > 0) {
            for (final ReasonCodesEntity item : ReasonCodes) {
                // Entries whose description fails StringUtils.isNotEmpty are dropped. For example,
                // three codes with one blank description give two strings, kept in their original
                // order.
                if (StringUtils.isNotEmpty(item.getReasonDescription())) {
                    mlist.add(item.getReasonDescription());
                }
            }

        }

        return mlist;
    }

    public IntlLowPriceInfoEntity getRecommendFlight() {
        return RecommendFlight;
    }

    public boolean isBookable() {
        return IsBookable;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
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

    public void setMessage(String message) {
        Message = message;
    }

    public void setReasonCodes(List<ReasonCodesEntity> reasonCodes) {
        ReasonCodes = reasonCodes;
    }

    public void setRecommendFlight(IntlLowPriceInfoEntity recommendFlight) {
        RecommendFlight = recommendFlight;
    }

    public void setViolateLowestPrice(boolean violateLowestPrice) {
        IsViolateLowestPrice = violateLowestPrice;
    }
}
