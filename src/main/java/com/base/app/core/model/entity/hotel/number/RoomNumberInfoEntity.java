/*
 * Keeps the occupancy of one room entry: room count, adults, children, and one age per child,
 * defaulting to 1 room, 2 adults and no children. setChildNumber resizes the age list to match the
 * new count, while the constructors, setChildAgeList and the copying setNumberData assign count
 * and list separately without checking that they agree. getChildAgeListStr turns the ages into a
 * display string built from a localized resource.
 */
package com.base.app.core.model.entity.hotel.number;

import com.base.app.core.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 房间数据
 * 每个房间一个数据
 */
public class RoomNumberInfoEntity implements Serializable {

    /**
     * 房间数量
     */
    private int roomNumber = 1;

    /**
     * 成人数量
     */
    private int adultNumber = 2;

    /**
     * 儿童数量
     */
    private int childNumber = 0;

    /**
     * 儿童年龄列表
     */
    private List<Integer> childAgeList = new ArrayList<>();

    public int getAdultNumber() {
        return adultNumber;
    }

    public List<Integer> getChildAgeList() {
        return childAgeList;
    }

    /**
     * 儿童年龄显示
     */
    public String getChildAgeListStr() {
        List<String> tempList = new ArrayList<>();
        if (childAgeList != null && childAgeList.size() > 0) {
            for (int i : childAgeList) {
                // Each age becomes one localized label, in list order.
                tempList.add(ResourceHelper.formatResWithNumber(R.string.Age_x, i));
            }
        }
        String tempStr = StringUtils.joinNonEmpty("、", tempList);
        // The joined labels are wrapped in full-width parentheses, even when the list is null or
        // empty.
        return "（" + tempStr + "）";
    }

    public int getChildNumber() {
        return childNumber;
    }

    /**
     * 一个房间的总人数
     */
    public int getPeopleNumber() {
        return adultNumber + childNumber;
    }

    public int getRoomNumber() {
        return roomNumber;
    }

    public void setAdultNumber(int adultNumber) {
        this.adultNumber = adultNumber;
    }

    public void setChildAgeList(List<Integer> childAgeList) {
        this.childAgeList = childAgeList;
    }

    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
        List<Integer> tempList = new ArrayList<>();
        // Existing ages are kept by position and new slots get 10; with ages [5, 8], a count of 3
        // gives [5, 8, 10] and a count of 1 gives [5].
        for (int i = 0; i < childNumber; i++) {
            // 如果该房间人数小于选择的儿童人数，需要新增一个年龄
            if (childAgeList != null && i < childAgeList.size()) {
                tempList.add(childAgeList.get(i));
            } else {
                tempList.add(10);
            }
        }
        // A new list replaces the old one, so a list handed in earlier is not changed.
        childAgeList = tempList;
    }

    public void setNumberData(int totalRooms, int peopleInRoom, int totalTravelers) {
        this.roomNumber = totalRooms;
        // Adults are capped by the traveler count, or by 20 when that count is not positive: 2
        // rooms of 3 with 4 travelers gives 4; with 0 travelers it gives 6.
        adultNumber = Math.min(totalRooms * peopleInRoom, totalTravelers > 0 ? totalTravelers : 20);
        childNumber = 0;
        childAgeList = new ArrayList<>();
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setNumberData(RoomNumberInfoEntity numData) {
        if (numData != null) {
            roomNumber = numData.getRoomNumber();
            adultNumber = numData.getAdultNumber();
            childNumber = numData.getChildNumber();
            // The source's list is shared by reference, not copied.
            childAgeList = numData.getChildAgeList();
        }
    }

    public RoomNumberInfoEntity() {
    }

    public RoomNumberInfoEntity(int roomNumber, int adultNumber) {
        this.roomNumber = roomNumber;
        this.adultNumber = adultNumber;
        this.childNumber = 0;
        this.childAgeList = new ArrayList<>();
    }

    public RoomNumberInfoEntity(int roomNumber, int adultNumber, int childNumber, List<Integer> childAgeList) {
        this.roomNumber = roomNumber;
        this.adultNumber = adultNumber;
        this.childNumber = childNumber;
        this.childAgeList = childAgeList;
    }

}
