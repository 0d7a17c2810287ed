/*
 * Pairs a room number, held as a string, with the order-side guests placed in that room; a plain
 * holder with no logic.
 */
package com.base.app.core.model.entity.hotel.other;

import java.io.Serializable;
import java.util.List;

public class HotelGuestByRoomOrderEntity implements Serializable {

    private List<HotelGuestEntity> guestList;
    private String guestToRoomNo;

    public HotelGuestByRoomOrderEntity(String guestToRoomNo, List<HotelGuestEntity> guestList) {
        this.guestToRoomNo = guestToRoomNo;
        this.guestList = guestList;
    }

    public List<HotelGuestEntity> getGuestList() {
        return guestList;
    }

    public String getGuestToRoomNo() {
        return guestToRoomNo;
    }

    public void setGuestList(List<HotelGuestEntity> guestList) {
        this.guestList = guestList;
    }

    public void setGuestToRoomNo(String guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }
}
