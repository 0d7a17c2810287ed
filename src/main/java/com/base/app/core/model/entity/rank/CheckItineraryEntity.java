/*
 * Describes one existing itinerary in a conflict check, either a hotel stay or a trip between two
 * places, and turns its raw fields into two display lines. buildRouteInfo gives the place text and
 * buildRouteTime the date and time text. Both branch on ItineraryType: 4 and 5 take the hotel
 * fields, and every other value takes the departure, arrival and vehicle fields. The remaining
 * members are plain accessors.
 */
package com.base.app.core.model.entity.rank;

import com.base.app.core.R;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class CheckItineraryEntity {

    private String ArrivalName;
    private String ArrivalTime;
    private String CheckInDate;
    private String CheckOutDate;
    private int CorssDay;
    private String DepartureName;
    private String DepartureTime;
    private String HotelName;
    private int ItineraryType;
    private int NightCount;
    private String OrderId;
    private String OrderNo;
    private String OrderStatusName;
    private int RoomCount;
    private String RoomType;
    private String VehicleCode;

    public String buildRouteInfo(){
        // Example: type 4 with HotelName "Lakeside" gives "Lakeside"; type 1 with DepartureName
        // "A", ArrivalName "B" and VehicleCode "X1" gives "A-B X1". A null part shows up as the
        // text "null" through string concatenation.
        return ItineraryType==4||ItineraryType==5?HotelName:DepartureName+"-"+ArrivalName+" "+VehicleCode;
    }

    public String buildRouteTime(){
        // Types 4 and 5 are hotel itineraries: stay dates, room/night count and room type
        if (ItineraryType==4||ItineraryType==5) {
            // The parts are joined in the order they are added: date range, room and night count,
            // room type.
            List<String> parts = new ArrayList<>();
            // Check-in and check-out are formatted with the same pattern, built from month MM and
            // day dd, and joined by a hyphen into one date range.
            parts.add(DateHelper.formatDateString(CheckInDate, "MM\u6708dd\u65e5")+"-"
                    +DateHelper.formatDateString(CheckOutDate, "MM\u6708dd\u65e5"));
            // RoomCount fills the first placeholder of the RoomNight_x_x resource and NightCount
            // the second. For example, 2 rooms and 3 nights are passed as "2" then "3".
            parts.add(ResourceHelper.formatResWithTwoStrings(R.string.RoomNight_x_x, String.valueOf(RoomCount), String.valueOf(NightCount)));
            parts.add(RoomType);
            // The separator passed first goes between the parts, so the result reads date range,
            // room text, then RoomType.
            return StringUtils.joinParts("\u00b7", parts);
        }
        // Non-hotel types take the date only from DepartureTime, and arrival adds just its clock
        // time, so an arrival on a later day shows no date of its own. For example, departure
        // 08:10 and arrival 10:25 give the departure date, a space, then 08:10-10:25.
        return DateHelper.formatDateString(DepartureTime, "MM\u6708dd\u65e5") +" "
                +DateHelper.formatDateString(DepartureTime, "HH:mm")
                +"-" +DateHelper.formatDateString(ArrivalTime, "HH:mm");
    }

    public String getArrivalName() {
        return ArrivalName;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public int getCorssDay() {
        return CorssDay;
    }

    public String getDepartureName() {
        return DepartureName;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getHotelName() {
        return HotelName;
    }

    public int getItineraryType() {
        return ItineraryType;
    }

    public int getNightCount() {
        return NightCount;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getOrderStatusName() {
        return OrderStatusName;
    }

    public int getRoomCount() {
        return RoomCount;
    }

    public String getRoomType() {
        return RoomType;
    }

    public String getVehicleCode() {
        return VehicleCode;
    }

    public void setArrivalName(String arrivalName) {
        ArrivalName = arrivalName;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setCorssDay(int corssDay) {
        CorssDay = corssDay;
    }

    public void setDepartureName(String departureName) {
        DepartureName = departureName;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setItineraryType(int itineraryType) {
        ItineraryType = itineraryType;
    }

    public void setNightCount(int nightCount) {
        NightCount = nightCount;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setOrderStatusName(String orderStatusName) {
        OrderStatusName = orderStatusName;
    }

    public void setRoomCount(int roomCount) {
        RoomCount = roomCount;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public void setVehicleCode(String vehicleCode) {
        VehicleCode = vehicleCode;
    }
}
