/*
 * Holds the cost breakdown for a meal order and the payment methods on offer. getDefaultPayType
 * picks which payment method to preselect. getPriceGroupsList turns the food total and service
 * charge into a single price group for display. getPaymentInfos never returns null, although the
 * empty list it returns for a missing value is not kept.
 */
package com.base.app.core.model.entity.meals;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.util.HsUtil;
import com.custom.util.ResUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MealsChargeInfoEntity implements Serializable {

    private double TradeAmount;  //餐食总金额
    private double ServiceCharge;//服务费
    private double TotalPrice;//总付款金额
    private double CompanyPayPrice;//公司支付的部分
    private double ExceedStandardPayPrice;//超标支付的部分
    private boolean IsSupportExceedStandardPay;
    private List<PayTypeEntity> PaymentInfos;

    /**
     * 获取默认支付方式：优先取选中项，否则取第一项，无支付方式时返回个人支付
     *
     * @return PayTypeEntity
     */
    public PayTypeEntity getDefaultPayType() {
        // Picks the first checked method, else the first in the list. For example, with [A
        // unchecked, B checked, C checked] it returns B, and with none checked it returns A.
        if (PaymentInfos != null && PaymentInfos.size() > 0) {
            for (PayTypeEntity payType : PaymentInfos) {
                if (payType.isChecked())
                    return payType;
            }
            return PaymentInfos.get(0);
        } else {
            // With no methods available, a personal-payment entry is built fresh on every call and
            // is not added to PaymentInfos.
            return new PayTypeEntity(2, ResUtils.getStr(R.string.PersonalPayment));
        }
    }

    /**
     * 费用
     */
    public List<PriceGroupEntity> getPriceGroupsList() {
        // Builds one group with an empty title and two rows, food total from TradeAmount and
        // service fee from ServiceCharge, each formatted by HsUtil.showPriceToStr. TotalPrice,
        // CompanyPayPrice and ExceedStandardPayPrice are not shown in it.
        List<PriceGroupEntity> priceGroupList = new ArrayList<>();
        PriceGroupEntity priceGroupEntity = new PriceGroupEntity("");
        List<PriceDetailsEntity> priceDetails = new ArrayList<>();
        priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.FoodTotalPrice), HsUtil.showPriceToStr(TradeAmount)));
        priceDetails.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), HsUtil.showPriceToStr(ServiceCharge)));
        priceGroupEntity.setChargeList(priceDetails);
        priceGroupList.add(priceGroupEntity);
        return priceGroupList;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }


    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public boolean isSupportExceedStandardPay() {
        return IsSupportExceedStandardPay;
    }

    public void setSupportExceedStandardPay(boolean supportExceedStandardPay) {
        IsSupportExceedStandardPay = supportExceedStandardPay;
    }

    public double getCompanyPayPrice() {
        return CompanyPayPrice;
    }

    public void setCompanyPayPrice(double companyPayPrice) {
        CompanyPayPrice = companyPayPrice;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }

    public List<PayTypeEntity> getPaymentInfos() {
        // The empty list is not stored, so items added to it are lost. Use setPaymentInfos to keep
        // changes.
        if (PaymentInfos == null) {
            return new ArrayList<>();
        }
        return PaymentInfos;
    }

    public void setPaymentInfos(List<PayTypeEntity> paymentInfos) {
        PaymentInfos = paymentInfos;
    }

    public double getTradeAmount() {
        return TradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        TradeAmount = tradeAmount;
    }
}
