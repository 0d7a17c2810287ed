/*
 * Holds one international flight segment from a search result and decides whether it passes the
 * user's filter selections. isScreen walks the given filters and, for each label it knows, builds
 * a matching filter item from this segment's own data. It then checks that item with haveValue
 * against the filter's selected items. The minimum-price getters read from the fare list, and the
 * remaining getters and setters only carry fields.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serializable, so the element types of both lists must also be serializable for a segment to be
 * written out.
 */
public class IntlFlightSegment implements Serializable {
    private int Index; //索引
    private long DepartureDateLong; //出发时间毫秒数
    private String DepartureTimePart; //出发时间
    private String ArriveTimePart; //到达时间
    private long ArriveDateLong; //到达时间毫秒数
    private String Duration; //持续时间
    private String TransferTimeShow; //中转时间
    /**
     * Parsed by getFilterTransferTimeItem, so it must be non-null and numeric once its colon is
     * replaced by a dot.
     */
    private String TransferTime; //中转时间
    private String TransferCity; //中转城市名字 如有多个则用" , "隔开
    private String StopCity; //停靠城市名字 如有多个则用" , "隔开
    private String DepartureAirPort; //出发机场
    private String DepartureAirPortCN; //出发机场（中文），没有用英文
    private String DepartureAirPortEN; //出发机场（英文）
    private String DepTerm; //出发航站楼
    private String ArrivalAirPort; //到达机场
    private String ArrivalAirPortCN; //到达机场（中文）
    private String ArrivalAirPortEN; //到达机场（英文）
    private String ArrTerm; //到达航站楼
    private String AirLine; //航空公司代码
    private String AirLineName; //航空公司名称
    private String AirLineNameSX; //航空公司名称
    private String FlightNo; //航班号
    private String PolicyID; //政策ID
    private int Days; //天

    private boolean IsShare;//是否共享航班 True 表示 共享航班,False 表示 非共享航班
    private String ItineraryID;//航程Id
    /**
     * Starts empty; getMinPrice and getMinTaxPrice need at least one entry, because
     * Collections.min throws NoSuchElementException on an empty list and NullPointerException on a
     * null one.
     */
    private List<IntlFlightFareInfo> FareInfo = new ArrayList<>();
    /**
     * Can become null through setFlightLegs; getFlightLegs then swaps in an empty list, so read it
     * through that getter.
     */
    private List<IntlFlightLeg> FlightLegs = new ArrayList<>();

    /**
     * Picks the fare that is smallest under IntlFlightFareInfo's own natural ordering and returns
     * its adult sales price.
     */
    public double getMinPrice() {
        return Collections.min(FareInfo).getAdultSalesPrice();
    }

    /**
     * Returns the tax of that same smallest fare, not the smallest tax across all fares, so both
     * prices describe one fare while the list is unchanged.
     */
    public double getMinTaxPrice() {
        return Collections.min(FareInfo).getAdultTaxPrice();
    }

    /**
     * Returns true only when no filter rejects this segment, and it stops at the first rejection.
     * A label that matches no branch is ignored, and a filter with nothing selected passes through
     * haveValue.
     */
    public boolean isScreen(List<IntlFlightFilter> list) {
        boolean isCan;
        for (IntlFlightFilter temp : list) {
            String label = temp.getLabel();
            // Java's definite-assignment rule needs a value for labels that no branch handles;
            // this default lets them pass.
            isCan = true;
            if (label.equals("直飞/中转")) {
                isCan = haveValue(temp, getFilterDirectItem());
            } else if (label.equals("航空公司")) {
                isCan = haveValue(temp, getAirLineItem());
            } else if (label.equals("出发时间")) {
                isCan = haveValue(temp, getFilterDepDateItem());
            } else if (label.equals("到达时间")) {
                isCan = haveValue(temp, getFilterArrDateItem());
            } else if (label.equals("中转城市")) {

                // A segment may change planes in several cities, and it passes when any one of
                // them is selected. Example: TransferCity "A,B" with only "B" selected fails on
                // "A", then matches "B" and stops.
                if (getFilterTransferCityItem().size() > 0) {

                    // Starts false so that a match must be found; each city overwrites it, and the
                    // loop breaks at the first true.
                    isCan = false;
                    for (IntlFlightFilterItem itemTemp : getFilterTransferCityItem()) {
                        isCan = haveValue(temp, itemTemp);
                        if (isCan)
                            break;
                    }
                } else {
                    // A segment without a transfer city fails any transfer-city filter that has a
                    // selection and passes one with nothing selected.
                    if (temp.haveSelect())
                        isCan = false;
                    else
                        isCan = true;
                }
            } else if (label.equals("中转时间")) {
                isCan = haveValue(temp, getFilterTransferTimeItem());
            } else if (label.equals("起飞机场")) {
                isCan = haveValue(temp, getDepartureAirPortItem());
            } else if (label.equals("到达机场")) {
                isCan = haveValue(temp, getArrivalAirPortItem());
            } else if (label.equals("共享航班")) {
                isCan = haveValue(temp, getShareItem());
            }
            if (!isCan) //有一个不符合就返回
                return false;
        }
        return true;

    }

