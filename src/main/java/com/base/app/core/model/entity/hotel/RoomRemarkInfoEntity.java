/*
 * Holds the supplier notes shown when a room is booked: a list of stock notices, a flag for
 * showing other remarks, and the supplier's free-text remark. Each value is read and written
 * directly through its own getter and setter.
 */
package com.base.app.core.model.entity.hotel;

import java.util.List;

/**
 * 预订房间的供应商提示信息实体
 */
public class RoomRemarkInfoEntity {
    private List<String> RemarkItems; // 库存提示
    private boolean IsDisplayOtherItem; // 是否显示其他备注
    private String RemarkDescription; //供应商备注

    public List<String> getRemarkItems() {
        return RemarkItems;
    }

    public void setRemarkItems(List<String> remarkItems) {
        RemarkItems = remarkItems;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public String getRemarkDescription() {
        return RemarkDescription;
    }

    public void setRemarkDescription(String remarkDescription) {
        RemarkDescription = remarkDescription;
    }
}
