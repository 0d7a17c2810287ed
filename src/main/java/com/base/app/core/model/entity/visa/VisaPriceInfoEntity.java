/*
 * Holds the visa fee, service charge and total for an order, and turns them into an
 * HsPriceGroupEntity for a price breakdown display. VisaOrderDetails reads getTotalPrice for its
 * order total.
 */
package com.base.app.core.model.entity.visa;

import com.base.app.core.R;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class VisaPriceInfoEntity {
    /** 签证费用 */
    private double Price;
    /** 服务费 */
    private double ServiceCharge;
    /** 总价 */
    private double TotalPrice;

    /**
     * 价格组装
     */
    public HsPriceGroupEntity buildPriceGroup() {

        // The group is titled with the TotalAmount app string and given label type 0.
        HsPriceGroupEntity globPrice = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.TotalAmount));

        globPrice.setLableType(0);

        // The header uses the stored TotalPrice rather than Price plus ServiceCharge. For example,
        // with Price 300 and ServiceCharge 50, the detail rows show 300 and 50 while the header
        // shows whatever TotalPrice holds.
        globPrice.setPrice(getTotalPrice());

        List<HsPriceItemEntity> itemList = new ArrayList<>();
        HsPriceItemEntity item;
        List<HsPriceDetailItemEntity> details;
        HsPriceDetailItemEntity detail;
        // A single item with label type 2 carries two detail rows, first the sales price and then
        // the service fee.
        item = new HsPriceItemEntity();
        details = new ArrayList<>();
        detail = new HsPriceDetailItemEntity(ResourceHelper.getAppString(R.string.SalesPrice), getPrice());
        details.add(detail);
        detail = new HsPriceDetailItemEntity(ResourceHelper.getAppString(R.string.MelvelinServiceFee), getServiceCharge());
        details.add(detail);
        item.setLableType(2);
        item.setItemsDetails(details);
        itemList.add(item);
        globPrice.setItemList(itemList);
        return globPrice;
    }

    public double getPrice() {
        return Price;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }
}