    /**
     * With nothing selected, the filter accepts every segment. Otherwise the item passes when at
     * least one selected entry has an equal value; only values are compared, never display names.
     */
    public boolean haveValue(IntlFlightFilter filter, IntlFlightFilterItem item) {
        if (filter.haveSelect()) {
            boolean Can = false;
            for (IntlFlightFilterItem temp : filter.getItem()) {
                if (temp.isSelect() && temp.getValue().equals(item.getValue())) {
                    Can = true;//只要有一个满足条件则true
                    break;
                }
            }
            return Can;
        } else return true;
    }

    public IntlFlightFilterItem getFilterDirectItem() {
        // Uses the leg count from getFlightLegs as the value to match; that getter never returns
        // null.
        return new IntlFlightFilterItem(getFlightLegs().size());
    }

    public IntlFlightFilterItem getAirLineItem() {
        return new IntlFlightFilterItem(getAirLineName(), getAirLine());
    }

    public IntlFlightFilterItem getFilterDepDateItem() {
        return new IntlFlightFilterItem(getDepartureTimePart());
    }

    public IntlFlightFilterItem getFilterArrDateItem() {
        return new IntlFlightFilterItem(getArriveTimePart());
    }

    /**
     * Splits TransferCity on commas and makes one item per piece, with the piece passed as both
     * arguments. Pieces are not trimmed, so "A , B" gives "A " and " B". When StrUtil.isNotEmpty
     * rejects the field, the list is empty.
     */
    public List<IntlFlightFilterItem> getFilterTransferCityItem() {
        List<IntlFlightFilterItem> listItem = new ArrayList<>();
        if (StrUtil.isNotEmpty(getTransferCity())) {
            String[] arry = getTransferCity().split("\\,");
            for (int i = 0; i < arry.length; i++) {
                listItem.add(new IntlFlightFilterItem(arry[i], arry[i]));
            }
        }
        return listItem;
    }

    public IntlFlightFilterItem getFilterTransferTimeItem() {
        // Turns a colon-separated time into a decimal, so "5:30" becomes 5.30 and lands in bucket
        // 2. Minutes only change the fraction, while buckets split on whole hours. A null value
        // throws NullPointerException and a non-numeric one throws NumberFormatException.
        double transfertime = Double.parseDouble(getTransferTime().replace(":", "."));
        // The buckets are [0,4), [4,8), [8,12) and 12 upward, with values "1" to "4". For example,
        // "12:00" parses to 12.0 and falls to the last branch.
        if (transfertime < 4)
            return new IntlFlightFilterItem("4小时以下", String.valueOf(1));
        else if (4 <= transfertime && transfertime < 8)
            return new IntlFlightFilterItem("4至8小时", String.valueOf(2));
        else if (8 <= transfertime && transfertime < 12)
            return new IntlFlightFilterItem("8至12小时", String.valueOf(3));
        else
            return new IntlFlightFilterItem("12小时以上", String.valueOf(4));
    }

    public IntlFlightFilterItem getDepartureAirPortItem() {
        return new IntlFlightFilterItem(getDepartureAirPortCN(), getDepartureAirPort());
    }

    public IntlFlightFilterItem getArrivalAirPortItem() {
        return new IntlFlightFilterItem(getArrivalAirPortCN(), getArrivalAirPort());
    }

    public IntlFlightFilterItem getShareItem() {
        // A codeshare segment gets value "1" and any other gets "0", matching the filter's two
        // choices by value.
        return new IntlFlightFilterItem(isShare() ? "共享航班" : "无共享航班", String.valueOf(isShare() ? 1 : 0));
    }

