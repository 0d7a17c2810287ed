/*
 * Holds the outcome of a pre-booking check: the offered payment types, general check messages with
 * a result code, company, over-standard and payable amounts, a reason-code check result and an
 * application form type. Two lookups scan the payment list for the entry whose checked flag is
 * set. They differ only in what they return when no entry is checked. A formatter turns the raw
 * check messages into display lines. Everything else is a plain accessor, so the object keeps no
 * state beyond the values set on it.
 */
package com.base.app.core.model.entity;

import com.base.app.core.R;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.rank.CheckRankResult;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckBookingResult {
    private List<PayTypeEntity> PaymentInfos;

    private List<String> CommonCheckContents;
    private int CommonCheckResult;

    private double CompanyPayPrice;//公司支付金额
    private double ExceedStandardPayPrice;//超标支付金额
    private CheckRankResult CheckReasonCodeResult;
    private double PayPrice;

    private int ApplicationFormType;//申请单类型

    /**
     * Returns the first payment type whose isChecked is true, in list order. It returns null when
     * the list is null, empty or has no checked entry, so callers must handle null.
     */
    public PayTypeEntity getSelectPayType() {
        if (PaymentInfos != null && PaymentInfos.size() > 0) {
            for (PayTypeEntity item : PaymentInfos) {
                if (item.isChecked()) return item;
            }
        }
        return null;
    }

    /**
     * Runs the same scan as getSelectPayType but never returns null. With no checked entry it
     * builds a fresh PayTypeEntity with code 2 and the localized personal-payment label. That
     * fallback is a new object on each call and is not added to PaymentInfos, so marking it
     * checked does not change the list.
     */
    public PayTypeEntity getDefaultPayType() {
        if (PaymentInfos != null && PaymentInfos.size() > 0) {
            for (PayTypeEntity item : PaymentInfos) {
                if (item.isChecked()) return item;
            }
        }
        return new PayTypeEntity(2, ResUtils.getStr(R.string.PersonalPayment));
    }

    /**
     * Builds a new display list on each call and leaves CommonCheckContents untouched. A null or
     * empty source gives an empty list, and a single message is copied as it is. Two or more
     * messages are numbered from 1, so ["a", "b"] becomes ["1.a", "2.b"] while ["a"] stays ["a"].
     */
    public List<String> getCommonCheckContentList() {
        List<String> list = new ArrayList<>();
        if (CommonCheckContents == null) return list;
        if (CommonCheckContents != null && CommonCheckContents.size() == 1) {
            list.add(CommonCheckContents.get(0));
        } else if (CommonCheckContents != null && CommonCheckContents.size() > 0) {
            for (int i = 0; i < CommonCheckContents.size(); i++) {
                list.add((i + 1) + "." + CommonCheckContents.get(i));
            }
        }
        return list;
    }

    public int getCommonCheckResult() {
        return CommonCheckResult;
    }

    public void setCommonCheckResult(int commonCheckResult) {
        CommonCheckResult = commonCheckResult;
    }

    public List<String> getCommonCheckContents() {
        return CommonCheckContents;
    }

    public void setCommonCheckContents(List<String> commonCheckContents) {
        CommonCheckContents = commonCheckContents;
    }

    public List<PayTypeEntity> getPaymentInfos() {
        return PaymentInfos;
    }

    public void setPaymentInfos(List<PayTypeEntity> paymentInfos) {
        PaymentInfos = paymentInfos;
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

    public CheckRankResult getCheckReasonCodeResult() {
        return CheckReasonCodeResult;
    }

    public void setCheckReasonCodeResult(CheckRankResult checkReasonCodeResult) {
        CheckReasonCodeResult = checkReasonCodeResult;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }
}
