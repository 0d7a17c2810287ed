/*
 * One row of the enquiry order list, holding an order's summary fields plus display helpers.
 * Passenger names can be joined two ways, with "、" or with ",". The route type comes from the city
 * codes in the trip list, getTags yields a Personal label only for TravelType 1, and isCancel
 * treats status 5 as cancelled.
 */
package com.base.app.core.model.entity.enquiry;

import com.base.app.core.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

//差旅询价订单列表
public class EnquiryOrderItemEntity {
    private String Id, SerialNo, StatusDesc, CabinType, CreateTime, Reason, BookingUserName, Preference;
    private int Status, TravelType;
    private List<EnquiryTripEntity> Trips;
    private List<EnquiryPassengerEntity> Passengers;
    private boolean CancelBtn;

    public String buildPsgNames() {
        // Same collection as getPassengersStr but joined with "、" instead of a comma; with no
        // passengers, joinList receives an empty list.
        List<String> names = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (EnquiryPassengerEntity ticket : Passengers) {
                names.add(ticket.getPassengerName());
            }
        }
        return StringUtils.joinList("、", names);
    }

    public String getBookingUserName() {
        return BookingUserName;
    }

    public String getCabinType() {
        return CabinType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getId() {
        return Id;
    }

    public List<EnquiryPassengerEntity> getPassengers() {
        return Passengers;
    }

    public String getPassengersStr() {
        List<String> names = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (EnquiryPassengerEntity ticket : Passengers) {
                names.add(ticket.getPassengerName());
            }
        }
        return StringUtils.joinList(",", names);
    }

    public String getPreference() {
        return Preference;
    }

    public String getReason() {
        return Reason;
    }

    /**
     * Same rule as the order details class, but it compares depart and arrive city codes rather
     * than city names: 1 for exactly two trips that mirror each other, 2 for any other list of two
     * or more trips, 0 otherwise.
     */
    public int getRouteType() {
        //0==单程，1==往返，2==多程
        if (Trips != null && Trips.size() == 2) {
            String fromCity = Trips.get(0).getDepartCityCode();
            String toCity = Trips.get(0).getArriveCityCode();
            String fromCityR = Trips.get(1).getDepartCityCode();
            String toCityR = Trips.get(1).getArriveCityCode();
            // E.g. codes A to B then B to A give 1, while A to B then B to C give 2.
            if (StringUtils.equalsNullSafe(fromCity, toCityR) && StringUtils.equalsNullSafe(toCity, fromCityR)) {
                return 1;
            }
        }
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

    public List<String> getTags() {
        // A fresh list on each call; it stays empty for any TravelType other than 1.
        List<String> txtLi = new ArrayList<>();
        if (TravelType == 1) txtLi.add(ResourceHelper.getResString( R.string.Personal));
        return txtLi;
    }

    public int getTravelType() {
        return TravelType;
    }

    public List<EnquiryTripEntity> getTrips() {
        return Trips;
    }

    //是否取消
    public boolean isCancel() {
        // Status 5 is the only value treated as cancelled; CancelBtn is a separate field that is
        // not derived from Status.
        return Status == 5;
    }

    public boolean isCancelBtn() {
        return CancelBtn;
    }

    public void setBookingUserName(String bookingUserName) {
        BookingUserName = bookingUserName;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public void setCancelBtn(boolean cancelBtn) {
        CancelBtn = cancelBtn;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPassengers(List<EnquiryPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setPreference(String preference) {
        Preference = preference;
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

    public void setTrips(List<EnquiryTripEntity> trips) {
        Trips = trips;
    }
}
