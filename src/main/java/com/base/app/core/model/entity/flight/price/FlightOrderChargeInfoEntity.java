/*
 * Holds the charge breakdown of a flight order and turns it into display objects for a price
 * panel. buildPriceGroup makes one group headed by the total-amount string. That group shows
 * TotalPrice or a pending text, depending on IsDisplayAmount, and gets one row for each passenger,
 * insurance, preferential or service charge that is present. buildLxd separately builds the reward
 * rows from BookingRewards. Both methods only read fields filled through the setters, so the
 * setters must run before either is called, and each call builds new lists.
 */
package com.base.app.core.model.entity.flight.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.price.OrderChargeInfoEntity;
import com.base.app.core.model.entity.price.BookingRewardEntity;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class FlightOrderChargeInfoEntity {

    /**
     * Placed on the group only when IsDisplayAmount is true; buildPriceGroup takes it as stored
     * and does not compute it from the charge rows.
     */
    private double TotalPrice;
    private String LxdRewardDesc;
    private boolean IsDisplayAmount;
    private OrderChargeInfoEntity UnIssuedPriceInfo;
    private OrderChargeInfoEntity InsuranceCharge;
    private OrderChargeInfoEntity ServiceCharge;
    private OrderChargeInfoEntity PreferentialInfo;
    private OrderChargeInfoEntity AdultCharge;
    private OrderChargeInfoEntity ChildCharge;
    private OrderChargeInfoEntity InfantCharge;
    private List<BookingRewardEntity> BookingRewards;

    public HsPriceGroupEntity buildPriceGroup() {
        HsPriceGroupEntity entity = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.TotalAmount));
        // Label type 0 pairs the group with a numeric price and type 1 with a text value; each
        // branch sets only one of price or value.
        if (IsDisplayAmount) {
            entity.setLableType(0);
            entity.setPrice(TotalPrice);
        } else {
            entity.setLableType(1);
            entity.setValue(ResourceHelper.getAppString(R.string.Pending_4));
        }

        // Rows follow a fixed order regardless of which setters ran first: adult, child, infant,
        // insurance, preferential, service. A null charge is skipped rather than added as a blank
        // row. For example, with only AdultCharge and ServiceCharge set the list holds two rows,
        // adult then service. With none set the group gets an empty list, not null.
        List<HsPriceItemEntity> priceItemList = new ArrayList<>();
        if (AdultCharge != null) priceItemList.add(AdultCharge.getChargeInfo());
        if (ChildCharge != null) priceItemList.add(ChildCharge.getChargeInfo());
        if (InfantCharge != null) priceItemList.add(InfantCharge.getChargeInfo());
        if (InsuranceCharge != null) priceItemList.add(InsuranceCharge.getChargeInfo());
        if (PreferentialInfo != null) priceItemList.add(PreferentialInfo.getChargeInfo());
        if (ServiceCharge != null) priceItemList.add(ServiceCharge.getChargeInfo());

        entity.setItemList(priceItemList);

        return entity;
    }

    /**
     * Returns an empty list when BookingRewards is null or empty, so callers never get null.
     * Otherwise it returns two items: first one built with an empty title, then one titled with
     * the after-booking delivery string. The second item's details list each reward's name and
     * value in the order of BookingRewards.
     */
    public List<HsPriceItemEntity> buildLxd() {
        List<HsPriceItemEntity> items = new ArrayList<>();

        if (BookingRewards != null && BookingRewards.size() > 0) {
            items.add(new HsPriceItemEntity(""));

            HsPriceItemEntity item = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.DeliveryAfterSuccessfulBooking));

            List<HsPriceDetailItemEntity> itemsDetail = new ArrayList<>();
            for (BookingRewardEntity e : BookingRewards) {
                HsPriceDetailItemEntity de = new HsPriceDetailItemEntity(e.getName(), e.getValue());
                // Only rewards whose type is 0 get detail item type 6; other types keep whatever
                // the detail constructor set.
                if (e.getBookingRewardType() == 0) {
                    de.setItemType(6);
                }

                itemsDetail.add(de);
            }

            item.setItemsDetails(itemsDetail);
            items.add(item);
        }

        return items;
    }

    public List<BookingRewardEntity> getBookingRewards() {
        return BookingRewards;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public boolean isDisplayAmount() {
        return IsDisplayAmount;
    }

    public OrderChargeInfoEntity getUnIssuedPriceInfo() {
        return UnIssuedPriceInfo;
    }

    public OrderChargeInfoEntity getInsuranceCharge() {
        return InsuranceCharge;
    }

    public OrderChargeInfoEntity getPreferentialInfo() {
        return PreferentialInfo;
    }

    public OrderChargeInfoEntity getServiceCharge() {
        return ServiceCharge;
    }

    public OrderChargeInfoEntity getAdultCharge() {
        return AdultCharge;
    }

    public OrderChargeInfoEntity getChildCharge() {
        return ChildCharge;
    }

    public OrderChargeInfoEntity getInfantCharge() {
        return InfantCharge;
    }

    public void setUnIssuedPriceInfo(OrderChargeInfoEntity unIssuedPriceInfo) {
        UnIssuedPriceInfo = unIssuedPriceInfo;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setDisplayAmount(boolean displayAmount) {
        IsDisplayAmount = displayAmount;
    }

    public void setInsuranceCharge(OrderChargeInfoEntity insuranceCharge) {
        InsuranceCharge = insuranceCharge;
    }

    public void setPreferentialInfo(OrderChargeInfoEntity preferentialInfo) {
        PreferentialInfo = preferentialInfo;
    }

    public void setServiceCharge(OrderChargeInfoEntity serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public void setAdultCharge(OrderChargeInfoEntity adultCharge) {
        AdultCharge = adultCharge;
    }

    public void setChildCharge(OrderChargeInfoEntity childCharge) {
        ChildCharge = childCharge;
    }

    public void setInfantCharge(OrderChargeInfoEntity infantCharge) {
        InfantCharge = infantCharge;
    }

    public void setBookingRewards(List<BookingRewardEntity> bookingRewards) {
        BookingRewards = bookingRewards;
    }

    public String getLxdRewardDesc() {
        return LxdRewardDesc;
    }

    public void setLxdRewardDesc(String lxdRewardDesc) {
        LxdRewardDesc = lxdRewardDesc;
    }
}
