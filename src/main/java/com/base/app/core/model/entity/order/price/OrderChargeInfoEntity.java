/*
 * Holds an order's combined charges as a title line, a list of detail lines and a separate
 * TotalPrice. getChargeInfo turns the title and detail lines into one HsPriceItemEntity with its
 * detail rows for display. TotalPrice plays no part in that conversion and is never checked
 * against the lines.
 */
package com.base.app.core.model.entity.order.price;

import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合费用
 */

public class OrderChargeInfoEntity {

    private List<OrderChargeItemEntity> DetailCharges;       //价格明细
    private OrderChargeItemEntity       TitleCharge;         //价格名字与总和
    private double                      TotalPrice;          //总缴费

    /**
     * TitleCharge is passed to the HsPriceItemEntity constructor without a null check. Each detail
     * line is then converted in list order and the result is attached. A null or empty
     * DetailCharges still sets an empty detail list rather than leaving it unset.
     */
    public HsPriceItemEntity getChargeInfo(){
        HsPriceItemEntity priceEntity = new HsPriceItemEntity(TitleCharge);
        List<HsPriceDetailItemEntity> detailEntityList = new ArrayList<>();
        if (DetailCharges != null && DetailCharges.size() > 0) {
            for (OrderChargeItemEntity chargeItemEntity : DetailCharges) {
                HsPriceDetailItemEntity detailEntity = new HsPriceDetailItemEntity(chargeItemEntity);
                detailEntityList.add(detailEntity);
            }
        }
        priceEntity.setItemsDetails(detailEntityList);
        return priceEntity;
    }

    public List<OrderChargeItemEntity> getDetailCharges() {
        return DetailCharges;
    }

    public OrderChargeItemEntity getTitleCharge() {
        return TitleCharge;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setDetailCharges(List<OrderChargeItemEntity> DetailCharges) {
        this.DetailCharges = DetailCharges;
    }

    public void setTitleCharge(OrderChargeItemEntity TitleCharge) {
        this.TitleCharge = TitleCharge;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }
}
