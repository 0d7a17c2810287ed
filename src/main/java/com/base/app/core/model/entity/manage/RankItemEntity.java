/*
 * Describes one general travel-service rank: its id, name, description, breach rank, advance
 * booking days and the city ranges it covers. Most members read or write one field each; the two
 * exceptions are the display text for the advance days and the lazily created city-range list.
 */
package com.base.app.core.model.entity.manage;

import android.app.Activity;

import com.base.app.core.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @des 常规出行服务等级信息数据实体
 */
public class RankItemEntity implements Serializable {
    private String Id;
    private String Name;
    private String Description;
    private int BreachRank;
    private int AdvanceBookDays;  //提前预定天数
    private List<CityRangeEnity> CityRangesList;

    /**
     * A value of 0 means no advance limit and returns the localized R.string.Any text from the
     * activity's resources. Any other value is returned as its number text; for example, 7 gives
     * "7".
     */
    public String getAdvanceBookDaysDesc(Activity activity){
        if(AdvanceBookDays == 0) {
            return activity.getResources().getString(R.string.Any);
        } else {
            return AdvanceBookDays+"";
        }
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

    public List<CityRangeEnity> getCityRangesList() {
        // The empty list is kept in the field, so items added to it stay. After
        // setCityRangesList(null), the next call creates a new empty list.
        if(null == CityRangesList){CityRangesList = new ArrayList<>();}
        return CityRangesList;
    }

    public void setCityRangesList(List<CityRangeEnity> cityRangesList) {
        CityRangesList = cityRangesList;
    }

    public int getAdvanceBookDays() {
        return AdvanceBookDays;
    }

    public void setAdvanceBookDays(int advanceBookDays) {
        AdvanceBookDays = advanceBookDays;
    }
}
