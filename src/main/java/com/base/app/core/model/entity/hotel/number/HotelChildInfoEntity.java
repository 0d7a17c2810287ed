/*
 * Copies a room's child count and child age list into a separate holder, leaving count 0 and ages
 * null when given no room data.
 */
package com.base.app.core.model.entity.hotel.number;

import java.util.List;

/**
 * 入住儿童信息
 *
 */
public class HotelChildInfoEntity {

    /**
     * 儿童个数
     */
    private int Amount;

    /**
     * 儿童年龄 集合
     */
    private List<Integer> Ages;

    public HotelChildInfoEntity(RoomNumberInfoEntity roomNumberInfoEntity) {
        if (roomNumberInfoEntity != null) {
            Amount = roomNumberInfoEntity.getChildNumber();
            // The age list is shared by reference, so later changes to the room's list also show
            // here.
            Ages = roomNumberInfoEntity.getChildAgeList();
        }
    }

    public List<Integer> getAges() {
        return Ages;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAges(List<Integer> ages) {
        Ages = ages;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }
}
