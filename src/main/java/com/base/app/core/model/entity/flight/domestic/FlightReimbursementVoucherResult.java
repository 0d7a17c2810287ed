/*
 * Carries the reimbursement voucher list for a domestic flight order, plus a default email filled
 * in locally. refreshData copies the email from the user info, so getDefaultEmail returns a value
 * only after that call or setDefaultEmail.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.hs.configlayer.data.UserInfoEntity;

import java.util.List;

/**
 * 国内机票，报销凭证
 */
public class FlightReimbursementVoucherResult {

    private String defaultEmail;//本地自定义字段，用户的邮箱
    private List<ReimbursementVoucherInfoEntity> ReimbursementVouchers;

    public String getDefaultEmail() {
        return defaultEmail;
    }

    public List<ReimbursementVoucherInfoEntity> getReimbursementVouchers() {
        return ReimbursementVouchers;
    }

    public void refreshData(UserInfoEntity data) {
        // A null user leaves the current defaultEmail unchanged.
        if (data != null) {//默认邮箱取用户的邮箱
            defaultEmail = data.getEmail();
        }
    }

    public void setDefaultEmail(String defaultEmail) {
        this.defaultEmail = defaultEmail;
    }

    public void setReimbursementVouchers(List<ReimbursementVoucherInfoEntity> reimbursementVouchers) {
        ReimbursementVouchers = reimbursementVouchers;
    }
}
