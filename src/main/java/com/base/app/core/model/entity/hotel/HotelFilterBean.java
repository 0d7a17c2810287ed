/*
 * Models one named filter group of selectable BusinessZoneEntity items, where setItemList puts an
 * "All" entry first. The two getSelect methods walk the items and return the ids or names of the
 * selected ones, skipping the "All" entry by its localized name.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.R;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店筛选分组
 */
public class HotelFilterBean implements Serializable {
    private String name;
    private List<BusinessZoneEntity> itemList;


    /**
     * The list created here has no All entry; only setItemList inserts one.
     */
    public HotelFilterBean(String name) {
        this.name = name;
        this.itemList = new ArrayList<>();
    }

    public List<String> getSelectItemAll() {
        List<String> allIds = new ArrayList<>();
        if (itemList != null && itemList.size() > 0) {
            for (BusinessZoneEntity tempEntity : itemList) {
                if (tempEntity.isSelect()) {
                    // The All entry is recognized by name, so any other item with the same
                    // localized name is skipped too.
                    if (!StrUtil.equals(tempEntity.getName(), ResUtils.getStr(R.string.All))) {
                        allIds.add(tempEntity.getID());
                    }
                }
            }
        }
        return allIds;
    }

    /**
     * 获取选中所有名字
     */
    public List<String> getSelectItemNameAll() {
        List<String> allIds = new ArrayList<>();
        if (itemList != null && itemList.size() > 0) {
            for (BusinessZoneEntity tempEntity : itemList) {
                if (tempEntity.isSelect()) {
                    if (!StrUtil.equals(tempEntity.getName(), ResUtils.getStr(R.string.All))) {
                        allIds.add(tempEntity.getName());
                    }
                }
            }
        }
        return allIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BusinessZoneEntity> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    /**
     * Inserts the All entry, id -1 and selected, at index 0 of the caller's own list; calling
     * again with the same list adds a second entry, and null becomes a list holding just the All
     * entry.
     */
    public void setItemList(List<BusinessZoneEntity> itemList) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }

        BusinessZoneEntity entity = new BusinessZoneEntity();
        entity.setSelect(true);
        entity.setName(ResUtils.getStr(R.string.All));
        entity.setID("-1");

        itemList.add(0, entity);

        this.itemList = itemList;
    }
}
