/*
 * Holds one international flight order with its segments and each segment's legs, and turns it
 * into display strings and into an ApplyBookOrderBean. getOAOrderItem, required by
 * OAOrderItemInterface, copies the order's id, number, price, route and formatted departure date
 * into a new bean, plus one city-and-time record per segment. getRouteType and getTags derive a
 * trip kind and a list of label strings from the segment city codes, TicketSourceType and
 * TravelType. The nested IntlSegmentEntity and LegInfoEntity join their flight numbers and airline
 * fields into single strings, and the remaining members are plain field accessors.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.ApplyBookOrderBean;
import com.base.app.core.model.entity.flight.domestic.FlightExtendInfoEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class IntlFlightOrderItemEntity implements OAOrderItemInterface {

    private String ID;
    private String OrderNo;
    private String OrderDate;
    private ButtonInfoEntity PageBtnInfo;
    private String DepartureDate;
    private int OrderStatus;
    private String OrderStatusDesc;
    private String DisplayStatusName;
    private int TicketSourceType;
    private int PayType;
    private int PayStatus;
    private int VettingStatus;
    private String VettingStatusDesc;
    private String Applicant;
    private String BookerName;
    private int TravelType;
    private String Passenger;
    private String Route;
    private String FlightNo;
    private double TotalPrice;
    /**
     * Passenger names joined by buildPsgNames; may be null, which that method handles the same way
     * as an empty list.
     */
    private List<String> PsgNames;
    /**
     * Segments in list order; getRouteType compares the first two by city code and getOAOrderItem
     * copies each one. May be null.
     */
    private List<IntlSegmentEntity> Segments;

    /**
     * Copies PsgNames into a fresh list so StringUtils.joinList is never handed null, then joins
     * the names with "、".
     */
    public String buildPsgNames(){
        List<String> psg = new ArrayList<>();
        if(this.PsgNames != null && this.PsgNames.size()>0){
            psg.addAll(this.PsgNames);
        }

        return StringUtils.joinList("、",psg);
    }

    public String getApplicant() {
        return Applicant;
    }

    public String getBookerName() {
        return BookerName;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public String getID() {
        return ID;
    }

    /**
     * Builds a new bean on each call: Route becomes the name, and DepartureDate is reformatted by
     * DateHelper to "MM-dd HH:mm" for the desc.
     */
    @Override
    public ApplyBookOrderBean getOAOrderItem() {
        ApplyBookOrderBean result = new ApplyBookOrderBean();
        result.setOrderID(ID);
        result.setOrderNumber(OrderNo);
        result.setTotalPrice(TotalPrice);
        result.setName(Route);
        result.setDesc(DateHelper.formatDateString(DepartureDate,"MM-dd HH:mm"));

        // The segment list is set even when Segments is null or empty, so the bean always receives
        // a non-null list, possibly empty.
        List<ApplyBookOrderBean.OAOrderSegmentEntity> segmentEntityList = new ArrayList<>();

        if(Segments != null && Segments.size() > 0){
            for (IntlSegmentEntity item : Segments) {
                // Only each segment's departure city name, departure time and arrival city name
                // are carried over; city codes, flight numbers and legs are not.
                ApplyBookOrderBean.OAOrderSegmentEntity segmentEntity = new ApplyBookOrderBean.OAOrderSegmentEntity();
                segmentEntity.setDepartureCity(item.getDepartCityName());
                segmentEntity.setDepartTime(item.getDepartureTime());
                segmentEntity.setArrivalCity(item.getArrivalCityName());
                segmentEntityList.add(segmentEntity);
            }
        }
        result.setSegments(segmentEntityList);
        return result;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public String getPassenger() {
        return Passenger;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public int getPayType() {
        return PayType;
    }

    public List<String> getPsgNames() {
        return PsgNames;
    }

    public String getRoute() {
        return Route;
    }

    //0：单程，1：往返，2：多个单程
    public int getRouteType() {
        // A round trip needs exactly two segments, where the first one's departure code equals the
        // second's arrival code and vice versa: codes X→Y then Y→X give 1. This test must run
        // before the size check below, because that check alone would return 2 for the same pair.
        if(Segments != null && Segments.size() == 2){
            //先判断是否是往返程
            String flightDep0 = Segments.get(0).getDepartCityCode();
            String flightArr0 = Segments.get(0).getArrivalCityCode();
            String flightDep1 = Segments.get(1).getDepartCityCode();
            String flightArr1 = Segments.get(1).getArrivalCityCode();

            if(StringUtils.equalsNullSafe(flightDep0, flightArr1) && StringUtils.equalsNullSafe(flightArr0, flightDep1)){
                //往返程
                return 1;
            }
        }

        // Reached by any two segments that do not mirror each other and by three or more: X→Y then
        // Y→Z gives 2. A null, empty or single-segment list falls through to 0.
        if(Segments != null && Segments.size() > 1) {
            //多个单程
            return 2;
        }

        //默认单程
        return 0;
    }

    public List<IntlSegmentEntity> getSegments() {
        return Segments;
    }

    /**
     * Tags are added in a fixed order: the personal label, then refund, then rescheduled. The
     * personal label is added only when isPerson is false and TravelType is 1. Refund and
     * rescheduled test TicketSourceType for 99 and 8, so they never both appear and the list holds
     * at most two entries; it is empty, not null, when none apply.
     */
    public List<String> getTags(boolean isPerson){
        List<String> tags = new ArrayList<>();
        if(!isPerson){
            if(this.TravelType == 1){
                tags.add(ResourceHelper.getResString(R.string.Personal));
            }
        }

        if(isRefund()){
            tags.add(ResourceHelper.getResString(R.string.Refund));
        }

        if(isChange()){
            tags.add(ResourceHelper.getResString(R.string.Rescheduled));
        }

        return tags;
    }

    public int getTicketSourceType() {
        return TicketSourceType;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public int getTravelType() {
        return TravelType;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    /**
     * 是否取消
     * @return boolean
     */
    public boolean isCancel() {
        // Statuses 6 and 7 both count; OrderStatusDesc and DisplayStatusName are not consulted.
        return OrderStatus == 6 || OrderStatus == 7;
    }

    /**
     * 是否改签
     * @return boolean
     */
    public boolean isChange(){
        // Reads only TicketSourceType, the same field isRefund tests against 99, so an order is
        // never reported as both changed and refunded.
        return TicketSourceType == 8;
    }

    /**
     * 是否退票
     * @return boolean
     */
    public boolean isRefund(){
        return TicketSourceType == 99;
    }

    public void setApplicant(String applicant) {
        Applicant = applicant;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public void setPassenger(String passenger) {
        Passenger = passenger;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setPsgNames(List<String> psgNames) {
        PsgNames = psgNames;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public void setSegments(List<IntlSegmentEntity> segments) {
        Segments = segments;
    }

    public void setTicketSourceType(int ticketSourceType) {
        TicketSourceType = ticketSourceType;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }

    /**
     * One segment of the order: getRouteType reads its city codes, getOAOrderItem copies its city
     * names and time, and buildAirLineInfo joins its legs' airline and flight number.
     */
    public static class IntlSegmentEntity {

        private String SegmentID;
        private String DepartCityCode;
        private String ArrivalCityCode;
        private String DepartCityName;
        private String ArrivalCityName;
        private String DepartureTime;
        /**
         * Read and written only through its accessors; nothing shown sorts Segments by it.
         */
        private int Order;
        private FlightExtendInfoEntity FlightExtendInfo;

        private List<String> FlightNos;
        private List<LegInfoEntity> FlightInfos;


        /**
         * Calls LegInfoEntity.buildAirLineInfo on each leg in list order and joins the results
         * with "、" through joinNonEmpty; a null or empty FlightInfos passes an empty list.
         */
        public String buildAirLineInfo(){
            List<String> strList = new ArrayList<>();
            if(this.FlightInfos != null && this.FlightInfos.size()>0){
                for (LegInfoEntity item : this.FlightInfos) {
                    strList.add(item.buildAirLineInfo());
                }
            }

            return StringUtils.joinNonEmpty("、",strList);
        }

        public String getArrivalCityCode() {
            return ArrivalCityCode;
        }

        public String getArrivalCityName() {
            return ArrivalCityName;
        }

        public String getDepartCityCode() {
            return DepartCityCode;
        }

        public String getDepartCityName() {
            return DepartCityName;
        }

        /**
         * Keeps the year and full minute of DepartureTime, unlike the order-level desc built in
         * getOAOrderItem, which drops the year.
         */
        public String getDepartTimeYMDHM(){
            return DateHelper.formatDateString(DepartureTime,"yyyy-MM-dd HH:mm");
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public FlightExtendInfoEntity getFlightExtendInfo() {
            return FlightExtendInfo;
        }

        public List<LegInfoEntity> getFlightInfos() {
            return FlightInfos;
        }

        /**
         * Joins FlightNos with " | ", so two numbers N1 and N2 give "N1 | N2".
         */
        public String getFlightNoStr(){
            return StringUtils.joinList(" | ", this.FlightNos);
        }

        public List<String> getFlightNos() {
            return FlightNos;
        }

        public int getOrder() {
            return Order;
        }

        public String getRouteName() {
            return DepartCityName + "-" + ArrivalCityName;
        }

        public String getSegmentID() {
            return SegmentID;
        }

        public void setArrivalCityCode(String ArrivalCityCode) {
            this.ArrivalCityCode = ArrivalCityCode;
        }

        public void setArrivalCityName(String ArrivalCityName) {
            this.ArrivalCityName = ArrivalCityName;
        }

        public void setDepartCityCode(String DepartCityCode) {
            this.DepartCityCode = DepartCityCode;
        }

        public void setDepartCityName(String DepartCityName) {
            this.DepartCityName = DepartCityName;
        }

        public void setDepartureTime(String DepartureTime) {
            this.DepartureTime = DepartureTime;
        }

        public void setFlightExtendInfo(FlightExtendInfoEntity FlightExtendInfo) {
            this.FlightExtendInfo = FlightExtendInfo;
        }

        public void setFlightInfos(List<LegInfoEntity> FlightInfos) {
            this.FlightInfos = FlightInfos;
        }

        public void setFlightNos(List<String> FlightNos) {
            this.FlightNos = FlightNos;
        }

        public void setOrder(int Order) {
            this.Order = Order;
        }

        public void setSegmentID(String SegmentID) {
            this.SegmentID = SegmentID;
        }
    }

    /**
     * Leg record holding only airline and flight number, used for the segment-level airline
     * summary.
     */
    public static class LegInfoEntity {

        private String AirLine;
        private String FlightNo;


        /**
         * Adds AirLine and then FlightNo, each only when StringUtils.isNotEmpty, and joins them
         * with one space; with only FlightNo set, that number is the only part.
         */
        public String buildAirLineInfo(){
            List<String> str = new ArrayList<>();

            if(StringUtils.isNotEmpty(this.AirLine))
                str.add(this.AirLine);
            if(StringUtils.isNotEmpty(this.FlightNo))
                str.add(this.FlightNo);

            return StringUtils.joinNonEmpty(" ",str);
        }

        public String getAirLine() {
            return AirLine;
        }

        public String getFlightNo() {
            return FlightNo;
        }

        public void setAirLine(String AirLine) {
            this.AirLine = AirLine;
        }

        public void setFlightNo(String FlightNo) {
            this.FlightNo = FlightNo;
        }
    }
}
