/*
 * Describes one flight in a search result list, serving as a list item whose view type is itemType
 * and sorting by cabin price. A flight may have connecting data: getFlightLegs, getTransferTime
 * and getTransferCity read it, and Cabins is read from either the Cabins or the ConnectingCabins
 * JSON key. The child and baby flags decide which texts the two price-display methods build from
 * the sale and round-trip age prices. Cabin access lazily replaces a null cabin list with an empty
 * one.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.custom.util.ResUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**航班信息*/
public class FlightInfoEntity extends FlightBaseInfoEntity implements MultiItemEntity, Comparable<FlightInfoEntity>, Serializable {
    private int itemType;
    private String SearchKey;//航班SearchKey
    private String AuthorizationCode;//航班获取舱位时，可能需要用到的授权码
    private double RoundTripPrice;//往返类型，往返总价
    private List<FlightTransferInfoEntity> ConnectingInfos;
    private List<FlightBaseInfoEntity> ConnectingFlightLegs;//中转航段

    private boolean isChildren;
    private boolean isBaby;
    private FlightAgedPrice SalePriceInfo;
    private FlightAgedPrice RoundTripPriceInfo;//往返类型，往返的金额

    private boolean isSelect;//是否已选中
    private String DepartCode;
    private String ArrivalCode;
    private boolean IsLowestPrice;//是否低价舱位
    private boolean HasAgreementPrice;//是否有公司协议价
    private double CabinPrice;//票面价
    private String TicketsCount;// 低价舱允许出票数量
    /**
     * Gson fills this list from whichever of the two JSON keys is present.
     */
    @SerializedName(value = "Cabins", alternate = {"ConnectingCabins"})
    private List<FlightCabinEntity> Cabins;//商务舱，经济舱......


    @Override
    public int getItemType() {
        return itemType;
    }

    public FlightInfoEntity(int itemType) {
        // Only the view type is set here; every other field comes from setters or Gson
        // deserialization and starts at its default.
        this.itemType = itemType;
    }

    public List<FlightBaseInfoEntity> getFlightLegs() {
        // Connecting legs win when present. Otherwise a new single-element list holding this
        // flight is returned on each call, so the result is never empty.
        if (ConnectingFlightLegs != null && ConnectingFlightLegs.size() > 0) {
            return ConnectingFlightLegs;
        }
        List<FlightBaseInfoEntity> list = new ArrayList<>();
        list.add(this);
        return list;
    }

    /**儿童婴儿搜索价格显示*/
    public String getChildrenAndBabyPriceShow() {
        StringBuilder str = new StringBuilder();
        // Nothing is added when SalePriceInfo is null. With both flags set, the child and baby
        // texts are joined by one space; with neither flag set, the result is empty.
        if (SalePriceInfo != null) {
            if (isChildren) {
                str.append(SalePriceInfo.getChildrenShow());
            }
            if (isChildren && isBaby) {
                str.append(" ");
            }
            if (isBaby) {
                str.append(SalePriceInfo.getBabyShow());
            }
        }
        return str.toString();
    }

    //departSegment:1=去程;2=回程
    public String getRoundTripChildrenAndBabyPriceShow(int departSegment) {
        StringBuilder str = new StringBuilder();
        // Nothing is added without RoundTripPriceInfo. For each flagged age, a SalePriceInfo
        // amount of 0 for that age shows the non-bookable text. Otherwise segment 1 shows the
        // round-trip age text, and any other segment shows the signed round-trip amount: 150
        // becomes "+" before the formatted 150, -80 becomes "-" before the formatted 80, and 0 is
        // shown with a plus. The child and baby parts are separated by a line break.
        if (RoundTripPriceInfo != null) {
            if (isChildren) {
                if (SalePriceInfo != null && SalePriceInfo.getCHD() == 0) {
                    str.append(ResUtils.getStr(R.string.ChildrenNonBookable));
                } else {
                    if (departSegment == 1) {
                        str.append(RoundTripPriceInfo.getChildrenShow());
                    } else {
                        if (RoundTripPriceInfo.getCHD() >= 0) {
                            str.append(ResUtils.getStrX(R.string.Children_x, "+" + HsUtil.showPriceToStr(RoundTripPriceInfo.getCHD())));
                        } else if (RoundTripPriceInfo.getCHD() < 0) {
                            str.append(ResUtils.getStrX(R.string.Children_x, "-" + HsUtil.showPriceToStr(0 - RoundTripPriceInfo.getCHD())));
                        }
                    }
                }
            }
            if (isChildren && isBaby) {
                str.append("\n");
            }
            if (isBaby) {
                if (SalePriceInfo != null && SalePriceInfo.getINF() == 0) {
                    str.append(ResUtils.getStr(R.string.BabyNonBookable));
                } else {
                    if (departSegment == 1) {
                        str.append(RoundTripPriceInfo.getBabyShow());
                    } else {
                        if (RoundTripPriceInfo.getINF() >= 0) {
                            str.append(ResUtils.getStrX(R.string.Baby_x, "+" + HsUtil.showPriceToStr(RoundTripPriceInfo.getINF())));
                        } else if (RoundTripPriceInfo.getINF() < 0) {
                            str.append(ResUtils.getStrX(R.string.Baby_x, "-" + HsUtil.showPriceToStr(0 - RoundTripPriceInfo.getINF())));
                        }
                    }
                }
            }
        }
        return str.toString();
    }

