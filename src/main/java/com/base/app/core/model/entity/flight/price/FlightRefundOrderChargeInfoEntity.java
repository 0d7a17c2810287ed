/*
 * Builds the refund-amount price group for a flight refund from two nested charge records.
 * IssueChargeInfo supplies the ticket-amount row through getIssueChargeInfo, and RefundChargeInfo
 * supplies the deduction row through getRefundPriceInfo. The two nested objects share a type but
 * each is shown through a different view.
 */
package com.base.app.core.model.entity.flight.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class FlightRefundOrderChargeInfoEntity {
    private double RefundTotalPrice;
    private boolean IsDisplayAmount;

    private FlightRefundChargeInfoEntity RefundChargeInfo;
    private FlightRefundChargeInfoEntity IssueChargeInfo;

    public HsPriceGroupEntity buildPriceGroup() {
        List<HsPriceItemEntity> priceItemList = new ArrayList<>();
        // Rows go issue first, then refund, and each is skipped when null; with both present the
        // group holds the ticket-amount row above the deduction row.
        if (IssueChargeInfo != null) priceItemList.add(IssueChargeInfo.getIssueChargeInfo());
        if (RefundChargeInfo != null) priceItemList.add(RefundChargeInfo.getRefundPriceInfo());

        HsPriceGroupEntity entity = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.RefundAmount));
        // The group price is RefundTotalPrice as stored, not derived from the nested totals; when
        // IsDisplayAmount is false the pending text replaces it.
        if (IsDisplayAmount) {
            entity.setLableType(0);
            entity.setPrice(RefundTotalPrice);
        } else {
            entity.setLableType(1);
            entity.setValue(ResourceHelper.getAppString(R.string.Pending_4));
        }

        entity.setItemList(priceItemList);

        return entity;
    }

    public FlightRefundChargeInfoEntity getRefundChargeInfo() {
        return RefundChargeInfo;
    }

    public FlightRefundChargeInfoEntity getIssueChargeInfo() {
        return IssueChargeInfo;
    }

    public double getRefundTotalPrice() {
        return RefundTotalPrice;
    }

    public boolean isDisplayAmount() {
        return IsDisplayAmount;
    }

    public void setRefundChargeInfo(FlightRefundChargeInfoEntity refundChargeInfo) {
        RefundChargeInfo = refundChargeInfo;
    }

    public void setIssueChargeInfo(FlightRefundChargeInfoEntity issueChargeInfo) {
        IssueChargeInfo = issueChargeInfo;
    }

    public void setRefundTotalPrice(double refundTotalPrice) {
        RefundTotalPrice = refundTotalPrice;
    }

    public void setDisplayAmount(boolean displayAmount) {
        IsDisplayAmount = displayAmount;
    }
}
