/*
 * Tracks one hotel room's guest slots: a room number plus ordered RoomGuestEntity slots, each with
 * an index and an optional TravelerEntity. delGuest and resetGuestAll place guests by their
 * guestToRoomNo, and getTravelerList flattens the filled slots back into travelers. The guest
 * objects are shared, so name and room changes made here show wherever else they are held.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.hs.configlayer.options.BusinessOptions;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelGuestByRoomEntity implements Serializable {


    private int guestToRoomNo;
    private List<RoomGuestEntity> roomGuestList;

    public HotelGuestByRoomEntity(int guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    /**
     * limitNameType 1 switches each guest to getChName with name type 0, and 2 switches to
     * getNameEng with name type 1. Any other value changes nothing, and empty slots are skipped.
     */
    public void refreshGuest(int limitNameType) {
        if (roomGuestList != null && roomGuestList.size() > 0) {
            for (RoomGuestEntity guestEntity : roomGuestList) {
                TravelerEntity guest = guestEntity.getGuest();
                if (limitNameType == 1 && guest != null) {
                    guest.setDefaultNameType(0);
                    guest.setName(guest.getChName());
                } else if (limitNameType == 2 && guest != null) {
                    guest.setDefaultNameType(1);
                    guest.setName(guest.getNameEng());
                }
            }
        }
    }

    /**
     * The main guest is the first filled slot, not slot index 0: for slots [empty, A] A becomes
     * main, while getMainTraveler would return null. Throws NullPointerException if roomGuestList
     * was never set.
     */
    public List<TravelerEntity> getTravelerList() {
        List<TravelerEntity> guestList = new ArrayList<>();

        for (RoomGuestEntity roomGuest : roomGuestList) {
            if (roomGuest.getGuest() != null) {
                TravelerEntity guest = roomGuest.getGuest();
                guest.setGuestToRoomNo(guestToRoomNo);
                guest.setMainGuest(guestList.size() == 0);
                guestList.add(guest);
            }
        }
        return guestList;
    }

    public TravelerEntity getMainTraveler() {
        for (RoomGuestEntity roomGuestEntity : roomGuestList) {
            // Returns the slot with index 0 even when its guest is null.
            if (roomGuestEntity.isMainGuest()) {
                return roomGuestEntity.getGuest();
            }
        }
        return null;
    }

    /**
     * Matches the target by slot index, not by object. It then refills the slots with the
     * remaining guests in order, so deleting B from A, B, C leaves A, C and an empty slot.
     */
    public void delGuest(RoomGuestEntity targetGuest) {
        if (targetGuest != null && roomGuestList != null) {
            List<TravelerEntity> travelerList = new ArrayList<>();
            for (RoomGuestEntity guestEntity : roomGuestList) {
                if (targetGuest.getIndex() == guestEntity.getIndex()) {
                    guestEntity.setGuest(null);
                }
                if (guestEntity.getGuest() != null) {
                    travelerList.add(guestEntity.getGuest());
                }
            }
            resetGuestAll(travelerList);
        }
    }

    /**
     * Each slot is cleared and then takes the first remaining guest whose guestToRoomNo equals
     * this room's. Taken guests are removed from the caller's sourceList, so guests for other
     * rooms, and any beyond the slot count, stay in it.
     */
    public void resetGuestAll(List<TravelerEntity> sourceList) {
        if (roomGuestList != null) {
            for (RoomGuestEntity guestEntity: roomGuestList) {
                guestEntity.setGuest(null);
                for (TravelerEntity guest : sourceList) {
                    if (guestToRoomNo == guest.getGuestToRoomNo()) {
                        guestEntity.setGuest(guest);
                        // The break right after remove stops the for-each iterator from advancing
                        // over the changed list, which would throw
                        // ConcurrentModificationException.
                        sourceList.remove(guest);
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
         * Any business type other than Hotel takes the English branch. Options 1 and English fall
         * back to the display name when their name is empty, and a null guest gives an empty
         * string.
         */
        public String getName(int businessType, int limitNameType) {
            if (limitNameType == 0 && businessType == BusinessOptions.Hotel) {
                return guest != null ? guest.getDisplayName() : "";
            } else if (limitNameType == 1 && businessType == BusinessOptions.Hotel) {
                String chName = guest != null ? guest.getChName() : "";
                return (StrUtil.isNotEmpty(chName) ? chName : (guest != null ? guest.getDisplayName() : ""));
            } else {
                String nameEng = guest != null ? guest.getNameEng() : "";
                return (StrUtil.isNotEmpty(nameEng) ? nameEng : (guest != null ? guest.getDisplayName() : ""));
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
