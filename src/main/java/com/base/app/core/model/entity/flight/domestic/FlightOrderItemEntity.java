/*
 * Holds one domestic flight order as shown in an order list, with its passengers and flight
 * segments, and derives display text from them. Passenger names are built by asking each segment,
 * through the nested segment type, whether that passenger carries a refund or reschedule mark, and
 * passing the first mark of each kind to the passenger's show-name logic. getRouteType classifies
 * the itinerary from segment cities, getTags turns the travel type and ticket source code into
 * localized labels, and getOAOrderItem copies the id, travel number, price and segment cities and
 * times into an ApplyBookOrderBean. The getters for the two lists replace null with an empty list
 * stored back in the field.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.ApplyBookOrderBean;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class FlightOrderItemEntity implements OAOrderItemInterface {
    private String Id;//订单号
    private int OrderStatus;
    private String OrderStatusDesc;
    private String BookerName;
    private List<CheckPassengerEntity> Passengers;//订单乘机人列表
    private String Name;//姓名
    private String Route;//航程
    private List<DomesticSegmentEntity> Segments;//航段信息
    private double TotalPrice;//票面总额，含税
    private double ActualPrice;//实际支付金额
    private String OrderDate;//订单日期
    private String DepartureCityCode;
    private String ArrivalCityCode;
    private ButtonInfoEntity PageBtnInfo;
    private double UnIssuedPrice; //未出票金额
    private String PriceDesc;
    private String SettlementTypeName;
    private int TicketSourceType;//8:已改签，99：已退票
    private String VettingStatus;
    private int OrderVettingStatus;
    private String DisplayStatusName;
    private String OriginBookingID;//原pnr
    private String TravelId;//OA订单号
    private int TravelType;//差旅类型，1为因私
    private int PayStatus;//支付状态
    private int PayType;//支付方式

    /**
     * Collects at most two labels for one passenger: first the refund label (type 1) from the
     * earliest segment that has one, then the reschedule label (type 2) from the earliest segment
     * that has one. Each loop stops at its first hit, so a passenger refunded on several segments
     * still yields a single refund label. E.g. segment A with no marks and segment B with both
     * marks give [refund label, reschedule label]. A null or empty Segments list gives an empty
     * list.
     */
    private List<String> getPassengerStatus(String psgId) {
        List<String> result = new ArrayList<>();
        if (Segments != null && Segments.size() > 0) {
            for (DomesticSegmentEntity segmentEntity : Segments) {
                String status = segmentEntity.getPassengerStatus(1, psgId);
                if (StringUtils.isNotEmpty(status)) {
                    result.add(status);
                    break;
                }
            }
            for (DomesticSegmentEntity segmentEntity : Segments) {
                String status = segmentEntity.getPassengerStatus(2, psgId);
                if (StringUtils.isNotEmpty(status)) {
                    result.add(status);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Each passenger's display name is built from getShowName with that passenger's labels from
     * getPassengerStatus, then the names are joined with the Chinese enumeration comma; it differs
     * from getPassengerNames only in that separator.
     */
    public String buildPsgNames() {
        List<String> names = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (CheckPassengerEntity entity : Passengers) {
                names.add(entity.getShowName(getPassengerStatus(entity.getPsgID())));
            }
        }
        return StringUtils.joinNonEmpty("、", names);
    }

    public double getActualPrice() {
        return ActualPrice;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public String getBookerName() {
        return BookerName;
    }

    public String getDepartureCityCode() {
        return DepartureCityCode;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    /**
     * Maps the order onto the approval-form bean: Id becomes the order id, TravelId the order
     * number, and each segment contributes only its departure city, arrival city and departure
     * time, in segment order. When Segments is null or empty the bean still gets an empty list
     * rather than null.
     */
    @Override
    public ApplyBookOrderBean getOAOrderItem() {
        ApplyBookOrderBean result = new ApplyBookOrderBean();
        result.setOrderID(Id);
        result.setOrderNumber(TravelId);
        result.setTotalPrice(TotalPrice);
        List<ApplyBookOrderBean.OAOrderSegmentEntity> orderSegmentEntities = new ArrayList<>();
        if (Segments != null && Segments.size() > 0) {
            for (DomesticSegmentEntity segmentEntity : Segments) {
                ApplyBookOrderBean.OAOrderSegmentEntity orderSegment = new ApplyBookOrderBean.OAOrderSegmentEntity();
                orderSegment.setDepartureCity(segmentEntity.getDepartureCity());
                orderSegment.setArrivalCity(segmentEntity.getArrivalCity());
                orderSegment.setDepartTime(segmentEntity.getDepartTime());
                orderSegmentEntities.add(orderSegment);
            }
        }
        result.setSegments(orderSegmentEntities);
        return result;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public int getOrderVettingStatus() {
        return OrderVettingStatus;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    /**
     * Same name building as buildPsgNames, but joined with a plain comma.
     */
    public String getPassengerNames() {
        List<String> names = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (CheckPassengerEntity entity : Passengers) {
                names.add(entity.getShowName(getPassengerStatus(entity.getPsgID())));
            }
        }
        return StringUtils.joinNonEmpty(",", names);
    }

    /**
     * The empty list created for a null field is stored back, so items added through the returned
     * list stay on this order.
     */
    public List<CheckPassengerEntity> getPassengers() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public int getPayType() {
        return PayType;
    }

    public String getPriceDesc() {
        return PriceDesc;
    }

    public String getRoute() {
        return Route;
    }

    /**
     * Returns 1 only for exactly two segments where the second mirrors the first: first departure
     * equals second arrival and first arrival equals second departure (e.g. A→B then B→A). City
     * values are compared with equalsNullSafe, so two null cities count as equal.
     */
    public int getRouteType() {
        if (Segments != null && Segments.size() == 2) {
            String firstDep = Segments.get(0).getDepartureCity();
            String firstArr = Segments.get(0).getArrivalCity();
            String secondDep = Segments.get(1).getDepartureCity();
            if (StringUtils.equalsNullSafe(firstDep, Segments.get(1).getArrivalCity()) &&
                    StringUtils.equalsNullSafe(firstArr, secondDep)) {
                return 1;
            }
        }
        // Reached for two segments that fail the mirror test (e.g. A→B then B→C) and for three or
        // more segments, which all give 2. Null, empty or single-segment lists give 0.
        if (Segments != null && Segments.size() > 1) {
            return 2;
        }
        return 0;
    }

    public List<DomesticSegmentEntity> getSegments() {
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public String getSettlementTypeName() {
        return SettlementTypeName;
    }

    /**
     * Tags come in a fixed order: personal, refunded, rescheduled. Passing isPerson true hides the
     * personal tag even when TravelType is 1. Refunded and rescheduled both test TicketSourceType
     * against different codes, so at most one of them appears and the list holds at most two tags.
     */
    public List<String> getTags(boolean isPerson) {
        List<String> tags = new ArrayList<>();

        //个人模式下不展示因私
        if (!isPerson && TravelType == 1) {
            tags.add(ResourceHelper.getResString(R.string.Personal));
        }

        if(isRefund()) {
            tags.add(ResourceHelper.getResString(R.string.Refund));
        }

        if(isChange()) {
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

    public String getTravelId() {
        return TravelId;
    }

    public int getTravelType() {
        return TravelType;
    }

    public double getUnIssuedPrice() {
        return UnIssuedPrice;
    }

    public String getVettingStatus() {
        return VettingStatus;
    }

    /**
     * Both status codes 6 and 7 count as cancelled; every other code does not.
     */
    public boolean isCancel() {
       return OrderStatus == 6 || OrderStatus == 7;
    }

    /**
     * Because isChange and isRefund read the same field with different codes, they are never both
     * true.
     */
    public boolean isChange() {
        return TicketSourceType == 8;
    }

    public boolean isRefund() {
        return TicketSourceType == 99;
    }

    public void setActualPrice(double actualPrice) {
        ActualPrice = actualPrice;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public void setDepartureCityCode(String departureCityCode) {
        DepartureCityCode = departureCityCode;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public void setOrderVettingStatus(int orderVettingStatus) {
        OrderVettingStatus = orderVettingStatus;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public void setPassengers(List<CheckPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setPriceDesc(String priceDesc) {
        PriceDesc = priceDesc;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public void setSegments(List<DomesticSegmentEntity> segments) {
        Segments = segments;
    }

    public void setSettlementTypeName(String settlementTypeName) {
        SettlementTypeName = settlementTypeName;
    }

    public void setTicketSourceType(int ticketSourceType) {
        TicketSourceType = ticketSourceType;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTravelId(String travelId) {
        TravelId = travelId;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setUnIssuedPrice(double unIssuedPrice) {
        UnIssuedPrice = unIssuedPrice;
    }

    public void setVettingStatus(String vettingStatus) {
        VettingStatus = vettingStatus;
    }

    /**
     * One flight leg of the order: carrier, flight number, airports, cities, times and
     * per-passenger status entries. The order uses getPassengerStatus to build name labels and
     * reads cities and times for the route type and the approval bean.
     */
    public static class DomesticSegmentEntity {
        private String AirLineLogoUrl; //航司图标
        private String AirLine;//航司名称
        private String Flight;//航班
        private String DepartureAirport;//起飞机场
        private String DepartureCity;//起飞城市
        private String DepartTime;//起飞时间
        private String ArrivalAirport;
        private String ArrivalCity;//到达城市
        private String ArrivalTime;//到达时间
        private List<CheckPassengerEntity> PassengerStatuInfos;//乘客状态
        private FlightExtendInfoEntity FlightExtendInfo;//航班扩展信息

        /**
         * AirLine and Flight are added only when non-empty and joined with a space, so a missing
         * flight number gives just the airline text with no trailing space.
         */
        public String buildAirLineInfo(){
            List<String> infos = new ArrayList<>();
            if (StringUtils.isNotEmpty(AirLine)) {
                infos.add(AirLine);
            }
            if (StringUtils.isNotEmpty(Flight)) {
                infos.add(Flight);
            }
            return StringUtils.joinNonEmpty(" ",infos);
        }

        public String getAirLine() {
            return AirLine;
        }

        public String getAirLineLogoUrl() {
            return AirLineLogoUrl;
        }

        public String getArrivalAirport() {
            return ArrivalAirport;
        }

        public String getArrivalCity() {
            return ArrivalCity;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        /**
         * Reformats DepartTime through DateHelper into the year-month-day hour:minute pattern; the
         * accepted input format and the result on bad input are decided by DateHelper.
         */
        public String getDepartTimeYMDHM() {
            return DateHelper.formatDateString(DepartTime,"yyyy-MM-dd HH:mm");
        }

        public String getDepartureAirport() {
            return DepartureAirport;
        }

        public String getDepartureCity() {
            return DepartureCity;
        }

        public String getFlight() {
            return Flight;
        }

        public FlightExtendInfoEntity getFlightExtendInfo() {
            return FlightExtendInfo;
        }

        public List<CheckPassengerEntity> getPassengerStatuInfos() {
            return PassengerStatuInfos;
        }

        /**
         * Type 1 asks for the refund label and type 2 for the reschedule label; any other type
         * always gets an empty string. The scan returns at the first entry that matches psgId and
         * has the requested mark, so a matching entry without the mark does not end the scan and a
         * later entry with the same id can still supply it.
         */
        public String getPassengerStatus(int type, String psgId){
            if(PassengerStatuInfos != null && PassengerStatuInfos.size() > 0) {
                for (CheckPassengerEntity passengerEntity : PassengerStatuInfos){
                    if(passengerEntity.isEqualsByPsgId(psgId)){
                        if(type == 1 && passengerEntity.isHaveRefund()) {
                            return ResourceHelper.getAppString(R.string.HaveRefund);
                        }
                        if(type == 2 && passengerEntity.isHaveChange()) {
                            return ResourceHelper.getAppString(R.string.HaveRescheduled);
                        }
                    }
                }
            }
            // An empty string means no mark here; getPassengerStatus in the order treats it as a
            // miss and moves on to the next segment.
            return "";
        }

        public void setAirLine(String airLine) {
            AirLine = airLine;
        }

        public void setAirLineLogoUrl(String airLineLogoUrl) {
            AirLineLogoUrl = airLineLogoUrl;
        }

        public void setArrivalAirport(String arrivalAirport) {
            ArrivalAirport = arrivalAirport;
        }

        public void setArrivalCity(String arrivalCity) {
            ArrivalCity = arrivalCity;
        }

        public void setArrivalTime(String arrivalTime) {
            ArrivalTime = arrivalTime;
        }

        public void setDepartTime(String departTime) {
            DepartTime = departTime;
        }

        public void setDepartureAirport(String departureAirport) {
            DepartureAirport = departureAirport;
        }

        public void setDepartureCity(String departureCity) {
            DepartureCity = departureCity;
        }

        public void setFlight(String flight) {
            Flight = flight;
        }

        public void setFlightExtendInfo(FlightExtendInfoEntity flightExtendInfo) {
            FlightExtendInfo = flightExtendInfo;
        }

        public void setPassengerStatuInfos(List<CheckPassengerEntity> passengerStatuInfos) {
            PassengerStatuInfos = passengerStatuInfos;
        }
    }
}
