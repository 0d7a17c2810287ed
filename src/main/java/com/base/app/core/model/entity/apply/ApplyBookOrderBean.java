/*
 * Holds one order, of any product, in the common shape that an apply form's booking list shows:
 * ids, total price, name, address, description, a DiDi source flag and its segments. The bean
 * itself does no conversion. Each segment turns its raw departTime string into display text
 * through DateHelper, and decides from its two cities whether a DiDi row shows one city or a
 * from-to pair.
 */
package com.base.app.core.model.entity.apply;

import app.checkin.DateHelper;
import app.util.StringUtils;

import java.util.List;

/**
 * The common form an order of any product takes in an apply form's booking
 * list (OAOrderItemInterface.getOAOrderItem), with the order's segments.
 */
public class ApplyBookOrderBean {
    private String orderID;
    private String orderNumber;
    private double totalPrice;
    private String name;
    private String address;
    private String desc;
    private boolean diDiSource;
    /**
     * Returned as set, so getSegments gives null until a list is stored.
     */
    private List<OAOrderSegmentEntity> segments;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isDiDiSource() {
        return diDiSource;
    }

    public void setDiDiSource(boolean diDiSource) {
        this.diDiSource = diDiSource;
    }

    public List<OAOrderSegmentEntity> getSegments() {
        return segments;
    }

    public void setSegments(List<OAOrderSegmentEntity> segments) {
        this.segments = segments;
    }

    /**
     * One leg of the order: where it departs, where it arrives and when it departs.
     */
    public static class OAOrderSegmentEntity {
        private String departureCity;
        private String arrivalCity;
        private String departTime;

        public String getDepartureCity() {
            return departureCity;
        }

        public void setDepartureCity(String departureCity) {
            this.departureCity = departureCity;
        }

        public String getArrivalCity() {
            return arrivalCity;
        }

        public void setArrivalCity(String arrivalCity) {
            this.arrivalCity = arrivalCity;
        }

        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        /**
         * Month-day and hour-minute without the year, from departTime through DateHelper;
         * getDepartTimeYMDHM puts the year in front.
         */
        public String getDepartTimeDesc() {
            return DateHelper.formatDateString(departTime, "MM-dd HH:mm");
        }

        public String getDepartTimeYMDHM() {
            return DateHelper.formatDateString(departTime, "yyyy-MM-dd HH:mm");
        }

        // The two are read only for a DiDi order's segment: one city when both ends are the same city.
        public boolean showDiDiSingleCity() {
            // True when isEqualOrBothEmpty holds for the two cities and departureCity is not
            // empty.
            return StringUtils.isEqualOrBothEmpty(departureCity, arrivalCity) && StringUtils.isNotEmpty(departureCity);
        }

        /**
         * Exactly the negation of the first test above, so it is never true together with
         * showDiDiSingleCity. When the cities pass isEqualOrBothEmpty but departureCity is empty,
         * both are false and neither layout applies.
         */
        public boolean showDiDiFromToCity() {
            return !StringUtils.isEqualOrBothEmpty(departureCity, arrivalCity);
        }
    }
}
