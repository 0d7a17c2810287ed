/*
 * Holds one payment record and turns it into display rows. getPayInfoDetails builds at most three
 * OrderCellInfoEntity rows in a fixed order, payment way, serial number, then time, adding each
 * only when its text is non-empty, so an empty record gives an empty list. getPayWayInfo supplies
 * the first row by joining PayWay and PayPrice. Title and PayStatus are carried but not used to
 * build rows.
 */
package com.base.app.core.model.entity.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.menu.OrderCellInfoEntity;
import com.base.app.core.util.TravelUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 付款信息实体
 */
public class PayInfoEntity {

    private String Title;// 标题
    private String PayWay;// 付款渠道
    private String PayTime;// 付款时间
    private String PayNo;// 付款单号
    private int PayStatus;
    private double PayPrice;                    //付款金额

    public PayInfoEntity() {
    }

    /**
     * Each call builds a new list from the current fields. Example: PayWay "Card", PayPrice 0,
     * PayNo empty, PayTime set gives two rows, "Card" and the time.
     */
    public List<OrderCellInfoEntity> getPayInfoDetails() {
        List<OrderCellInfoEntity> list = new ArrayList<>();

        String payWayInfo = getPayWayInfo();
        if (StringUtils.isNotEmpty(payWayInfo))
            list.add(new OrderCellInfoEntity(1, ResourceHelper.getAppString(R.string.OnlinePayment), payWayInfo));

        if (StringUtils.isNotEmpty(PayNo))
            list.add(new OrderCellInfoEntity(1, ResourceHelper.getAppString(R.string.PaymentSerialNumber), PayNo));

        if (StringUtils.isNotEmpty(PayTime))
            list.add(new OrderCellInfoEntity(1, ResourceHelper.getAppString(R.string.PaymentTime), PayTime));

        return list;
    }


    public String getPayNo() {
        return PayNo;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public String getPayTime() {
        return PayTime;
    }

    public String getPayWay() {
        return PayWay;
    }

    /**
     * Example: PayWay "Card" and PayPrice 50 give "Card " + formatPrice(50); a price of 0 or less
     * gives just "Card"; no way and price 50 gives formatPrice(50); no way and no positive price
     * gives "", which makes getPayInfoDetails skip that row.
     */
    public String getPayWayInfo() {
        if (StringUtils.isNotEmpty(PayWay) && PayPrice > 0)
            return PayWay + " " + TravelUtils.formatPrice(PayPrice);
        else if (StringUtils.isNotEmpty(PayWay))
            return PayWay;
        else if (PayPrice > 0)
            return TravelUtils.formatPrice(PayPrice);
        else return "";
    }

    public String getTitle() {
        return Title;
    }

    public void setPayNo(String payNo) {
        PayNo = payNo;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
