/*
 * Carries one flight travel-rank policy: its id, name, description and breach rank, and the cabin
 * classes allowed for domestic flights (the FlightRange fields) and international flights (the
 * Is...Class fields). It also holds a separate discount cap for each scope and the number of days
 * a booking must be made in advance. getAdvanceBookDaysDesc turns the advance days into display
 * text using the Activity's resources. The other accessors read or write one field each, so they
 * can be called in any order.
 */
package com.base.app.core.model.entity.manage;

import android.app.Activity;

import com.base.app.core.R;
import com.base.app.core.model.entity.rank.TravelRankItemEntity;

import java.util.List;

public class FlightRankDetialsEntity  {

    private String Id;
    private String Name;
    private String Description;
    /**
     * Stored as the raw int that was set; this class does not interpret or check it.
     */
    private int BreachRank;
    //境内
    private boolean FlightRangeBussiness;
    /**
     * The domestic cabin flags are separate booleans that all default to false. More than one can
     * be true, and none of them depends on another.
     */
    private boolean FlightRangeFirst;
    private boolean FlightRangeSuperEconomy;
    private boolean FlightRangeEconomy;
    private int FlightRangeDiscountCaps; //打折限制
    //国际
    private boolean IsSuperEconomyClass; //超经舱
    private boolean IsEconomyClass;   //经济舱
    private boolean IsBussinessClass;  //境外商务
    private boolean IsFirstClass;   //境外头等

    /**
     * Kept apart from FlightRangeDiscountCaps: changing the international cap leaves the domestic
     * cap as it is.
     */
    private int DiscountCaps;  //国际打折限制
    private int AdvanceBookDays;  //提前预定天数

    private List<TravelRankItemEntity> RankItems;
    private List<TravelRankItemEntity> SerachItem;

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

    public boolean isFlightRangeBussiness() {
        return FlightRangeBussiness;
    }

    public void setFlightRangeBussiness(boolean flightRangeBussiness) {
        FlightRangeBussiness = flightRangeBussiness;
    }

    public boolean isFlightRangeFirst() {
        return FlightRangeFirst;
    }

    public void setFlightRangeFirst(boolean flightRangeFirst) {
        FlightRangeFirst = flightRangeFirst;
    }

    public boolean isFlightRangeSuperEconomy() {
        return FlightRangeSuperEconomy;
    }

    public void setFlightRangeSuperEconomy(boolean flightRangeSuperEconomy) {
        FlightRangeSuperEconomy = flightRangeSuperEconomy;
    }

    public boolean isFlightRangeEconomy() {
        return FlightRangeEconomy;
    }

    public void setFlightRangeEconomy(boolean flightRangeEconomy) {
        FlightRangeEconomy = flightRangeEconomy;
    }

    public int getFlightRangeDiscountCaps() {
        return FlightRangeDiscountCaps;
    }

    public void setFlightRangeDiscountCaps(int flightRangeDiscountCaps) {
        FlightRangeDiscountCaps = flightRangeDiscountCaps;
    }

    /**
     * The international getters and setters keep the Is prefix of the field names, which gives
     * names such as isIsSuperEconomyClass.
     */
    public boolean isIsSuperEconomyClass() {
        return IsSuperEconomyClass;
    }

    public void setIsSuperEconomyClass(boolean isSuperEconomyClass) {
        IsSuperEconomyClass = isSuperEconomyClass;
    }

    public boolean isIsEconomyClass() {
        return IsEconomyClass;
    }

    public void setIsEconomyClass(boolean isEconomyClass) {
        IsEconomyClass = isEconomyClass;
    }

    public boolean isIsBussinessClass() {
        return IsBussinessClass;
    }

    public void setIsBussinessClass(boolean isBussinessClass) {
        IsBussinessClass = isBussinessClass;
    }

    public boolean isIsFirstClass() {
        return IsFirstClass;
    }

    public void setIsFirstClass(boolean isFirstClass) {
        IsFirstClass = isFirstClass;
    }

    public int getDiscountCaps() {
        return DiscountCaps;
    }

    public void setDiscountCaps(int discountCaps) {
        DiscountCaps = discountCaps;
    }

    public int getAdvanceBookDays() {
        return AdvanceBookDays;
    }

    public void setAdvanceBookDays(int advanceBookDays) {
        AdvanceBookDays = advanceBookDays;
    }

    /**
     * A value of 0 means no advance-booking limit and returns the localized R.string.Any text. The
     * activity must be non-null because its resources are read for this case.
     */
    public String getAdvanceBookDaysDesc(Activity activity){
        if(AdvanceBookDays == 0) {
            return activity.getResources().getString(R.string.Any);
        } else {
            // Any other value is returned as its decimal text. For example, 3 gives "3" and -1
            // gives "-1".
            return AdvanceBookDays+"";
        }
    }
}
