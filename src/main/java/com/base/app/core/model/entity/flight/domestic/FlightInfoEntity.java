/*
 * Represents one flight in a search result list, extending FlightBaseInfoEntity with cabins,
 * prices, connecting legs and the query context needed to book it. As a MultiItemEntity it reports
 * the itemType it was built with, so a multi-type list adapter can pick a row layout. As a
 * Comparable it sorts ascending by CabinPrice. Cabin getters and the setter replace a null list
 * with an empty one, so cabin access is never null. The price-text getters read SalePriceInfo or
 * RoundTripPriceInfo according to the child and infant flags. FlightCheckCabinResult.initQueryCode
 * copies those flags and the query codes from another instance.
 */
package com.base.app.core.model.entity.flight.domestic;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * @desc 航班查询结果
 */
public class FlightInfoEntity extends FlightBaseInfoEntity implements MultiItemEntity, Comparable<FlightInfoEntity>, Serializable {
    private String ArrivalCode;
    private String AuthorizationCode;
    private double CabinPrice;
    /**
     * Gson fills this field from either the "Cabins" key or the "ConnectingCabins" key, so direct
     * and connecting results share one list.
     */
    @SerializedName(value = "Cabins", alternate = "ConnectingCabins")
    private List<FlightCabinEntity> Cabins;
    private List<FlightBaseInfoEntity> ConnectingFlightLegs;
    /**
     * Transfer stops; the getTransfer* methods read it only when it holds exactly one entry.
     */
    private List<FlightTransferInfoEntity> ConnectingInfos;
    private String DepartCode;
    private boolean HasAgreementPrice;
    private boolean IsEarlyThanLastFlightArrivalDate;
    private boolean IsLowestPrice;
    private double RoundTripPrice;
    private FlightRoundTripPricePackage RoundTripPriceInfo;
    private FlightPricePackage SalePriceInfo;
    private String SearchKey;
    private String TicketsCount;

    /**
     * Set by the constructor and setItemType, and returned from getItemType for the list adapter.
     */
    private int itemType;

    //出行是否携带儿童
    private boolean isCarryChild;
    //出行是否携带婴儿
    private boolean isCarryInfant;
    //唯一标识
    private String uniqueKey;

    private boolean isSelect;

