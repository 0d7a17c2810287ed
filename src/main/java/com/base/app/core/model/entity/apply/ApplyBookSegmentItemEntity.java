/*
 * Turns one OA hotel or route segment into display values for a booking row: cities joined with
 * "/", a date range and the total amount. The hotel constructor fills only the combined cities;
 * the segment constructor fills them for BusinessOptions.Car and fills departure and arrival
 * cities for any other type. A null source leaves every string null and the amount 0.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.model.entity.oa.OAHotelEntity;
import com.base.app.core.model.entity.oa.OASegmentEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;
import com.base.hs.configlayer.options.BusinessOptions;
import com.custom.util.StrUtil;

/**
 * 申请单预订行程段
 */

public class ApplyBookSegmentItemEntity {

    private String cities;// 行程城市，用于车，酒店
    private String departCities;// 出发城市
    private String arrivalCities;// 到达城市
    private String dateRange;// 行程日期
    private double totalAmount;// 当前行程总费用

    // 酒店
    public <T extends OAOrderItemInterface> ApplyBookSegmentItemEntity(OAHotelEntity oaHotelEntity) {
        if (oaHotelEntity != null) {
            // Departure and arrival cities stay null on this path.
            this.cities = StrUtil.joinStrNotEmpty("/", oaHotelEntity.getOACityList());
            this.dateRange = oaHotelEntity.getDateRange();
            this.totalAmount = oaHotelEntity.getTotalAmount();
        }
    }

    // 车，机票，火车
    public <T extends OAOrderItemInterface> ApplyBookSegmentItemEntity(int businessType, OASegmentEntity segmentEntity) {
        if (segmentEntity != null) {
            // 14：用车
            if (businessType == BusinessOptions.Car) {
                this.cities = StrUtil.joinStrNotEmpty("/", segmentEntity.getOACityList());
            } else {
                // The list from getCitieList(1) fills departCities and the one from
                // getCitieList(2) fills arrivalCities, each joined with "/", and cities stays null
                // here.
                this.departCities = StrUtil.joinStrNotEmpty("/", segmentEntity.getCitieList(1));
                this.arrivalCities = StrUtil.joinStrNotEmpty("/", segmentEntity.getCitieList(2));
            }
            // The date range and the amount are copied for every type, car included.
            this.dateRange = segmentEntity.getDateRange();
            this.totalAmount = segmentEntity.getTotalAmount();
        }
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getDepartCities() {
        return departCities;
    }

    public void setDepartCities(String departCities) {
        this.departCities = departCities;
    }

    public String getArrivalCities() {
        return arrivalCities;
    }

    public void setArrivalCities(String arrivalCities) {
        this.arrivalCities = arrivalCities;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }
}
