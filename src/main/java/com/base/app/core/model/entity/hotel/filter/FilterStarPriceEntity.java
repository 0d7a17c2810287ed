/*
 * A star-rating or price-range option in the hotel filter, shown in a multi-type list by its type.
 * An option whose name equals the "any" label for the current language starts out selected.
 * SettingsStore.isChinese picks which label applies. Every other option starts unselected and
 * changes only through setSelect.
 */
package com.base.app.core.model.entity.hotel.filter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lib.app.core.tool.SettingsStore;

import java.io.Serializable;

import app.util.StringUtils;

public class FilterStarPriceEntity implements MultiItemEntity, Serializable {
    private String name;
    private String desc;
    private boolean isSelect;
    private int lowPrice;
    private int highPrice;
    private int star;
    private int type;

    /**
     * Name-only form: desc stays null, prices, star and type stay 0, and isSelect stays false even
     * when the name is the "any" label.
     */
    public FilterStarPriceEntity(String name) {
        this.name = name;
    }

    /**
     * Star option form: lowPrice and highPrice stay 0.
     */
    public FilterStarPriceEntity(String name, String desc, int star, int type) {
        this.name = name;
        this.desc = desc;
        this.star = star;
        this.type = type;
        // The label is picked by the language at construction, so a later language change does not
        // alter this flag.
        isSelect = StringUtils.equalsNullSafe(name, SettingsStore.isChinese() ? "不限" : "Any");
    }

    /**
     * Price option form: star stays 0 and desc stays null.
     */
    public FilterStarPriceEntity(String name, int lowPrice, int highPrice, int type) {
        this.name = name;
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        this.type = type;
        isSelect = StringUtils.equalsNullSafe(name, SettingsStore.isChinese() ? "不限" : "Any");
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(int lowPrice) {
        this.lowPrice = lowPrice;
    }

    public int getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(int highPrice) {
        this.highPrice = highPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