    public FlightInfoEntity(int itemType) {
        this.itemType = itemType;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    /**
     * Replaces a null list with an empty one first, then returns the first cabin, or null when
     * there are no cabins, so callers must handle null.
     */
    public FlightCabinEntity getCabin() {
        if (Cabins == null) Cabins = new ArrayList<>();
        return Cabins.size() > 0 ? Cabins.get(0) : null;
    }

    public double getCabinPrice() {
        return CabinPrice;
    }

    /**
     * Never returns null. The list returned is the field itself, so adding to it changes this
     * flight's cabins.
     */
    public List<FlightCabinEntity> getCabins() {
        if (Cabins == null) Cabins = new ArrayList<>();
        return Cabins;
    }

    /**
     * Builds text only from SalePriceInfo. Child text is added when the child flag is set, then
     * infant text when the infant flag is set. The results are passed to joinNonEmpty with a
     * space. With no SalePriceInfo or neither flag set, an empty list is passed.
     */
    public String getChildrenAndBabyPriceShow() {
        List<String> priceList = new ArrayList<>();
        if (SalePriceInfo != null) {
            if (isCarryChild) {
                priceList.add(SalePriceInfo.getChildrenShow());
            }
            if (isCarryInfant) {
                priceList.add(SalePriceInfo.getBabyShow());
            }
        }

        return StringUtils.joinNonEmpty(" ", priceList);

    }

    public List<FlightBaseInfoEntity> getConnectingFlightLegs() {
        return ConnectingFlightLegs;
    }

    public List<FlightTransferInfoEntity> getConnectingInfos() {
        return ConnectingInfos;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     * Returns the infant ("baby") price text from the round-trip package for the given
     * passengerType. It returns "" when the infant flag is off or no round-trip package is set.
     */
    public String getRoundTripBodyPriceShow(int passengerType) {
        if (isCarryInfant && RoundTripPriceInfo != null) {
            return RoundTripPriceInfo.getBabyShow(passengerType);
        } else {
            return "";
        }
    }

    /**
     * Returns the child price text from the round-trip package for the given passengerType. It
     * returns "" when the child flag is off or no round-trip package is set.
     */
    public String getRoundTripChildrenPriceShow(int passengerType) {
        if (isCarryChild && RoundTripPriceInfo != null) {
            return RoundTripPriceInfo.getChildrenShow(passengerType);
        } else {
            return "";
        }
    }


    public double getRoundTripPrice() {
        return RoundTripPrice;
    }

    public FlightRoundTripPricePackage getRoundTripPriceInfo() {
        return RoundTripPriceInfo;
    }

    public FlightPricePackage getSalePriceInfo() {
        return SalePriceInfo;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public String getTicketsCount() {
        return TicketsCount;
    }

    /**
     * Returns "" for a direct flight (null or empty ConnectingInfos) and also for two or more
     * stops, so only a single-stop flight shows a city.
     */
    public String getTransferCity() {
        if (ConnectingInfos != null && ConnectingInfos.size() == 1) {
            return ConnectingInfos.get(0).getConnectingCity();
        } else {
            return "";
        }
    }

    /**
     * Uses the same exactly-one-stop rule as getTransferCity.
     */
    public String getTransferDesc() {
        if (ConnectingInfos != null && ConnectingInfos.size() == 1) {
            return ConnectingInfos.get(0).getConnectingDesc();
        } else {
            return "";
        }
    }

    /**
     * Uses the same exactly-one-stop rule; otherwise it returns "".
     */
    public String getTransferTime() {
        if (ConnectingInfos != null && ConnectingInfos.size() == 1) {
            return ConnectingInfos.get(0).getStopTime();
        } else {
            return "";
        }
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public boolean isCarryChild() {
        return isCarryChild;
    }

    public boolean isCarryInfant() {
        return isCarryInfant;
    }

    public boolean isEarlyThanLastFlightArrivalDate() {
        return IsEarlyThanLastFlightArrivalDate;
    }

    public boolean isHasAgreementPrice() {
        return HasAgreementPrice;
    }

    public boolean isLowestPrice() {
        return IsLowestPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setCabinPrice(double cabinPrice) {
        CabinPrice = cabinPrice;
    }

    /**
     * Turns null into an empty list, keeping Cabins non-null after any setter call. Gson writes
     * the field directly and skips this method, which is why the getters also guard against null.
     */
    public void setCabins(List<FlightCabinEntity> cabins) {
        if (cabins == null) Cabins = new ArrayList<>();
        else Cabins = cabins;
    }

    public void setCarryChild(boolean carryChild) {
        isCarryChild = carryChild;
    }

    public void setCarryInfant(boolean carryInfant) {
        isCarryInfant = carryInfant;
    }

    public void setConnectingFlightLegs(List<FlightBaseInfoEntity> connectingFlightLegs) {
        ConnectingFlightLegs = connectingFlightLegs;
    }

    public void setConnectingInfos(List<FlightTransferInfoEntity> connectingInfos) {
        ConnectingInfos = connectingInfos;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public void setEarlyThanLastFlightArrivalDate(boolean earlyThanLastFlightArrivalDate) {
        IsEarlyThanLastFlightArrivalDate = earlyThanLastFlightArrivalDate;
    }

    public void setHasAgreementPrice(boolean hasAgreementPrice) {
        HasAgreementPrice = hasAgreementPrice;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLowestPrice(boolean lowestPrice) {
        IsLowestPrice = lowestPrice;
    }

    public void setRoundTripPrice(double roundTripPrice) {
        RoundTripPrice = roundTripPrice;
    }

    public void setRoundTripPriceInfo(FlightRoundTripPricePackage roundTripPriceInfo) {
        RoundTripPriceInfo = roundTripPriceInfo;
    }

    public void setSalePriceInfo(FlightPricePackage salePriceInfo) {
        SalePriceInfo = salePriceInfo;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTicketsCount(String ticketsCount) {
        TicketsCount = ticketsCount;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * Compares with Double.compare, so 500.0 against 680.0 gives a negative value and sorting puts
     * the cheaper flight first. Equal prices compare as 0 whatever the other fields hold.
     */
    @Override
    public int compareTo(@NonNull FlightInfoEntity o) {
        return Double.compare(this.CabinPrice, o.getCabinPrice());
    }
}
