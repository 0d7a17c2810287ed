/*
 * Holds a hotel booking's price data and turns it into display rows: nightly prices, service
 * charge, guarantee, taxes, the over-standard split between company and traveller, payment types
 * and cash coupons. getPriceGroupsList builds two groups, one row per night for room fees and one
 * group for the coupon discount, service fee and tax text. getDefaultPayType and
 * getExceedStandardPayType choose from PaymentInfos, and reSetCashCoupons clears coupon use counts
 * before HotelBookInitEntity rebuilds its used-coupon list.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.other.PricePerNightEntity;
import com.base.app.core.model.entity.intlHotel.HotelTaxesEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.voucher.VoucherEntity;
import com.base.app.core.util.HsUtil;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 酒店费用信息
 */
public class HotelChargeInfoEntity implements Serializable {
    private double AverageRate;
    private double TotalRate;
    private double ServiceCharge;
    /** 每天房价 */
    private List<PricePerNightEntity> PricePerNights;
    /** 保证金相关信息 */
    private GuaranteeInfoEntity GuaranteeInfo;
    /**
     * 酒店相关杂费
     */
    @SerializedName(alternate = "HotelTaxesDto", value = "HotelTaxes")
    private HotelTaxesEntity HotelTaxes;
    /**
     * 总的房间价格
     */
    private double TotalPrice;
    /**
     * 是否支持超标支付
     */
    private boolean IsSupportExceedStandardPay;
    /**
     * 超标部分公司支付价格
     */
    private double CompanyPayPrice;
    /**
     * 超标部分自己支付的价格
     */
    private double ExceedStandardPayPrice;
    // 支持的支付方式列表
    private List<PayTypeEntity> PaymentInfos;
    /**
     * 可使用现金券
     */
    private List<VoucherEntity> CashCoupons;
    /**
     * 使用现金券的总价格
     */
    private double CouponsPrice;
    /**
     * 实际支付总价
     */
    private double ActualTotalPrice;
    private int MaxUseCoupons;
    /** 优惠券使用列表 */
    private List<VoucherEntity> UseCoupons;

    /**
     * 重置现金券的使用数量
     */
    public void reSetCashCoupons() {
        // Null or empty lists are skipped; each voucher resets its own count through reSetUserNum.
        if (CashCoupons != null && CashCoupons.size() > 0) {
            for (VoucherEntity voucher : CashCoupons) {
                voucher.reSetUserNum();
            }
        }
    }

    /**
     * A missing GuaranteeInfo counts as no guarantee needed.
     */
    public boolean isNeedGuarantee() {
        return GuaranteeInfo != null && GuaranteeInfo.isNeedGuarantee();
    }

    //  获取默认优选支付方式
    public PayTypeEntity getDefaultPayType() {
        // The first entry flagged checked wins, otherwise the first entry: [A, B checked, C] gives
        // B, and [A, B, C] gives A.
        if (PaymentInfos != null && PaymentInfos.size() > 0) {
            for (PayTypeEntity tempPayEntity : PaymentInfos) {
                if (tempPayEntity.isChecked()) {
                    return tempPayEntity;
                }
            }

            return PaymentInfos.get(0);
        }

        // With no payment types at all, returns a new type with code 2 and the PersonalPayment
        // text; it is not added to PaymentInfos.
        return new PayTypeEntity(2, ResUtils.getStr(R.string.PersonalPayment));
    }

    // 获取自付支付方式
    public PayTypeEntity getExceedStandardPayType() {
        // Returns the first entry with pay type code 4, or null when none matches or the list is
        // null or empty, so callers must check for null.
        if (PaymentInfos != null && PaymentInfos.size() > 0) {
            for (PayTypeEntity tempPayEntity : PaymentInfos) {
                if (tempPayEntity.getPayType() == 4) {
                    return tempPayEntity;
                }
            }
        }
        return null;
    }

