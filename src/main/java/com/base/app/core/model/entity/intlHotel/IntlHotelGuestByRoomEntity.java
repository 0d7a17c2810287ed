/*
 * Groups the guests assigned to one room number as an ordered list of numbered slots, where the
 * slot with index 0 holds the main guest. getTravelerList and getMainTraveler read guests out of
 * the slots, while delGuest and resetGuestAll rewrite which traveler sits in which slot.
 */
package com.base.app.core.model.entity.intlHotel;

import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntlHotelGuestByRoomEntity implements Serializable {

    private int guestToRoomNo;
    private List<RoomGuestEntity> roomGuestList;

    public IntlHotelGuestByRoomEntity(int guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    /**
     * Collects the filled slots in slot order and stamps this room number onto each traveler
     * object itself, so the returned travelers carry their room number.
     */
    public List<TravelerEntity> getTravelerList() {
        List<TravelerEntity> travelers = new ArrayList<>();
        for (RoomGuestEntity guestEntity : roomGuestList) {
            TravelerEntity tr = guestEntity.getGuest();
            if (tr != null) {
                tr.setGuestToRoomNo(guestToRoomNo);
                travelers.add(tr);
            }
        }
        return travelers;
    }

    /**
     * Returns the guest of the first slot with index 0, or null when there is no such slot or that
     * slot is empty.
     */
    public TravelerEntity getMainTraveler() {
        TravelerEntity main = null;
        for (RoomGuestEntity guestEntity : roomGuestList) {
            if (guestEntity.isMainGuest()) {
                main = guestEntity.getGuest();
                break;
            }
        }
        return main;
    }

    /**
     * Empties the slot whose index matches, then repacks the remaining guests from the front.
     * Example: slots 0, 1, 2 holding A, B, C for this room; deleting index 1 collects [A, C] and
     * resetGuestAll leaves 0=A, 1=C, 2 empty.
     */
    public void delGuest(RoomGuestEntity delGuest) {
        if (delGuest != null && roomGuestList != null) {
            List<TravelerEntity> guests = new ArrayList<>();
            for (RoomGuestEntity rg : roomGuestList) {
                if (delGuest.getIndex() == rg.getIndex()) {
                    rg.setGuest(null);
                }
                if (rg.getGuest() != null) {
                    guests.add(rg.getGuest());
                }
            }
            resetGuestAll(guests);
        }
    }

    /**
     * Clears every slot and fills each with the first remaining traveler whose room number equals
     * this one, removing it from the passed list, so the caller sees that list shrink; travelers
     * for other rooms are not placed and stay in the list.
     */
    public void resetGuestAll(List<TravelerEntity> guestList) {
        if (roomGuestList != null) {
            for (RoomGuestEntity rg : roomGuestList) {
                rg.setGuest(null);
                for (TravelerEntity guest : guestList) {
                    if (guestToRoomNo == guest.getGuestToRoomNo()) {
                        rg.setGuest(guest);
                        guestList.remove(guest);
                        // Leaving the loop right after the removal stops the for-each iterator
                        // from stepping over a modified list, which could throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
        }
    }

    public int getGuestToRoomNo() {
        return guestToRoomNo;
    }

    public void setGuestToRoomNo(int guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    public List<RoomGuestEntity> getRoomGuestList() {
        return roomGuestList;
    }

    public void setRoomGuestList(List<RoomGuestEntity> roomGuestList) {
        this.roomGuestList = roomGuestList;
    }

    public static class RoomGuestEntity implements Serializable {
        private int index;
        private TravelerEntity guest;

        public RoomGuestEntity(int index) {
            this.index = index;
        }

        public RoomGuestEntity(int index, TravelerEntity guest) {
            this.index = index;
            this.guest = guest;
        }

        /**
         * Prefers the English name and falls back to the display name when it is empty; with no
         * guest it returns an empty string.
         */
        public String getName() {
            String userName = "";
            if (guest != null) {
                userName = guest.getNameEng();
            }
            if (StrUtil.isNotEmpty(userName)) {
                return userName;
            } else {
                if (guest != null) {
                    userName = guest.getDisplayName();
                }
                return userName;
            }
        }

        public boolean isMainGuest() {
            return index == 0;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public TravelerEntity getGuest() {
            return guest;
        }

        public void setGuest(TravelerEntity guest) {
            this.guest = guest;
        }

    }
}
