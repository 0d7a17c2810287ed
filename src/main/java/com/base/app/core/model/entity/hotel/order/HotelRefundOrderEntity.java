/*
 * Holds one refund record of a hotel order: guests, night and room counts, refund id, number and
 * status. buildGuestNames turns the guest list into one display string. getGuests creates and
 * stores an empty list when none is set, so callers always get a list they can add to.
 * buildGuestNames reads the field directly and leaves it null.
 */
package com.base.app.core.model.entity.hotel.order;

import com.base.app.core.model.entity.hotel.other.HotelGuestEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * 描述:退单
 */

public class HotelRefundOrderEntity {
    private List<HotelGuestEntity> Guests;
    private int NightCount;
    private String RefundId;
    private String RefundNo;
    private int RefundRoomNum;
    private int RefundStatus;
    private String RefundStatusDesc;

    /**
     * Skips null guests and guests whose name is empty, then joins the remaining names with "、".
     * For guests named A, null and B, the result is "A、B". With no guest list, an empty list is
     * joined.
     */
    public String buildGuestNames() {
        List<String> guestList = new ArrayList<>();
        if (Guests != null && Guests.size() > 0) {
            for (HotelGuestEntity entity : Guests) {
                if (entity == null) {
                    continue;
                }
                if (!StringUtils.isNotEmpty(entity.getName())) {
                    continue;
                }
                guestList.add(entity.getName());
            }
        }
        return StringUtils.joinList("、", guestList);
    }

    /**
     * Stores the new list in the field, so entries a caller adds stay on this entity.
     */
    public List<HotelGuestEntity> getGuests() {
        if (null == Guests) {
            Guests = new ArrayList<>();
        }
        return Guests;
    }

    public int getNightCount() {
        return NightCount;
    }

    public String getRefundId() {
        return RefundId;
    }

    public String getRefundNo() {
        return RefundNo;
    }

    public int getRefundRoomNum() {
        return RefundRoomNum;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public String getRefundStatusDesc() {
        return RefundStatusDesc;
    }

    public void setGuests(List<HotelGuestEntity> guests) {
        Guests = guests;
    }

    public void setNightCount(int nightCount) {
        NightCount = nightCount;
    }

    public void setRefundId(String refundId) {
        RefundId = refundId;
    }

    public void setRefundNo(String refundNo) {
        RefundNo = refundNo;
    }

    public void setRefundRoomNum(int refundRoomNum) {
        RefundRoomNum = refundRoomNum;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        RefundStatusDesc = refundStatusDesc;
    }
}
