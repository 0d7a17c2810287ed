/*
 * Holds one list of charges with a total and offers two price-row views of it: getIssueChargeInfo
 * for the ticket amount and getRefundPriceInfo for the deduction. The method a caller picks
 * decides how TotalPrice and IsDisplayAmount appear, while the same ChargeList supplies the
 * details in both. Neither method writes to the fields, so both can be called repeatedly on the
 * same object.
 */
package com.base.app.core.model.entity.flight.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.price.OrderChargeItemEntity;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class FlightRefundChargeInfoEntity {
    private double TotalPrice;
    /**
     * Only getRefundPriceInfo reads this flag; getIssueChargeInfo ignores it.
     */
    private boolean IsDisplayAmount;

    private List<OrderChargeItemEntity> ChargeList;

    /**
     * The ticket-amount row always carries TotalPrice, whatever IsDisplayAmount is. Each detail
     * copies unit type (the default unit 1 as 0, a plain price), title, amount, count, amount
     * prefix and description from its charge. A null or empty ChargeList gives no details.
     */
    public HsPriceItemEntity getIssueChargeInfo() {
        HsPriceItemEntity entity = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.TicketAmount), TotalPrice);

        List<HsPriceDetailItemEntity> detailItemEntityList = new ArrayList<>();
        if (ChargeList != null && ChargeList.size() > 0) {
            for (OrderChargeItemEntity e : ChargeList) {
                HsPriceDetailItemEntity item = new HsPriceDetailItemEntity(e.getUnitType() == 1 ? 0 : e.getUnitType(), e.getTitle(), e.getAmount(), e.getCount());
                item.setPrefix(e.getPrefixForAmount());
                item.setSubTitle(e.getDescription());
                detailItemEntityList.add(item);
            }
        }

        entity.setItemsDetails(detailItemEntityList);

        return entity;
    }

    public HsPriceItemEntity getRefundPriceInfo() {
        HsPriceItemEntity entity = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.DeductionRequired));
        // When amounts are shown, the deduction is a numeric price with a minus prefix; for
        // example, TotalPrice 120 displays as price 120 with prefix "-". Otherwise label type 1
        // shows the text "--", and TotalPrice is left off the row.
        if (IsDisplayAmount) {
            entity.setLableType(0);
            entity.setPrefix("-");
            entity.setPrice(TotalPrice);
        } else {
            entity.setLableType(1);
            entity.setValue("--");
        }

        List<HsPriceDetailItemEntity> items = new ArrayList<>();
        if (ChargeList != null && ChargeList.size() > 0) {
            for (OrderChargeItemEntity e : ChargeList) {
                // Unlike getIssueChargeInfo, each charge is passed whole to the detail constructor
                // instead of having its fields copied one by one.
                items.add(new HsPriceDetailItemEntity(e));
            }
        }

        entity.setItemsDetails(items);

        return entity;
    }

    public List<OrderChargeItemEntity> getChargeList() {
        return ChargeList;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public boolean isDisplayAmount() {
        return IsDisplayAmount;
    }

    public void setChargeList(List<OrderChargeItemEntity> chargeList) {
        ChargeList = chargeList;
    }

    public void setDisplayAmount(boolean displayAmount) {
        IsDisplayAmount = displayAmount;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }
}
