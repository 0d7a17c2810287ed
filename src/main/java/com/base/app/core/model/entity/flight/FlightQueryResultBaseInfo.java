/*
 * Holds flight query settings: whether an "other" option is shown, a list of reason codes, and
 * floor-price prompt settings made of a time range, an on/off flag and a price range. It has plain
 * fields with getters and setters.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.user.ReasonCodesEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryResultBaseInfo {

    /**
     * 是否显示其他选项
     */
    private boolean IsDisplayOtherItem;

    /**
     * 原因列表
     */
    private List<ReasonCodesEntity> ReasonCodes;

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public List<ReasonCodesEntity> getReasonCodes() {
        return ReasonCodes;
    }

    public void setReasonCodes(List<ReasonCodesEntity> reasonCodes) {
        // After the call ReasonCodes is the passed list itself, so passing null makes
        // getReasonCodes return null.
        if(ReasonCodes==null){
            ReasonCodes = new ArrayList<>();
        }
        ReasonCodes = reasonCodes;
    }

    /**
     * 底价提示时间范围
     */
    private int FloorPriceTimeRange;
    /**
     * 是否启用底价提示
     */
    private boolean EnableFloorPricePrompt;
    /**
     * 底价提示价格范围
     */
    private double FloorPriceRange;

    /**
     * The three floor-price settings default to 0, false and 0.0; no units or ranges are checked
     * here.
     */
    public int getFloorPriceTimeRange() {
        return FloorPriceTimeRange;
    }

    public void setFloorPriceTimeRange(int floorPriceTimeRange) {
        FloorPriceTimeRange = floorPriceTimeRange;
    }

    public boolean isEnableFloorPricePrompt() {
        return EnableFloorPricePrompt;
    }

    public void setEnableFloorPricePrompt(boolean enableFloorPricePrompt) {
        EnableFloorPricePrompt = enableFloorPricePrompt;
    }

    public double getFloorPriceRange() {
        return FloorPriceRange;
    }

    public void setFloorPriceRange(double floorPriceRange) {
        FloorPriceRange = floorPriceRange;
    }
}
