/*
 * Holds the airline change-charge response: booking rewards, a flag for whether amounts may be
 * shown, the service charge, the total, and one OrderChargeInfoEntity each for adults, children
 * and infants. FlightChargeResult's constructor copies all seven of these values, so a field added
 * here is not carried over unless that constructor copies it too.
 */
package com.base.app.core.model.entity.flight.price;

import com.base.app.core.model.entity.order.price.OrderChargeInfoEntity;
import com.base.app.core.model.entity.price.BookingRewardEntity;

import java.util.List;

/**
 * 航司改签 成人 儿童 婴儿 服务费的数据bean
 */

public class FlightChangeChargeResult {

    private List<BookingRewardEntity> BookingRewards;//下单奖励
    private boolean IsDisplayAmount;//是否显示金额mark
    private double ServiceCharge;//服务费
    private double TotalPrice;//总价格
    private OrderChargeInfoEntity AdultChargeInfo;//成人
    private OrderChargeInfoEntity ChildChargeInfo;//儿童
    private OrderChargeInfoEntity InfantChargeInfo;//婴儿

    public OrderChargeInfoEntity getAdultChargeInfo() {
        return AdultChargeInfo;
    }

    public List<BookingRewardEntity> getBookingRewards() {
        return BookingRewards;
    }

    public OrderChargeInfoEntity getChildChargeInfo() {
        return ChildChargeInfo;
    }

    public OrderChargeInfoEntity getInfantChargeInfo() {
        return InfantChargeInfo;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    /**
     * The getter is named isDisplayAmount and the setter setDisplayAmount; FlightChargeResult
     * reads the flag through this getter.
     */
    public boolean isDisplayAmount() {
        return IsDisplayAmount;
    }

    public void setAdultChargeInfo(OrderChargeInfoEntity adultChargeInfo) {
        AdultChargeInfo = adultChargeInfo;
    }

    public void setBookingRewards(List<BookingRewardEntity> bookingRewards) {
        BookingRewards = bookingRewards;
    }

    public void setChildChargeInfo(OrderChargeInfoEntity childChargeInfo) {
        ChildChargeInfo = childChargeInfo;
    }

    public void setDisplayAmount(boolean displayAmount) {
        IsDisplayAmount = displayAmount;
    }

    public void setInfantChargeInfo(OrderChargeInfoEntity infantChargeInfo) {
        InfantChargeInfo = infantChargeInfo;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }
}
