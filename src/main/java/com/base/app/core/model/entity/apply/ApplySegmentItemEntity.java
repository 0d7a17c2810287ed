/*
 * Flattens an OA segment or hotel into display text: slash-joined city names, a date range and a
 * total amount. Which city fields get filled depends on the constructor and the business type. A
 * null source leaves every field at null or 0.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.model.entity.oa.OAHotelEntity;
import com.base.app.core.model.entity.oa.OASegmentEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;

import app.util.StringUtils;
import com.base.hs.configlayer.options.BusinessOptions;

public class ApplySegmentItemEntity {
    private String arrivalCities;
    private String departCities;
    private String dateRange;
    private double totalAmount;
    private String cities;

    public <T extends OAOrderItemInterface> ApplySegmentItemEntity(int businessType, OASegmentEntity segment) {
        if (segment != null) {
            // Car segments fill only cities. Any other business fills departCities from
            // getCitieList(1) and arrivalCities from getCitieList(2) and leaves cities null, so
            // readers must check the field that matches the type.
            if (businessType == BusinessOptions.Car) {
                cities = StringUtils.joinNonEmpty("/", segment.getOACityList());
            } else {
                this.departCities = StringUtils.joinNonEmpty("/", segment.getCitieList(1));
                this.arrivalCities = StringUtils.joinNonEmpty("/", segment.getCitieList(2));
            }
            this.dateRange = segment.getDateRange();
            // The amount is copied once; later changes to the segment do not reach this object.
            this.totalAmount = segment.getTotalAmount();
        }
    }

    public String getArrivalCities() {
        return arrivalCities;
    }

    public String getCities() {
        return cities;
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getDepartCities() {
        return departCities;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setArrivalCities(String arrivalCities) {
        this.arrivalCities = arrivalCities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setDepartCities(String departCities) {
        this.departCities = departCities;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The hotel form fills cities the way the car branch does and leaves departCities and
     * arrivalCities null.
     */
    public <T extends OAOrderItemInterface> ApplySegmentItemEntity(OAHotelEntity segment) {
        if (segment != null) {
            this.cities = StringUtils.joinNonEmpty("/", segment.getOACityList());
            this.dateRange = segment.getDateRange();
            this.totalAmount = segment.getTotalAmount();
        }
    }
}
