/*
 * Describes one train rank rule: its id, name, description, BreachRank value, advance booking days
 * and a list of MapResultEntity items, with one helper that renders the booking days for display.
 */
package com.base.app.core.model.entity.manage;

import android.app.Activity;

import com.base.app.core.R;
import com.base.app.core.model.entity.map.MapResultEntity;

import java.util.List;

public class TrainRankDetialsEntity {

    private String Id;
    private String Name;
    private String Description;
    private int BreachRank;
    private int AdvanceBookDays;
    private List<MapResultEntity> TrainInfo;

    /**
     * Needs an Activity only to read the localized R.string.Any text, which is returned when
     * AdvanceBookDays is 0. Any other value is shown as its number, so 3 gives "3".
     */
    public String getAdvanceBookDaysDesc(Activity mActivity) {
        return AdvanceBookDays == 0 ? mActivity.getResources().getString(R.string.Any) : String.valueOf(AdvanceBookDays);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getBreachRank() {
        return BreachRank;
    }

    public void setBreachRank(int breachRank) {
        BreachRank = breachRank;
    }

    public int getAdvanceBookDays() {
        return AdvanceBookDays;
    }

    public void setAdvanceBookDays(int advanceBookDays) {
        AdvanceBookDays = advanceBookDays;
    }

    public List<MapResultEntity> getTrainInfo() {
        return TrainInfo;
    }

    public void setTrainInfo(List<MapResultEntity> trainInfo) {
        TrainInfo = trainInfo;
    }
}
