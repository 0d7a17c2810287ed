/*
 * Groups a list of seats under a numeric type, and the displayed title is derived from that type.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.R;

import java.util.List;

import app.util.ResourceHelper;

public class TrainSeatGroupEntity {
    private int GroupType;
    private List<TrainSeatEntity> Seats;

    public int getGroupType() {
        return GroupType;
    }
    /**
     * Types 1 and 2 map to the two ChooseSnatchSeat strings, and any other type gives an empty
     * title.
     */
    public String getGroupTitle() {
        String groupTile = "";
        if (GroupType == 1) {
           return ResourceHelper.getAppString(R.string.ChooseSnatchSeat_1);
        } else if (GroupType == 2) {
           return ResourceHelper.getAppString(R.string.ChooseSnatchSeat_2);
        }
        return groupTile;
    }
    public void setGroupType(int groupType) {
        GroupType = groupType;
    }
    public List<TrainSeatEntity> getSeats() {
        return Seats;
    }
    public void setSeats(List<TrainSeatEntity> seats) {
        Seats = seats;
    }
}
