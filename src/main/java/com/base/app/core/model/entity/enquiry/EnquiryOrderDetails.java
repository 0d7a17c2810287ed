/*
 * Detail of a travel enquiry order, one field per value, with a few derived getters for display.
 * The creation time is reformatted to year-month-day hour:minute, the operator text combines the
 * consultant name with a masked mobile, and the route type is worked out by comparing the cities
 * of the trips. getPassengers creates and stores an empty list when none is set, so unlike
 * getTrips and getDemandSchemes it never returns null.
 */
package com.base.app.core.model.entity.enquiry;

import com.lib.app.core.tool.MaskUtils;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.StringUtils;

//差旅询价订单详情
public class EnquiryOrderDetails {
    private String Id, SerialNo, StatusDesc, CabinName, CreateTime, Reason, BookingSourceDesc, PreferenceStr,
            OperaterTravelMobile, OperaterTravelConsultantName, HandleTime, HandleFinishTime, AuthorizationCode;
    private int Status, TravelType, TripType;
    private List<EnquiryTripEntity> Trips;
    private List<EnquiryPassengerEntity> Passengers;
    private List<EnquiryDemandSchemeEntity> DemandSchemes;
    /**
     * Both flags only pass through their getters and setters here.
     */
    private boolean IsAllowJumpTripApplicationForm, CancelBtn;

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public String getCabinName() {
        return CabinName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateTimeYMDHM() {
        // A null CreateTime gives "" without calling the formatter; any other value goes to
        // DateHelper with the pattern yyyy-MM-dd HH:mm.
        if (CreateTime != null)
            return DateHelper.formatDateString(CreateTime, "yyyy-MM-dd HH:mm");
        else
            return "";
    }

    public List<EnquiryDemandSchemeEntity> getDemandSchemes() {
        return DemandSchemes;
    }

    public String getHandleFinishTime() {
        return HandleFinishTime;
    }

    public String getHandleTime() {
        return HandleTime;
    }

    public String getId() {
        return Id;
    }

    public String getOperaterTravelConsultantName() {
        return OperaterTravelConsultantName;
    }

    public String getOperaterTravelInfo() {
        // Chooses the text by which values are non-empty: name and mobile together give the name,
        // a space and the masked mobile; a name alone gives just the name; otherwise the mobile
        // alone goes through maskOrRaw, even when it is empty or null.
        if (StringUtils.isNotEmpty(this.OperaterTravelConsultantName) &&
                StringUtils.isNotEmpty(this.OperaterTravelMobile)) {
            return this.OperaterTravelConsultantName + " " + MaskUtils.instance.maskOrRaw(this.OperaterTravelMobile);
        } else if (StringUtils.isNotEmpty(this.OperaterTravelConsultantName)) {
            return this.OperaterTravelConsultantName;
        } else {
            return MaskUtils.instance.maskOrRaw(this.OperaterTravelMobile);
        }
    }

    public String getOperaterTravelMobile() {
        return OperaterTravelMobile;
    }

    public List<EnquiryPassengerEntity> getPassengers() {
        // Lazily stores an empty list, so later additions through the returned list stay in this
        // object.
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    public String getPreferenceStr() {
        return PreferenceStr;
    }

    public String getReason() {
        return Reason;
    }

    /**
     * Returns 1 only for exactly two trips whose cities mirror each other, 2 for any other list of
     * two or more trips, and 0 for a null, empty or single-trip list.
     */
    public int getRouteType() {
        //0==单程，1==往返，2==多程
        if (Trips != null && Trips.size() == 2) {
            // The values read with getCityName(1) and getCityName(2) serve as each trip's from and
            // to cities; e.g. trips A to B then B to A give 1, while A to B then B to C fall
            // through to 2.
            String fromCity = Trips.get(0).getCityName(1);
            String toCity = Trips.get(0).getCityName(2);
            String fromCityR = Trips.get(1).getCityName(1);
            String toCityR = Trips.get(1).getCityName(2);
            // Both crossings must match; if only one side matches, the result is not 1.
            if (StringUtils.equalsNullSafe(fromCity, toCityR) && StringUtils.equalsNullSafe(toCity, fromCityR)) {
                return 1;
            }
        }
        // Two trips that failed the mirror test also land here and are counted as multi-trip.
        if (Trips != null && Trips.size() > 1) {
            return 2;
        }
        return 0;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusDesc() {
        return StatusDesc;
    }

    public int getTravelType() {
        return TravelType;
    }

    public int getTripType() {
        return TripType;
    }

    public List<EnquiryTripEntity> getTrips() {
        return Trips;
    }

    public boolean isAllowJumpTripApplicationForm() {
        return IsAllowJumpTripApplicationForm;
    }

    public boolean isCancelBtn() {
        return CancelBtn;
    }

    public void setAllowJumpTripApplicationForm(boolean allowJumpTripApplicationForm) {
        IsAllowJumpTripApplicationForm = allowJumpTripApplicationForm;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setBookingSourceDesc(String bookingSourceDesc) {
        BookingSourceDesc = bookingSourceDesc;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }

    public void setCancelBtn(boolean cancelBtn) {
        CancelBtn = cancelBtn;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDemandSchemes(List<EnquiryDemandSchemeEntity> demandSchemes) {
        DemandSchemes = demandSchemes;
    }

    public void setHandleFinishTime(String handleFinishTime) {
        HandleFinishTime = handleFinishTime;
    }

    public void setHandleTime(String handleTime) {
        HandleTime = handleTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setOperaterTravelConsultantName(String operaterTravelConsultantName) {
        OperaterTravelConsultantName = operaterTravelConsultantName;
    }

    public void setOperaterTravelMobile(String operaterTravelMobile) {
        OperaterTravelMobile = operaterTravelMobile;
    }

    public void setPassengers(List<EnquiryPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setPreferenceStr(String preferenceStr) {
        PreferenceStr = preferenceStr;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStatusDesc(String statusDesc) {
        StatusDesc = statusDesc;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }

    public void setTrips(List<EnquiryTripEntity> trips) {
        Trips = trips;
    }
}