    public List<IntlFlightFareInfo> getFareInfo() {
        return FareInfo;
    }

    public void setFareInfo(List<IntlFlightFareInfo> fareInfo) {
        FareInfo = fareInfo;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getDepartureAirPort() {
        return DepartureAirPort;
    }

    public void setDepartureAirPort(String departureAirPort) {
        DepartureAirPort = departureAirPort;
    }

    public String getDepartureAirPortCN() {
        return DepartureAirPortCN;
    }

    public void setDepartureAirPortCN(String departureAirPortCN) {
        DepartureAirPortCN = departureAirPortCN;
    }

    public String getDepartureAirPortEN() {
        return DepartureAirPortEN;
    }

    public void setDepartureAirPortEN(String departureAirPortEN) {
        DepartureAirPortEN = departureAirPortEN;
    }

    public String getDepTerm() {
        return DepTerm;
    }

    public void setDepTerm(String depTerm) {
        DepTerm = depTerm;
    }

    public long getDepartureDateLong() {
        return DepartureDateLong;
    }

    public void setDepartureDateLong(long departureDateLong) {
        DepartureDateLong = departureDateLong;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    public String getDepartureTimePart() {
        return DepartureTimePart;
    }

    public void setDepartureTimePart(String departureTimePart) {
        DepartureTimePart = departureTimePart;
    }

    public String getArrivalAirPort() {
        return ArrivalAirPort;
    }

    public void setArrivalAirPort(String arrivalAirPort) {
        ArrivalAirPort = arrivalAirPort;
    }

    public String getArrivalAirPortCN() {
        return ArrivalAirPortCN;
    }

    public void setArrivalAirPortCN(String arrivalAirPortCN) {
        ArrivalAirPortCN = arrivalAirPortCN;
    }

    public String getArrivalAirPortEN() {
        return ArrivalAirPortEN;
    }

    public void setArrivalAirPortEN(String arrivalAirPortEN) {
        ArrivalAirPortEN = arrivalAirPortEN;
    }

    public String getArrTerm() {
        return ArrTerm;
    }

    public void setArrTerm(String arrTerm) {
        ArrTerm = arrTerm;
    }

    public long getArriveDateLong() {
        return ArriveDateLong;
    }

    public void setArriveDateLong(long arriveDateLong) {
        ArriveDateLong = arriveDateLong;
    }

    public String getArriveTimePart() {
        return ArriveTimePart;
    }

    public void setArriveTimePart(String arriveTimePart) {
        ArriveTimePart = arriveTimePart;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getTransferTime() {
        return TransferTime;
    }

    public void setTransferTime(String transferTime) {
        TransferTime = transferTime;
    }

    public String getTransferTimeShow() {
        return TransferTimeShow;
    }

    public void setTransferTimeShow(String transferTimeShow) {
        TransferTimeShow = transferTimeShow;
    }

    public String getTransferCity() {
        return TransferCity;
    }

    public void setTransferCity(String transferCity) {
        TransferCity = transferCity;
    }

    public String getStopCity() {
        return StopCity;
    }

    public void setStopCity(String stopCity) {
        StopCity = stopCity;
    }

    public String getAirLine() {
        return AirLine;
    }

    public void setAirLine(String airLine) {
        AirLine = airLine;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getAirLineNameSX() {
        return AirLineNameSX;
    }

    public void setAirLineNameSX(String airLineNameSX) {
        AirLineNameSX = airLineNameSX;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        this.FlightNo = flightNo;
    }

    public List<IntlFlightLeg> getFlightLegs() {
        if (FlightLegs == null) {
            FlightLegs = new ArrayList<>();
        }
        return FlightLegs;
    }

    public void setFlightLegs(List<IntlFlightLeg> flightLegs) {
        FlightLegs = flightLegs;
    }

    public String getPolicyID() {
        return PolicyID;
    }

    public void setPolicyID(String policyID) {
        PolicyID = policyID;
    }

    public boolean isShare() {
        return IsShare;
    }

    public void setIsShare(boolean isShare) {
        IsShare = isShare;
    }

    public String getItineraryID() {
        return ItineraryID;
    }

    public void setItineraryID(String itineraryID) {
        ItineraryID = itineraryID;
    }
}