    /**
     * 获取价格分段
     */
    public List<PriceGroupEntity> getPriceGroupsList(int amount) {
        // amount and the constant 2 go only to the room-fee group and its nightly rows, not to the
        // fee rows. Exactly two groups come back on every call, even with no nights.
        List<PriceGroupEntity> list = new ArrayList<>();
        PriceGroupEntity prGroup1 = null;
        PriceGroupEntity prGroup =  null;
        List<PriceDetailsEntity> details = null;

        // 房费
        prGroup1 = new PriceGroupEntity(ResUtils.getStr(R.string.PriceHotel) + (HotelTaxes != null && HotelTaxes.isShowHotelTaxes() ? "(" + HotelTaxes.getTaxesName() + ")" : ""), amount, 2);
        // The room-fee title adds the taxes name in brackets only when taxes exist and are flagged
        // to show; each night yields one row from its getHotelTimeCMD value and price.
        details = new ArrayList<>();
        if (PricePerNights != null && PricePerNights.size() > 0) {
            for (PricePerNightEntity entity : PricePerNights) {
                details.add(new PriceDetailsEntity(entity.getHotelTimeCMD(), entity.getPrice(), amount, 2));
            }
        }
        prGroup1.setChargeList(details);
        list.add(prGroup1);

        // 杂费
        prGroup = new PriceGroupEntity("");
        // Second group, with an empty title; its service fee row is added on every call, even when
        // ServiceCharge is zero.
        details = new ArrayList<>();
        //  优惠券
        if (CouponsPrice != 0) {
            // Shown negated as a discount, e.g. a CouponsPrice of 30 gives a row of -30; skipped
            // only when exactly zero.
            details.add(new PriceDetailsEntity(ResUtils.getStr(R.string.Voucher),- CouponsPrice));
        }
        // 服务费
        details.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), HsUtil.showPriceToStr(ServiceCharge)));

        // 城市消费税等
        if (HotelTaxes != null && HotelTaxes.isShowHotelTaxes() && StrUtil.isNotEmpty(HotelTaxes.getTaxesDesc())) {
            // Only when taxes exist, are flagged to show and have a non-empty description; the row
            // has no amount and uses title colour 1.
            PriceDetailsEntity taxesEntity = new PriceDetailsEntity(HotelTaxes.getTaxesDesc(), "");
            taxesEntity.setTitleColor(1);
            details.add(taxesEntity);
        }
        prGroup.setChargeList(details);
        list.add(prGroup);
        return list;
    }

    public double getAverageRate() {
        return AverageRate;
    }

    public void setAverageRate(double averageRate) {
        AverageRate = averageRate;
    }

    public double getTotalRate() {
        return TotalRate;
    }

    public void setTotalRate(double totalRate) {
        TotalRate = totalRate;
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

    /**
     * Unlike getPaymentInfos, the empty list made here is stored in the field.
     */
    public List<PricePerNightEntity> getPricePerNights() {
        if (PricePerNights == null) {
            PricePerNights = new ArrayList<>();
        }
        return PricePerNights;
    }

    public void setPricePerNights(List<PricePerNightEntity> pricePerNights) {
        PricePerNights = pricePerNights;
    }

    public GuaranteeInfoEntity getGuaranteeInfo() {
        return GuaranteeInfo;
    }

    public void setGuaranteeInfo(GuaranteeInfoEntity guaranteeInfo) {
        GuaranteeInfo = guaranteeInfo;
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
        // A null list yields a new empty list that is not kept, so adding to it does not change
        // this object.
        return PaymentInfos == null ? new ArrayList<>() : PaymentInfos;
    }

    public void setPaymentInfos(List<PayTypeEntity> paymentInfos) {
        PaymentInfos = paymentInfos;
    }

    /**
     * May return null; reSetChargeInfo in HotelBookInitEntity checks for that before use.
     */
    public List<VoucherEntity> getCashCoupons() {
        return CashCoupons;
    }

    public void setCashCoupons(List<VoucherEntity> cashCoupons) {
        CashCoupons = cashCoupons;
    }

    public double getCouponsPrice() {
        return CouponsPrice;
    }

    public void setCouponsPrice(double couponsPrice) {
        CouponsPrice = couponsPrice;
    }

    public double getActualTotalPrice() {
        return ActualTotalPrice;
    }

    public void setActualTotalPrice(double actualTotalPrice) {
        ActualTotalPrice = actualTotalPrice;
    }

    public int getMaxUseCoupons() {
        return MaxUseCoupons;
    }

    public void setMaxUseCoupons(int maxUseCoupons) {
        MaxUseCoupons = maxUseCoupons;
    }

    public List<VoucherEntity> getUseCoupons() {
        return UseCoupons;
    }

    public void setUseCoupons(List<VoucherEntity> useCoupons) {
        UseCoupons = useCoupons;
    }

    public HotelTaxesEntity getHotelTaxes() {
        return HotelTaxes;
    }

    public void setHotelTaxes(HotelTaxesEntity hotelTaxes) {
        HotelTaxes = hotelTaxes;
    }
}
