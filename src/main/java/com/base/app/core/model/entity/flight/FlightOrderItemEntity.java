/*
 * Holds one flight order as a list row: order fields, its domestic segments and its passengers.
 * getOAOrderItem copies the order into a new ApplyBookOrderBean with its id, number, price and
 * each segment's cities and departure time. getPassengerNames builds a comma-joined passenger
 * string. It decorates each name with status labels that getPassengerStatus gathers across
 * segments, through the nested segment's getPassengerStatus, which matches passengers by upID. The
 * segment and passenger getters swap a null list for a stored empty one, while the conversion and
 * status methods read the fields directly and treat null as empty.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.ApplyBookOrderBean;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderItemEntity implements OAOrderItemInterface {

    private String Id;
    private String TravelId;
    private String Route;
    private String Name;
    private String BookerName;
    private String SettlementTypeName;
    private int PayType;
    private double TotalPrice;
    private int OrderStatus;
    private String VettingStatus;
    private String OrderDate;
    private String OrderStatusDesc;
    private String DisplayStatusName;
    private int PayStatus;
    /**
     * isChange and isRefund test this against 8 and 99; any other value makes both false, and the
     * two can never both be true.
     */
    private int TicketSourceType;
    /**
     * Read directly, possibly null, by getOAOrderItem and getPassengerStatus; only getSegments
     * replaces a null with a stored empty list.
     */
    private List<DomesticSegmentEntity> Segments;
    private ButtonInfoEntity PageBtnInfo;
    private int OrderVettingStatus;
    /**
     * Same rule as Segments: getPassengerNames treats null as no passengers, and only
     * getPassengers stores an empty list in its place.
     */
    private List<CheckPassengerEntity> Passengers;
    private String DepartureCityCode;
    private String ArrivalCityCode;
    private String OriginBookingID;//原始预定单号
    private int TravelType;

    /**
     * Builds a fresh bean on each call. Only Id, TravelId and TotalPrice are carried over, plus
     * each segment's departure city, arrival city and raw DepartTime string, in segment order. The
     * segment list handed to the bean is never null; it is empty when Segments is null or empty.
     */
    @Override
    public ApplyBookOrderBean getOAOrderItem() {
        ApplyBookOrderBean entity = new ApplyBookOrderBean();
        entity.setOrderID(Id);
        entity.setOrderNumber(TravelId);
        entity.setTotalPrice(TotalPrice);

        List<ApplyBookOrderBean.OAOrderSegmentEntity> listSegment = new ArrayList<>();
        // Reads the field rather than getSegments, so a null list stays null on this order instead
        // of being replaced as a side effect.
        if (Segments != null && Segments.size() > 0) {
            ApplyBookOrderBean.OAOrderSegmentEntity oaOrder;
            for (DomesticSegmentEntity item : Segments) {
                oaOrder = new ApplyBookOrderBean.OAOrderSegmentEntity();
                oaOrder.setDepartureCity(item.getDepartureCity());
                oaOrder.setArrivalCity(item.getArrivalCity());
                oaOrder.setDepartTime(item.getDepartTime());

                listSegment.add(oaOrder);
            }
        }
        entity.setSegments(listSegment);

        return entity;
    }

    public boolean isChange(){
        return TicketSourceType==8;
    }

    public boolean isRefund(){
        return TicketSourceType==99;
    }

    /**
     * 获取乘机人,用 , 分隔
     */
    public String getPassengerNames(){
        // Each passenger gives one entry, in Passengers order, made by passing its status labels
        // from getPassengerStatus to getShowName. Entries are joined with a comma and no space;
        // with no passengers, join receives an empty list.
        List<String> listPassenger=new ArrayList<>();
        if(Passengers!=null&&Passengers.size()>0){
            for (CheckPassengerEntity item:Passengers) {
                listPassenger.add(item.getShowName(getPassengerStatus(item.getUpID())));
            }
        }

        return StrUtil.join(",",listPassenger);
    }

    /**
     * Collects at most two labels for one passenger: first the refund label from the earliest
     * segment that reports a refund, then the rescheduled label from the earliest segment that
     * reports a change. Each loop breaks on its first hit, so a passenger refunded on two segments
     * still yields one refund label. Example: segment 1 marks the upID refunded and segment 2
     * marks it changed, giving [refund label, rescheduled label]. With neither, or with null or
     * empty Segments, the result is an empty list.
     */
    private List<String> getPassengerStatus(String upID) {
        List<String> list = new ArrayList<>();
        if (Segments != null && Segments.size() > 0) {
            for (DomesticSegmentEntity item : Segments) {
                String temp = item.getPassengerStatus(1, upID);
                if (StrUtil.isNotEmpty(temp)) {
                    list.add(temp);
                    break;
                }
            }

            // A separate pass with type 2 keeps the refund label ahead of the rescheduled label,
            // whichever segment reported each.
            for (DomesticSegmentEntity item : Segments) {
                String temp = item.getPassengerStatus(2, upID);
                if (StrUtil.isNotEmpty(temp)) {
                    list.add(temp);
                    break;
                }
            }
        }

        return list;
    }

    /**
     * One segment of an order row: flight, airports, cities, times, logo URL, and per-passenger
     * status entries that getPassengerStatus searches.
     */
    public static class DomesticSegmentEntity {
        private String AirLine;
        private String Flight;
        private String DepartureAirport;
        private String ArrivalAirport;
        private String DepartureCity;
        private String ArrivalCity;
        private String DepartTime;
        private String ArrivalTime;
        private String AirLineLogoUrl;
        private List<CheckPassengerEntity> PassengerStatuInfos;

        /**
         * Type 1 asks for the refund label and type 2 for the rescheduled label; any other type
         * returns empty. Entries are matched by upID. A matching entry without the requested flag
         * does not stop the loop, so a later entry with the same upID can still produce the label.
         * Returns an empty string rather than null when nothing qualifies, which the caller's
         * isNotEmpty check relies on.
         */
        public String getPassengerStatus(int type, String upID) {
            if (PassengerStatuInfos != null && PassengerStatuInfos.size() > 0) {
                for (CheckPassengerEntity item : PassengerStatuInfos) {
                    if (StrUtil.equals(item.getUpID(), upID)) {
                        if (type == 1 && item.isHaveRefund()) {
                            return ResUtils.getStr(R.string.HaveRefund);
                        }
                        if (type == 2 && item.isHaveChange()) {
                            return ResUtils.getStr(R.string.HaveRescheduled);
                        }
                    }
                }
            }

            return "";
        }

        /**
         * 获取出发时间的 年月日 时分
         */
        public String getDepartTimeYMDHM() {
            // Reformats DepartTime through DateUtils.convertForStr into the year-month-day
            // hour:minute pattern; which input forms are accepted depends on that helper.
            return DateUtils.convertForStr(DepartTime, "yyyy-MM-dd HH:mm");
        }

        public String getAirLine() {
            return AirLine;
        }

        public void setAirLine(String AirLine) {
            this.AirLine = AirLine;
        }

        public String getFlight() {
            return Flight;
        }

        public void setFlight(String Flight) {
            this.Flight = Flight;
        }

        public String getDepartureAirport() {
            return DepartureAirport;
        }

        public void setDepartureAirport(String DepartureAirport) {
            this.DepartureAirport = DepartureAirport;
        }

        public String getArrivalAirport() {
            return ArrivalAirport;
        }

        public void setArrivalAirport(String ArrivalAirport) {
            this.ArrivalAirport = ArrivalAirport;
        }

        public String getDepartureCity() {
            return DepartureCity;
        }

        public void setDepartureCity(String DepartureCity) {
            this.DepartureCity = DepartureCity;
        }

        public String getArrivalCity() {
            return ArrivalCity;
        }

        public void setArrivalCity(String ArrivalCity) {
            this.ArrivalCity = ArrivalCity;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String DepartTime) {
            this.DepartTime = DepartTime;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public void setArrivalTime(String ArrivalTime) {
            this.ArrivalTime = ArrivalTime;
        }

        public String getAirLineLogoUrl() {
            return AirLineLogoUrl;
        }

        public void setAirLineLogoUrl(String AirLineLogoUrl) {
            this.AirLineLogoUrl = AirLineLogoUrl;
        }

        public List<CheckPassengerEntity> getPassengerStatuInfos() {
            return PassengerStatuInfos;
        }

        public void setPassengerStatuInfos(List<CheckPassengerEntity> passengerStatuInfos) {
            PassengerStatuInfos = passengerStatuInfos;
        }
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTravelId() {
        return TravelId;
    }

    public void setTravelId(String TravelId) {
        this.TravelId = TravelId;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String Route) {
        this.Route = Route;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSettlementTypeName() {
        return SettlementTypeName;
    }

    public void setSettlementTypeName(String SettlementTypeName) {
        this.SettlementTypeName = SettlementTypeName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public int getOrderVettingStatus() {
        return OrderVettingStatus;
    }

    public void setOrderVettingStatus(int orderVettingStatus) {
        OrderVettingStatus = orderVettingStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public String getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(String VettingStatus) {
        this.VettingStatus = VettingStatus;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public int getTicketSourceType() {
        return TicketSourceType;
    }

    public void setTicketSourceType(int TicketSourceType) {
        this.TicketSourceType = TicketSourceType;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    /**
     * Stores the empty list it creates, so items a caller adds to the returned list stay on this
     * order; a later setSegments(null) clears it again.
     */
    public List<DomesticSegmentEntity> getSegments() {
        if (Segments == null)
            Segments = new ArrayList<>();

        return Segments;
    }

    public void setSegments(List<DomesticSegmentEntity> Segments) {
        this.Segments = Segments;
    }

    /**
     * Same lazy empty-list rule as getSegments, which getPassengerNames bypasses by reading the
     * field.
     */
    public List<CheckPassengerEntity> getPassengers() {
        if (Passengers == null)
            Passengers = new ArrayList<>();

        return Passengers;
    }

    public void setPassengers(List<CheckPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public String getDepartureCityCode() {
        return DepartureCityCode;
    }

    public void setDepartureCityCode(String departureCityCode) {
        DepartureCityCode = departureCityCode;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