    public String getTransferTime() {
        // Only a single connection yields a value; no connection or more than one returns an empty
        // string, exactly as in getTransferCity.
        if (ConnectingInfos != null && ConnectingInfos.size() == 1) {
            FlightTransferInfoEntity transfer = ConnectingInfos.get(0);
            return transfer.getStopTime();
        }
        return "";
    }

    public String getTransferCity() {
        if (ConnectingInfos != null && ConnectingInfos.size() == 1) {
            FlightTransferInfoEntity transfer = ConnectingInfos.get(0);
            return transfer.getConnectingCity();
        }
        return "";
    }

    public FlightCabinEntity getCabin() {
        // A null list is replaced by an empty one before reading, so this returns the first cabin
        // or null, and later getCabins calls share that same list.
        if (Cabins == null) Cabins = new ArrayList<>();
        return Cabins.size() > 0 ? Cabins.get(0) : null;
    }

    /**多舱等时，table显示*/
    public List<FlightCabinEntity> getCabins() {
        if (Cabins == null) Cabins = new ArrayList<>();
        return Cabins;
    }

    public boolean isLowestPrice() {
        return IsLowestPrice;
    }

    public void setLowestPrice(boolean lowestPrice) {
        IsLowestPrice = lowestPrice;
    }

    public double getCabinPrice() {
        return CabinPrice;
    }

    public void setCabinPrice(double cabinPrice) {
        CabinPrice = cabinPrice;
    }

    public boolean isHasAgreementPrice() {
        return HasAgreementPrice;
    }

    public void setHasAgreementPrice(boolean hasAgreementPrice) {
        HasAgreementPrice = hasAgreementPrice;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public String getTicketsCount() {
        return TicketsCount;
    }

    public void setTicketsCount(String ticketsCount) {
        TicketsCount = ticketsCount;
    }

    public void setCabins(List<FlightCabinEntity> cabins) {
        // A null argument is stored as an empty list, so getCabins never returns null.
        Cabins = cabins == null ? new ArrayList<>() : cabins;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        this.SearchKey = searchKey;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.AuthorizationCode = authorizationCode;
    }

    public double getRoundTripPrice() {
        return RoundTripPrice;
    }

    public void setRoundTripPrice(double roundTripPrice) {
        RoundTripPrice = roundTripPrice;
    }

    public FlightAgedPrice getSalePriceInfo() {
        return SalePriceInfo;
    }

    public void setSalePriceInfo(FlightAgedPrice salePriceInfo) {
        SalePriceInfo = salePriceInfo;
    }

    public boolean isChildren() {
        return isChildren;
    }

    public void setChildren(boolean children) {
        isChildren = children;
    }

    public boolean isBaby() {
        return isBaby;
    }

    public void setBaby(boolean baby) {
        isBaby = baby;
    }

    public FlightAgedPrice getRoundTripPriceInfo() {
        return RoundTripPriceInfo;
    }

    public void setRoundTripPriceInfo(FlightAgedPrice roundTripPriceInfo) {
        RoundTripPriceInfo = roundTripPriceInfo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<FlightTransferInfoEntity> getConnectingInfos() {
        return ConnectingInfos;
    }

    public void setConnectingInfos(List<FlightTransferInfoEntity> connectingInfos) {
        ConnectingInfos = connectingInfos;
    }

    public List<FlightBaseInfoEntity> getConnectingFlightLegs() {
        return ConnectingFlightLegs;
    }

    public void setConnectingFlightLegs(List<FlightBaseInfoEntity> connectingFlightLegs) {
        ConnectingFlightLegs = connectingFlightLegs;
    }

    @Override
    public int compareTo(FlightInfoEntity another) {
        // Orders by CabinPrice ascending through Double.compare, so sorting puts the cheapest
        // flight first. No other field is compared, so flights with equal prices compare as equal.
        return Double.compare(this.getCabinPrice(), another.getCabinPrice());
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
