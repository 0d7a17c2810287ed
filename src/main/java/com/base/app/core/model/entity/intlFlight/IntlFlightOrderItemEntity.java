/*
 * Represents one row in the international flight order list, with checks that classify the row and
 * decide whether it can be paid. For approval (OA) views, getOAOrderItem builds a fresh
 * ApplyBookOrderBean from the order ID, number, total price, route and a short departure time. The
 * nested IntlSegmentEntity holds each segment and formats its departure time, route and flight
 * numbers for display.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.apply.ApplyBookOrderBean;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.StrUtil;

import java.util.List;

/**
 * 订单列表项
 */
public class IntlFlightOrderItemEntity implements OAOrderItemInterface {

    private String ID;
    private String OrderNo;
    private String Applicant;
    private String BookerName;
    private String Route;
    private String Passenger;
    private String DepartureDate;
    private String OrderDate;
    private double TotalPrice;
    private String FlightNo;
    private int OrderStatus;
    private String OrderStatusDesc;
    private int VettingStatus;
    private String VettingStatusDesc;
    private int PayType;
    /**
     * canPay treats only 0 here as payable.
     */
    private int PayStatus;
    private ButtonInfoEntity PageBtnInfo;

    /**
     * The value 8 makes isChange true and 99 makes isRefund true; any other value leaves both
     * false.
     */
    private int TicketSourceType;//类型
    /**
     * Has no lazy initialisation, unlike the detail class, so getSegments can return null when the
     * data had no segments.
     */
    private List<IntlSegmentEntity> Segments;
    private String DisplayStatusName;
    private int TravelType;

    @Override
    public ApplyBookOrderBean getOAOrderItem() {
        ApplyBookOrderBean item = new ApplyBookOrderBean();
        item.setOrderID(ID);
        item.setOrderNumber(OrderNo);
        item.setTotalPrice(TotalPrice);
        item.setName(Route);
        // The year is dropped here, unlike the segment helper, which keeps year, month and day.
        item.setDesc(DateUtils.convertForStr(DepartureDate, "MM-dd HH:mm"));
        return item;
    }

    public boolean isChange() {
        // Only TicketSourceType 8 counts as a change ticket.
        return TicketSourceType == 8;
    }

    public boolean isRefund() {
        // Only TicketSourceType 99 counts as a refund ticket.
        return TicketSourceType == 99;
    }

    public boolean canPay() {
        // All four must hold: PayType 2, PayStatus 0, OrderStatus 1, and VettingStatus either 0 or
        // 5. For example, PayType 2, PayStatus 0, OrderStatus 1 with VettingStatus 3 gives false
        // because the approval state fails.
        return PayType == 2 && PayStatus == 0 && OrderStatus == 1 && (VettingStatus == 0 || VettingStatus == 5);
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getApplicant() {
        return Applicant;
    }

    public void setApplicant(String applicant) {
        Applicant = applicant;
    }


    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getPassenger() {
        return Passenger;
    }

    public void setPassenger(String passenger) {
        Passenger = passenger;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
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

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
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

    public int getTicketSourceType() {
        return TicketSourceType;
    }

    public void setTicketSourceType(int ticketSourceType) {
        TicketSourceType = ticketSourceType;
    }

    public List<IntlSegmentEntity> getSegments() {
        return Segments;
    }

    public void setSegments(List<IntlSegmentEntity> segments) {
        Segments = segments;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    /**
     * A static nested type, so segments can be built from the list data without an enclosing order
     * item.
     */
    public static class IntlSegmentEntity {

        private String SegmentID;
        /**
         * Stored as delivered; nothing in this class sorts segments by it.
         */
        private int Order;
        private String DepartCityCode;
        private String DepartCityName;
        private String ArrivalCityCode;
        private String ArrivalCityName;
        private String DepartureTime;
        private List<String> FlightNos;

        public String getDepartTimeYMDHM() {
            // Keeps the year, unlike getOAOrderItem's month-day description for the same kind of
            // value.
            return DateUtils.convertForStr(DepartureTime, "yyyy-MM-dd HH:mm");
        }

        public String getRouteName() {
            // Plain string concatenation, so Shanghai and Tokyo give "Shanghai-Tokyo", and a null
            // city shows as the text "null", as in "Shanghai-null".
            return DepartCityName + "-" + ArrivalCityName;
        }

        public String getFlightNoStr() {
            // Puts " | " between flight numbers, so ["CA937", "CA938"] gives "CA937 | CA938", and
            // a single number comes back with no separator.
            return StrUtil.join(" | ", FlightNos);
        }

        public String getSegmentID() {
            return SegmentID;
        }

        public void setSegmentID(String segmentID) {
            SegmentID = segmentID;
        }

        public int getOrder() {
            return Order;
        }

        public void setOrder(int order) {
            Order = order;
        }

        public String getDepartCityCode() {
            return DepartCityCode;
        }

        public void setDepartCityCode(String departCityCode) {
            DepartCityCode = departCityCode;
        }

        public String getDepartCityName() {
            return DepartCityName;
        }

        public void setDepartCityName(String departCityName) {
            DepartCityName = departCityName;
        }

        public String getArrivalCityCode() {
            return ArrivalCityCode;
        }

        public void setArrivalCityCode(String arrivalCityCode) {
            ArrivalCityCode = arrivalCityCode;
        }

        public String getArrivalCityName() {
            return ArrivalCityName;
        }

        public void setArrivalCityName(String arrivalCityName) {
            ArrivalCityName = arrivalCityName;
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public void setDepartureTime(String departureTime) {
            DepartureTime = departureTime;
        }

        public List<String> getFlightNos() {
            return FlightNos;
        }

        public void setFlightNos(List<String> flightNos) {
            FlightNos = flightNos;
        }
    }
}
