/*
 * Holds the flight a user picked: search key, route codes, date-times, flight number,
 * authorization code and cabin, plus the detailed segment and an optional lowest-price
 * alternative. One constructor fills these from a search result and a cabin and builds the segment
 * from them. The other wraps an existing order segment and leaves every other field null. Getters
 * that read the segment fall back to an empty string, or to a fresh empty segment, when it is
 * absent, so getFlightDetails never returns null.
 */
package com.base.app.core.model.entity.flight.domestic;

import app.util.ResourceHelper;
import com.base.app.core.R;
import com.base.app.core.util.TravelUtils;

//选择的航班详情对象
public class SelectedFlightBean {
    private String SearchKey;
    private String DepartCode;
    private String ArrivalCode;
    private String DepartDate;
    private String ArrivalDate;
    private String FlightNo;
    private String AuthorizationCode;
    private String CabinID;
    private FlightSegmentEntity flightDetails;
    private LowestPriceFlightBean lowestPriceFlightDetails;

    /**
     * Only the segment is kept; SearchKey, the codes, dates, flight number, authorization code and
     * CabinID stay null.
     */
    public SelectedFlightBean(FlightOrderSegmentEntity flightDetails) {
        this.flightDetails = flightDetails;
    }

    public SelectedFlightBean(FlightInfoEntity flightInfo, FlightCabinEntity cabin) {
        if (flightInfo != null) {
            this.SearchKey = flightInfo.getSearchKey();
            this.DepartCode = flightInfo.getDepartCode();
            this.ArrivalCode = flightInfo.getArrivalCode();
            this.DepartDate = flightInfo.getDepartDateTime();
            this.ArrivalDate = flightInfo.getArrivalDateTime();
            this.FlightNo = flightInfo.getFlightNo();
            this.AuthorizationCode = flightInfo.getAuthorizationCode();
        }
        // CabinID becomes an empty string rather than null when no cabin is given.
        this.CabinID = null != cabin ? cabin.getCabinID() : "";
        // The segment is built even when flightInfo or cabin is null, so flightDetails is non-null
        // after this constructor.
        flightDetails = new FlightSegmentEntity(flightInfo, cabin);
    }

    /**
     * 到达机场三字码
     *
     * @return
     */
    public String getArrivalAirportCode() {
        if (flightDetails != null) {
            return flightDetails.getArrivalAirportCode();
        }
        return "";
    }

    /**
     * 到达机场
     *
     * @return
     */
    public String getArrivalCode() {
        return ArrivalCode;
    }

    /**
     * 到达时间
     *
     * @return
     */
    public String getArrivalDate() {
        return ArrivalDate;
    }

    /**
     * 授权码
     *
     * @return
     */
    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    /**
     * 舱位代码
     *
     * @return
     */
    public String getCabinID() {
        return CabinID;
    }

    /**
     * 出发机场三字码
     *
     * @return
     */
    public String getDepartAirportCode() {
        if (flightDetails != null) {
            return flightDetails.getDepartAirportCode();
        }
        return "";
    }

    /**
     * 出发机场
     *
     * @return
     */
    public String getDepartCode() {
        return DepartCode;
    }

    /**
     * 出发时间
     *
     * @return
     */
    public String getDepartDate() {
        return DepartDate;
    }

    /**
     * 航班具体信息
     *
     * @return
     */
    public FlightSegmentEntity getFlightDetails() {
        if (flightDetails != null) {
            return flightDetails;
        }
        // A new empty segment is built on each call when none is set, so changes made to it are
        // not kept in this object.
        return new FlightSegmentEntity(null, null);
    }

    /**
     * 航班号
     *
     * @return
     */
    public String getFlightNo() {
        return FlightNo;
    }

    /**
     * 获取最后一段的到达时间
     *
     * @return
     */
    public String getLastArrivalDateTime() {
        // Taken from the segment rather than from the ArrivalDate field filled by the constructor.
        if (flightDetails != null) {
            return flightDetails.getArrivalDate();
        }
        return "";
    }

    /**
     * 本航线的最低价航班信息
     *
     * @return
     */
    public LowestPriceFlightBean getLowestPriceFlightDetails() {
        return lowestPriceFlightDetails;
    }

    /**
     * 获得当前舱位展示的低价格内容: empty unless the flight has a child or infant price, then the adult
     * price followed by the child and infant parts.
     */
    public String getRoutPriceShow() {
        StringBuilder builder = new StringBuilder();
        if (flightDetails != null && (flightDetails.isChildren() || flightDetails.isBaby())) {
            // For example, a flight with child and infant prices yields the adult text, ' ｜ ', the
            // child text, ' ｜ ', then the infant text; a flight with only a child price drops the
            // infant part.
            builder.append(ResourceHelper.formatResWithString(R.string.Adults_x, TravelUtils.formatPrice(flightDetails.getSalePrice())));
            if (flightDetails.isChildren()) builder.append(" ｜ ").append(flightDetails.getSalePriceInfo().getChildrenShow());
            if (flightDetails.isBaby()) builder.append(" ｜ ").append(flightDetails.getSalePriceInfo().getBabyShow());
        }
        return builder.toString();
    }

    /**
     * SearchKey
     *
     * @return
     */
    public String getSearchKey() {
        return SearchKey;
    }

    /**
     * 航班头部信息显示
     *
     * @return
     */
    public String getSegmentHeadInfo() {
        if (flightDetails != null) {
            return flightDetails.getSegmentHeadInfo();
        }
        return "";
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setCabinID(String cabinID) {
        CabinID = cabinID;
    }

    /**
     * This only takes effect when a segment exists; otherwise the cabin name is dropped. CabinID
     * is left unchanged either way.
     */
    public void setCabinName(String cabinName) {
        if (flightDetails != null) {
            flightDetails.setCabin(cabinName);
        }
    }

    public void setFlightDetails(FlightSegmentEntity flightDetails) {
        this.flightDetails = flightDetails;
    }

    /**
     * The name differs from the getter getLowestPriceFlightDetails, but both use the same field.
     */
    public void setLowestPriceFlightInfo(LowestPriceFlightBean lowestPriceFlightDetails) {
        this.lowestPriceFlightDetails = lowestPriceFlightDetails;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }
}
