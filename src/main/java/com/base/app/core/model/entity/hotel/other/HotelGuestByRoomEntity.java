/*
 * Models the guest slots of one hotel room: a list of numbered slots, each holding at most one
 * traveler, plus the room number those slots belong to. Removing a guest clears its slot, then
 * resetGuestAll packs the remaining travelers back into the slots from the front, accepting only
 * travelers whose own room number equals this room's. getTravelerList turns the filled slots back
 * into a traveler list, stamping each traveler with the room number and a main-guest flag, and
 * refreshGuest rewrites traveler names according to the naming limit. getMainTraveler and
 * getTravelerList read roomGuestList without a null check, so setRoomGuestList must be called
 * first.
 */
package com.base.app.core.model.entity.hotel.other;

import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.traveler.TravelerLimitEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class HotelGuestByRoomEntity implements Serializable {

    /**
     * Ordered slots of this room; the constructor leaves it null until setRoomGuestList supplies
     * it.
     */
    private List<RoomGuestEntity> roomGuestList;
    /**
     * Room number; resetGuestAll compares it with each traveler's own room number, and
     * getTravelerList writes it onto the travelers.
     */
    private int guestToRoomNo;

    public HotelGuestByRoomEntity(int guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    /**
     * 删除指定房间的某个入住人
     */
    public void delGuest(RoomGuestEntity roomGuestEntity) {
        // A null argument or an unset slot list makes the call do nothing.
        if (roomGuestEntity != null && roomGuestList != null) {
            List<TravelerEntity> refList = new ArrayList<>();
            for (RoomGuestEntity guest : roomGuestList) {
                // Slots are matched by index, not by object identity. Example: slots 0, 1 and 2
                // hold A, B and C, and index 1 is deleted; refList becomes [A, C], and
                // resetGuestAll puts A in slot 0 and C in slot 1 and leaves slot 2 empty, provided
                // A and C carry this room's number.
                if (roomGuestEntity.getIndex() == guest.getIndex()) {
                    guest.setGuest(null);
                }
                if (guest.getGuest() != null) {
                    refList.add(guest.getGuest());
                }
            }
            resetGuestAll(refList);
        }
    }

    public int getGuestToRoomNo() {
        return this.guestToRoomNo;
    }

    public TravelerEntity getMainTraveler() {
        // Returns the guest of the first slot with index 0 (see isMainGuest), which may itself be
        // null; null also when no slot has index 0.
        for (RoomGuestEntity roomGuest : roomGuestList) {
            if (roomGuest.isMainGuest()) {
                return roomGuest.getGuest();
            }
        }
        return null;
    }

    public List<RoomGuestEntity> getRoomGuestList() {
        return roomGuestList;
    }

    /**
     * 按照房间返回对应的入住人信息
     */
    public List<TravelerEntity> getTravelerList() {
        List<TravelerEntity> travelers = new ArrayList<>();
        // Mutates the travelers it returns. The main guest is the first non-null traveler in list
        // order, so if slot 0 is empty, the next filled slot's traveler becomes main. An all-empty
        // room gives an empty list.
        for (RoomGuestEntity roomGuestRel : roomGuestList) {
            TravelerEntity traveler = roomGuestRel.getGuest();
            if (traveler != null) {
                //房间号设置
                traveler.setGuestToRoomNo(guestToRoomNo);
                //第一个入住人为主入住人
                traveler.setMainGuest(travelers.size() == 0);
                travelers.add(traveler);
            }
        }
        return travelers;
    }

    /**
     * 刷新入住人信息
     */
    public void refreshGuest(TravelerLimitEntity configLimit) {
        if (roomGuestList != null && roomGuestList.size() > 0) {
            for (RoomGuestEntity roomRef : roomGuestList) {
                TravelerEntity refGuest = roomRef.getGuest();

                // limitNameType 1 sets default name type 0 and the name from getChName; 2 sets
                // type 1 and the name from getNameEng. Any other value, a null config or an empty
                // slot leaves that traveler unchanged.
                if (configLimit != null && configLimit.getLimitNameType() == 1 && refGuest != null) {
                    refGuest.setDefaultNameType(0);
                    refGuest.setName(refGuest.getChName());
                } else if (configLimit != null && configLimit.getLimitNameType() == 2 && refGuest != null) {
                    refGuest.setDefaultNameType(1);
                    refGuest.setName(refGuest.getNameEng());
                }
            }
        }
    }

    //重置整个房间的入住人
    public void resetGuestAll(List<TravelerEntity> refGuestList) {
        if (roomGuestList != null) {
            // Consumes refGuestList: each assigned traveler is removed, so one traveler fills at
            // most one slot. Travelers with another room number stay in the list and are never
            // placed, and slots left over once the matching travelers run out end empty.
            for (RoomGuestEntity roomRef : roomGuestList) {
                //先清空，再重新分配
                roomRef.setGuest(null);
                for (TravelerEntity refGuest : refGuestList) {
                    //房间号等于当前房间号才能加入
                    if (guestToRoomNo == refGuest.getGuestToRoomNo()) {
                        roomRef.setGuest(refGuest);
                        //移除
                        refGuestList.remove(refGuest);
                        break;
                    }
                }
            }

        }
    }

    public void setGuestToRoomNo(int guestToRoomNo) {
        this.guestToRoomNo = guestToRoomNo;
    }

    public void setRoomGuestList(List<RoomGuestEntity> roomGuestList) {
        this.roomGuestList = roomGuestList;
    }

    //房间与入住人绑定
    public static class RoomGuestEntity implements Serializable {

        /**
         * Slot position; 0 marks the main guest, and delGuest matches slots by this value.
         */
        private int index;

        private TravelerEntity guest;

        public RoomGuestEntity(int index) {
            this.index = index;
        }

        public TravelerEntity getGuest() {
            return guest;
        }

        public int getIndex() {
            return index;
        }

        /**
         * 获取入住人名称显示情况，根据企业的控制情况，中文为主，还是英文为主
         */
        public String getName(int uiStyle, TravelerLimitEntity configLimit) {
            // Without a config the name type counts as 0.
            int nameType = configLimit != null ? configLimit.getLimitNameType() : 0;
            // Only uiStyle 2 uses the display name (type 0) or the Chinese name with display-name
            // fallback (type 1).
            if (nameType == 0 && uiStyle == 2) {
                return guest != null ? guest.getDisplayName() : "";
            } else if (nameType == 1 && uiStyle == 2) {
                String chName = guest != null ? guest.getChName() : "";
                if (StringUtils.isNotEmpty(chName)) {
                    return chName;
                }
                return guest != null ? guest.getDisplayName() : "";
            }
            // Every other combination prefers the English name, e.g. uiStyle 1 with type 1. An
            // empty English name falls back to the display name, and an empty slot gives "".
            String nameEng = guest != null ? guest.getNameEng() : "";
            if (StringUtils.isNotEmpty(nameEng)) {
                return nameEng;
            }
            return guest != null ? guest.getDisplayName() : "";
        }

        public boolean isMainGuest() {
            return index == 0;
        }

        public void setGuest(TravelerEntity guest) {
            this.guest = guest;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public RoomGuestEntity(int index, TravelerEntity guest) {
            this.index = index;
            this.guest = guest;
        }
    }

}
