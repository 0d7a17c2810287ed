/*
 * Row model for a sectioned filter list, built from a filter category, from one condition of a
 * category, or from a saved search entry. It keeps the source's type, type name and position codes
 * so a clicked row can be traced back to its filter. isBeyond marks rows past the first eight, and
 * isExtend changes only through its setter.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity;
import com.chad.library.adapter.base.entity.MySectionEntity;

import java.io.Serializable;

public class HotelFilterShowEntity extends MySectionEntity implements Serializable {
    private int type;//用于判断点击
    private String typeName;
    private int filterType;//位置
    private HotelFilterItemEntity item;
    private boolean isExtend;//是否展开
    private boolean isBeyond;
    private boolean isHistory;

    /**
     * Group row: passes true and the type name to the section base. Calling getChildItemList
     * creates an empty Conditions list on the source if it was null. isBeyond is true for nine or
     * more conditions.
     */
    public HotelFilterShowEntity(HotelFilterEntity item) {
        super(true, item.getTypeName());
        this.type = item.getType();
        this.typeName = item.getTypeName();
        this.filterType = item.getFilterType();//位置
        this.isBeyond = item.getChildItemList().size() > 8;
    }

    /**
     * Item row, with index being the condition's position: index 8 (the ninth condition) onward
     * gets isBeyond, matching the group rule of more than 8.
     */
    public HotelFilterShowEntity(int index, HotelFilterEntity Item, HotelFilterItemEntity item) {
        super(false, Item.getTypeName());
        this.type = Item.getType();
        this.typeName = Item.getTypeName();
        this.filterType = Item.getFilterType();//位置
        this.item = item;
        this.isBeyond = index > 7;
    }

    /**
     * A null item makes a history header titled header with type -1. Otherwise it makes an item
     * row holding a new HotelFilterItemEntity with the entry's id, name and coordinates. typeName
     * stays null either way.
     */
    public HotelFilterShowEntity(String header, HotelFilterSearchEntity item) {
        super(item == null, header);
        this.isHistory = true;
        this.type = -1;//用于判断点击
        if (item != null) {
            this.filterType = item.getFilterType();//位置
            this.type = item.getType();
            this.item = new HotelFilterItemEntity();
            this.item.setId(item.getId());
            this.item.setName(item.getName());
            this.item.setLatitude(item.getLatitude());
            this.item.setLongitude(item.getLongitude());
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public HotelFilterItemEntity getItem() {
        return item;
    }

    public void setItem(HotelFilterItemEntity item) {
        this.item = item;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public boolean isBeyond() {
        return isBeyond;
    }

    public void setBeyond(boolean beyond) {
        isBeyond = beyond;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }
}
