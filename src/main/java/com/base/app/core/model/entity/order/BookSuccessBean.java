/*
 * Carries one finished booking from the booking screen onward: the business type fixed at
 * construction, the saved order ids, passenger and vetting details, and one Segment per booked
 * leg. getOrderIds creates its list on first use, so getOrderID and getLastOrderID read the same
 * list and never meet null. Each Segment turns its name, number and departure date into one
 * display line through getSegmentInfo, which relies on getDepartDateDisplay to map a missing date
 * to an empty string.
 */
package com.base.app.core.model.entity.order;

import com.base.hs.configlayer.options.BusinessOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * What a booking screen hands to the booking-success and payment screens (as JSON): the saved
 * orders, the passengers and one line per booked segment.
 */
public class BookSuccessBean {
    /**
     * Set once by the constructor but can be changed by setBusinessType; isHotel compares it
     * against the two BusinessOptions hotel constants.
     */
    private int businessType;
    private String displayStatusName;
    /**
     * Null until getOrderIds first runs or setOrderIds is called; setOrderIds(null) is tolerated
     * because the getter then builds a new empty list.
     */
    private List<String> orderIds;
    private String orderNumber;
    private String routeName;
    private String passenger;
    private int passengerCount;
    private boolean isVetting;
    private int travelType;
    private boolean isBookRecommend;
    private int orderQuantity;
    private List<Segment> segment;

    public BookSuccessBean(int businessType) {
        this.businessType = businessType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Hotel bookings (types 2 and 11) show the hotel and the check-in date per segment.
     */
    public boolean isHotel() {
        return businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel;
    }

    public String getDisplayStatusName() {
        return displayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        this.displayStatusName = displayStatusName;
    }

    public List<String> getOrderIds() {
        // The new list is stored in the field, so ids a caller adds to the returned list are seen
        // by later calls of getOrderID and getLastOrderID.
        if (orderIds == null) {
            orderIds = new ArrayList<>();
        }
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    /**
     * The first order's id, or "" when there is none.
     */
    public String getOrderID() {
        // Reading through getOrderIds instead of the field turns a null list into "" rather than a
        // NullPointerException; for ids [A, B] this returns A.
        List<String> ids = getOrderIds();
        return ids.isEmpty() ? "" : ids.get(0);
    }

    /**
     * The last order's id, or "" when there is none.
     */
    public String getLastOrderID() {
        List<String> ids = getOrderIds();
        // The empty check runs first, so size() - 1 is never -1; for [A, B] this returns B, and
        // for a single [A] both this and getOrderID return A.
        return ids.isEmpty() ? "" : ids.get(ids.size() - 1);
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getPassenger() {
        return passenger;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public boolean isVetting() {
        return isVetting;
    }

    public void setVetting(boolean vetting) {
        isVetting = vetting;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public boolean isBookRecommend() {
        return isBookRecommend;
    }

    public void setBookRecommend(boolean bookRecommend) {
        isBookRecommend = bookRecommend;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public List<Segment> getSegment() {
        // Unlike orderIds, this list is not created on demand and is null until setSegment is
        // called.
        return segment;
    }

    public void setSegment(List<Segment> segment) {
        this.segment = segment;
    }

    /**
     * One booked segment: its route or city name, the flight/train/bus number or hotel name, and
     * the departure or check-in date.
     */
    public static class Segment {
        private String name;
        private String number;
        private String departDate;
        private String logoUrl;
        private String arrivalDate;
        private String departCityCode;
        private String departAirportCode;
        private String arriveCityCode;
        private String arriveAirportCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public void setDepartCityCode(String departCityCode) {
            this.departCityCode = departCityCode;
        }

        public void setDepartAirportCode(String departAirportCode) {
            this.departAirportCode = departAirportCode;
        }

        public void setArriveCityCode(String arriveCityCode) {
            this.arriveCityCode = arriveCityCode;
        }

        public void setArriveAirportCode(String arriveAirportCode) {
            this.arriveAirportCode = arriveAirportCode;
        }

        public String getDepartDateDisplay() {
            // Mapping null to "" lets getSegmentInfo treat a missing date like any other blank
            // part.
            return departDate != null ? departDate : "";
        }

        /**
         * Name, number and date on one line, skipping the empty ones.
         */
        public String getSegmentInfo() {
            StringBuilder builder = new StringBuilder();
            // Parts are always taken in the order name, number, date.
            for (String part : new String[]{name, number, getDepartDateDisplay()}) {
                // Null and whitespace-only parts are skipped and kept parts are trimmed, so name "
                // A ", number null and date "B" give "A  B".
                if (part != null && !part.trim().isEmpty()) {
                    if (builder.length() > 0) {
                        // The two-space separator goes only between kept parts, so there is no
                        // leading separator, and all-blank parts give "".
                        builder.append("  ");
                    }
                    builder.append(part.trim());
                }
            }
            return builder.toString();
        }
    }
}
