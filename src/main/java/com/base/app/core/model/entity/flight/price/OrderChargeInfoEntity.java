/*
 * Holds a charge breakdown made of a total, a title charge and a list of detail charges. It
 * converts that breakdown into the HsPriceItemEntity form, wrapping each detail charge in an
 * HsPriceDetailItemEntity.
 */
package com.base.app.core.model.entity.flight.price;

import com.base.app.core.model.entity.order.price.OrderChargeItemEntity;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderChargeInfoEntity {

    private double TotalPrice;

    private OrderChargeItemEntity TitleCharge;

    private List<OrderChargeItemEntity> DetailCharges;

    /**
     * Builds a new entity on every call and does not read TotalPrice. A null or empty
     * DetailCharges yields an empty details list rather than null, and detail items keep their
     * list order.
     */
    public HsPriceItemEntity getChargeInfo() {
        HsPriceItemEntity entity = new HsPriceItemEntity(TitleCharge);

        List<HsPriceDetailItemEntity> list = new ArrayList<>();

        if (DetailCharges != null && DetailCharges.size() > 0) {
            for (OrderChargeItemEntity item : DetailCharges) {
                list.add(new HsPriceDetailItemEntity(item));
            }
        }
        entity.setItemsDetails(list);

        return entity;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public OrderChargeItemEntity getTitleCharge() {
        return TitleCharge;
    }

    public void setTitleCharge(OrderChargeItemEntity titleCharge) {
        TitleCharge = titleCharge;
    }

    public List<OrderChargeItemEntity> getDetailCharges() {
        return DetailCharges;
    }

    public void setDetailCharges(List<OrderChargeItemEntity> detailCharges) {
        DetailCharges = detailCharges;
    }
}
