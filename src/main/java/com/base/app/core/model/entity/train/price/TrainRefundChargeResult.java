/*
 * Holds the charges of a train ticket refund and builds the refund-amount group for display.
 * buildPriceGroup lists the issued charge entry before the refund charge entry and skips either
 * one when it is null. IsDisplayAmount decides whether the header shows RefundTotalPrice as a
 * number or shows a pending text instead.
 */
package com.base.app.core.model.entity.train.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.price.OrderChargeInfoEntity;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

/**
 * @Description: 火车退票费用
 */
public class TrainRefundChargeResult {

    private OrderChargeInfoEntity IssuedChargeInfo;
    private OrderChargeInfoEntity RefundChargeInfo;
    /**
     * Shown in the group header only while IsDisplayAmount is true.
     */
    private double RefundTotalPrice;
    private boolean IsDisplayAmount;

    public HsPriceGroupEntity buildPriceGroup() {
        List<HsPriceItemEntity> priceList = new ArrayList<>();
        // With both infos null the group still gets its header, but its item list is empty.
        if (IssuedChargeInfo != null) {
            priceList.add(IssuedChargeInfo.getChargeInfo());
        }
        if (RefundChargeInfo != null) {
            priceList.add(RefundChargeInfo.getChargeInfo());
        }
        HsPriceGroupEntity priceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString( R.string.RefundAmount));
        // When this is false, label type 1 with a text value replaces the price, so
        // RefundTotalPrice is not read. The item list is attached in both cases.
        if (IsDisplayAmount) {
            priceGroup.setLableType(0);
            priceGroup.setPrice(RefundTotalPrice);
        } else {
            priceGroup.setLableType(1);
            priceGroup.setValue(ResourceHelper.getAppString( R.string.Pending_4));
        }
        priceGroup.setItemList(priceList);
        return priceGroup;
    }

    public OrderChargeInfoEntity getIssuedChargeInfo() {
        return IssuedChargeInfo;
    }

    public OrderChargeInfoEntity getRefundChargeInfo() {
        return RefundChargeInfo;
    }

    public double getRefundTotalPrice() {
        return RefundTotalPrice;
    }

    public boolean isDisplayAmount() {
        return IsDisplayAmount;
    }

    public void setDisplayAmount(boolean displayAmount) {
        IsDisplayAmount = displayAmount;
    }

    public void setIssuedChargeInfo(OrderChargeInfoEntity IssuedChargeInfo) {
        this.IssuedChargeInfo = IssuedChargeInfo;
    }

    public void setRefundChargeInfo(OrderChargeInfoEntity RefundChargeInfo) {
        this.RefundChargeInfo = RefundChargeInfo;
    }

    public void setRefundTotalPrice(double RefundTotalPrice) {
        this.RefundTotalPrice = RefundTotalPrice;
    }

}
