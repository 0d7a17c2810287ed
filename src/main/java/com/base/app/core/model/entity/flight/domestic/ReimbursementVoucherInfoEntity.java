/*
 * Groups reimbursement voucher file items under one passenger name and a title, with plain getters
 * and setters and no checks. The item list is stored and returned as given, so callers share the
 * same list object, which is null if never set.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

public class ReimbursementVoucherInfoEntity {
    private String PassengerName;
    private String Title;
    private List<ReimbursementVoucherItemEntity> ReimbursementVoucherFileItems;

    public String getPassengerName() {
        return PassengerName;
    }

    public List<ReimbursementVoucherItemEntity> getReimbursementVoucherFileItems() {
        return ReimbursementVoucherFileItems;
    }

    public String getTitle() {
        return Title;
    }

    public void setPassengerName(String passengerName) {
        this.PassengerName = passengerName;
    }

    public void setReimbursementVoucherFileItems(List<ReimbursementVoucherItemEntity> reimbursementVoucherFileItems) {
        this.ReimbursementVoucherFileItems = reimbursementVoucherFileItems;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
