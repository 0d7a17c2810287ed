/*
 * Holds one hotel-rank policy record. It has the same identity fields, breach rank, domestic and
 * international cabin flags and discount caps as the flight rank class. It has no advance-booking
 * days, no rank-item lists and no display helper. Every member reads or writes one field, so a
 * value is only what was last set; booleans are false and ints are 0 until they are set.
 */
package com.base.app.core.model.entity.manage;

public class HotelRankDetialsEntity {

    private String Id;
    private String Name;
    private String Description;
    /**
     * Kept as the raw int from the source; nothing here checks its range.
     */
    private int BreachRank;
    /**
     * The domestic flags and FlightRangeDiscountCaps use the same names and accessors as the
     * flight rank class. Code that moves values between the two classes can therefore match them
     * field by field.
     */
    private boolean FlightRangeBussiness;
    private boolean FlightRangeFirst;
    private boolean FlightRangeSuperEconomy;
    private boolean FlightRangeEconomy;
    private int FlightRangeDiscountCaps;
    /**
     * The international cabin flags are independent booleans; setting one does not clear the
     * others.
     */
    private boolean IsSuperEconomyClass;
    private boolean IsEconomyClass;
    private boolean IsBussinessClass;
    private boolean IsFirstClass;
    /**
     * The international cap is separate from FlightRangeDiscountCaps; updating one leaves the
     * other unchanged.
     */
    private int DiscountCaps;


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
}
