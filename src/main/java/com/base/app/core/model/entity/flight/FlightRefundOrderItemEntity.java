/*
 * Describes one row of a refund order list: passenger, refund number, ticket, status, amounts,
 * refund date, booker and flight segments. The nested SegmentsEntity holds each segment's airline,
 * flight number, cities, airports, times and logo URL. getSegments never returns null, because it
 * creates and keeps an empty list on first read. SegmentsEntity.getDepartTimeYMDHM reformats the
 * departure time for display.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.widget.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightRefundOrderItemEntity {

    private String ID;
    private String PassengerName;
    /**
     * The accessors keep this exact spelling, getReFundNO and setReFundNO.
     */
    private String ReFundNO;
    private String TicketNo;
    /**
     * The status code and RefundStatusDesc are stored separately; no text is derived from the
     * code.
     */
    private int RefundStatus;
    private String RefundStatusDesc;
    /**
     * The accessors are getTotalprice and setTotalprice with a lowercase p; like
     * RefundToGuestAmount, the value is a double.
     */
    private double Totalprice;
    /**
     * Kept as a raw string; no formatted getter exists for it, unlike DepartDate in
     * SegmentsEntity.
     */
    private String RefundDate;
    private double RefundToGuestAmount;
    private String BookerName;
    private List<SegmentsEntity> Segments;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String PassengerName) {
        this.PassengerName = PassengerName;
    }

    public String getReFundNO() {
        return ReFundNO;
    }

    public void setReFundNO(String ReFundNO) {
        this.ReFundNO = ReFundNO;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setTicketNo(String TicketNo) {
        this.TicketNo = TicketNo;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public String getRefundStatusDesc() {
        return RefundStatusDesc;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        RefundStatusDesc = refundStatusDesc;
    }

    public double getTotalprice() {
        return Totalprice;
    }

    public void setTotalprice(double Totalprice) {
        this.Totalprice = Totalprice;
    }

    public String getRefundDate() {
        return RefundDate;
    }

    public void setRefundDate(String refundDate) {
        RefundDate = refundDate;
    }

    public double getRefundToGuestAmount() {
        return RefundToGuestAmount;
    }

    public void setRefundToGuestAmount(double RefundToGuestAmount) {
        this.RefundToGuestAmount = RefundToGuestAmount;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String BookerName) {
        this.BookerName = BookerName;
    }

    /**
     * On the first read of a null field, an empty list is stored, so adding to the returned list
     * changes this object.
     */
    public List<SegmentsEntity> getSegments() {
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<SegmentsEntity> Segments) {
        this.Segments = Segments;
    }

    /**
     * Static nested, so it can be created without an outer instance; each one is a single flight
     * segment of the row.
     */
    public static class SegmentsEntity {

        private String AirLine;
        private String FlightNo;
        private String DepartureCityName;
        /**
         * Airport codes sit beside the airport and city names, all plain strings with no
         * validation.
         */
        private String DepartAirportCode;
        private String DepartAirportName;
        private String DepartDate;
        private String ArrivalCityName;
        private String ArrivalAirportCode;
        private String ArrivalAirportName;
        private String ArrivalDate;
        private String AirLineLogoUrl;

        /**
         * Formats DepartDate with yyyy-MM-dd HH:mm on each call and stores nothing; DateUtils
         * decides what null or unparsable input yields. ArrivalDate has no such getter.
         */
        public String getDepartTimeYMDHM() {
            return DateUtils.convertForStr(DepartDate, "yyyy-MM-dd HH:mm");
        }

        public String getAirLine() {
            return AirLine;
        }

        public void setAirLine(String AirLine) {
            this.AirLine = AirLine;
        }

        public String getArrivalAirportCode() {
            return ArrivalAirportCode;
        }

        public void setArrivalAirportCode(String ArrivalAirportCode) {
            this.ArrivalAirportCode = ArrivalAirportCode;
        }

        public String getArrivalAirportName() {
            return ArrivalAirportName;
        }

        public void setArrivalAirportName(String arrivalAirportName) {
            ArrivalAirportName = arrivalAirportName;
        }

        public String getArrivalCityName() {
            return ArrivalCityName;
        }

        public void setArrivalCityName(String arrivalCityName) {
            ArrivalCityName = arrivalCityName;
        }

        public String getArrivalDate() {
            return ArrivalDate;
        }

        public void setArrivalDate(String ArrivalDate) {
            this.ArrivalDate = ArrivalDate;
        }

        public String getDepartAirportCode() {
            return DepartAirportCode;
        }

        public void setDepartAirportCode(String DepartAirportCode) {
            this.DepartAirportCode = DepartAirportCode;
        }

        public String getDepartAirportName() {
            return DepartAirportName;
        }

        public void setDepartAirportName(String departAirportName) {
            DepartAirportName = departAirportName;
        }

        public String getDepartureCityName() {
            return DepartureCityName;
        }

        public void setDepartureCityName(String departureCityName) {
            DepartureCityName = departureCityName;
        }

        public String getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(String DepartDate) {
            this.DepartDate = DepartDate;
        }

        public String getFlightNo() {
            return FlightNo;
        }

        public void setFlightNo(String FlightNo) {
            this.FlightNo = FlightNo;
        }

        public String getAirLineLogoUrl() {
            return AirLineLogoUrl;
        }

        public void setAirLineLogoUrl(String AirLineLogoUrl) {
            this.AirLineLogoUrl = AirLineLogoUrl;
        }
    }
}
