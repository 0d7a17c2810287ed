/*
 * Pairs a room number, kept as a String unlike the int in HotelGuestByRoomEntity, with the
 * HotelGuestEntity guests in that room.
 */
package com.base.app.core.model.entity.hotel;

import java.io.Serializable;
import java.util.List;

public class HotelGuestByRoomOrderEntity implements Serializable {

    private String guestToRoomNo;
    private List<HotelGuestEntity> guestList;

    /**
     * Leaves guestList null, and getGuestList returns it as is, so callers must handle null.
     */
    public HotelGuestByRoomOrderEntity(String guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    public HotelGuestByRoomOrderEntity(String guestToRoomNo, List<HotelGuestEntity> guestList) {
        this.guestToRoomNo = guestToRoomNo;
        this.guestList = guestList;
    }

    public String getGuestToRoomNo() {
        return guestToRoomNo;
    }

    public void setGuestToRoomNo(String guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    public List<HotelGuestEntity> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<HotelGuestEntity> guestList) {
        this.guestList = guestList;
    }
}
