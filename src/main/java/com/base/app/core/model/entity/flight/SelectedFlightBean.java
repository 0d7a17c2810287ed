/*
 * Holds the cabin a user picked in the cabin booking component, together with the flight keys and
 * segment details used to display it. It is built either from an existing order segment or from a
 * flight plus its chosen cabin. Both constructors set the child and infant flags, which
 * isPriceType and getRoutPriceShow later combine with the segment's sale price info. Getters that
 * read flightDetails return an empty string when it is null, and getFlightDetails substitutes an
 * empty segment, so callers need not check for null.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.base.app.core.util.HsUtil;
import com.custom.util.ResUtils;

/**
 * 舱位预订组件所选舱位信息列表
 */
public class SelectedFlightBean {

    /**
     * Only the flight-and-cabin constructor fills these fields; when the bean is built from an
     * order segment they stay null unless set later.
     */
    private String SearchKey, DepartCode, ArrivalCode, DepartDate, FlightNo, AuthorizationCode;
    private String CabinID;
    private boolean isChildren, isBaby;

    /**
     * Shared source for the airport codes, header text, arrival date and prices returned below;
     * replaced by setFlightInfo.
     */
    private FlightSegmentEntity flightDetails;
    /*查询列表中最低价格舱位组件展示*/
    private LowestPriceFlightBean lowestPriceFlightDetails;

    /**
     * A null segment leaves both passenger flags false and flightDetails null. A non-null one is
     * stored as the segment details without conversion.
     */
    public SelectedFlightBean(FlightOrderSegmentsEntity segments) {
        this.isChildren = segments != null && segments.isChildren();
        this.isBaby = segments != null && segments.isBaby();
        this.flightDetails = segments;
    }

    public SelectedFlightBean(FlightInfoEntity flightInfo, FlightCabinEntity selectCabinInfo) {
        if (flightInfo != null) {
            this.SearchKey = flightInfo.getSearchKey();
            this.DepartCode = flightInfo.getDepartCode();
            this.ArrivalCode = flightInfo.getArrivalCode();
            this.DepartDate = flightInfo.getDepartDateTime();
            this.FlightNo = flightInfo.getFlightNo();
            this.AuthorizationCode = flightInfo.getAuthorizationCode();
            this.isChildren = flightInfo.isChildren();
            this.isBaby = flightInfo.isBaby();
        }
        // With no chosen cabin the ID becomes an empty string rather than null.
        CabinID = selectCabinInfo != null ? selectCabinInfo.getCabinID() : "";
        // Segment details are always created here, even when flight and cabin are both null.
        flightDetails = new FlightSegmentEntity(flightInfo, selectCabinInfo);
    }

    public void setLowestPriceFlightInfo(LowestPriceFlightBean lowestPriceFlightBean){
        this.lowestPriceFlightDetails = lowestPriceFlightBean;
    }

    public void setCabinID(String selectedID) {
        this.CabinID = selectedID;
    }

    /**
     * Null input, or input without flight info, is ignored and the previous segment details are
     * kept.
     */
    public void setFlightInfo(FlightToChargeEntity selectCabinInfo) {
        if (selectCabinInfo != null && selectCabinInfo.getFlightInfo() != null) {
            this.flightDetails = new FlightSegmentEntity(selectCabinInfo);
        }
    }

    public String getDepartAirportCode() {
        return flightDetails != null ? flightDetails.getDepartAirportCode() : "";
    }

    public String getArrivalAirportCode() {
        return flightDetails != null ? flightDetails.getArrivalAirportCode() : "";
    }

    public String getSegmentHeadInfo() {
        return flightDetails != null ? flightDetails.getSegmentHeadInfo() : "";
    }

    /**
     * 当前舱位行程中最后到达时间
     */
    public String getLastArrivalDateTime() {
        return flightDetails != null ? flightDetails.getArrivalDate() : "";
    }

    /**
     * 当前舱位行程中，是否支持按乘机人类型进行预订
     */
    public boolean isPriceType(int personType) {
        FlightAgedPrice conditionPrice = flightDetails != null ? flightDetails.getSalePriceInfo() : null;
        // Type 2 needs the child flag and a positive getCHD value; type 3 needs the infant flag
        // and a positive getINF value; any other type is accepted. For example, type 2 with the
        // child flag set but getCHD equal to 0 gives false.
        switch (personType) {
            case 2:
                return isChildren && conditionPrice != null && conditionPrice.getCHD() > 0;
            case 3:
                return isBaby && conditionPrice != null && conditionPrice.getINF() > 0;
            default:
                return true;
        }
    }

    /**
     * 获得当前舱位展示的低价格内容
     */
    public String getRoutPriceShow() {
        StringBuilder builder = new StringBuilder();
        // The result stays empty unless details exist and at least one of the child or infant
        // flags is set. Otherwise it starts with the adult sale price and adds one " ｜ "-separated
        // part per set flag. For example, with only the child flag set and getCHD 0, the result is
        // the adult text, the separator, then the child not-bookable text.
        if (flightDetails != null && (isChildren || isBaby)) {
            // Missing price info is replaced by a default object so the child and infant reads
            // below always have an object to read.
            FlightAgedPrice conditionPrice = flightDetails.getSalePriceInfo() != null ? flightDetails.getSalePriceInfo() : new FlightAgedPrice();
            builder.append(ResUtils.getStrX(R.string.Adults_x, HsUtil.showPriceToStr(flightDetails.getSalePrice())));

            if (isChildren) {
                builder.append(" ｜ ");
                builder.append(conditionPrice.getCHD() > 0 ? ResUtils.getStrX(R.string.Children_x, HsUtil.showPriceToStr(conditionPrice.getCHD())) : ResUtils.getStr(R.string.ChildrenNonBookable));
            }

            if (isBaby) {
                builder.append(" ｜ ");
                builder.append(conditionPrice.getINF() > 0 ? ResUtils.getStrX(R.string.Baby_x, HsUtil.showPriceToStr(conditionPrice.getINF())) : ResUtils.getStr(R.string.BabyNonBookable));
            }
        }
        return builder.toString();
    }


    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public String getCabinID() {
        return CabinID;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public LowestPriceFlightBean getLowestPriceFlightDetails() {
        return lowestPriceFlightDetails;
    }

    public FlightSegmentEntity getFlightDetails() {
        // The placeholder is not stored in the field, so each call while the details are null
        // returns a new object.
        return flightDetails != null ? flightDetails : new FlightSegmentEntity(null, null);
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.AuthorizationCode = authorizationCode;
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
}
