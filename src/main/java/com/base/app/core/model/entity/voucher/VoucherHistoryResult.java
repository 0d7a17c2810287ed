/*
 * Wraps a list of VoucherEntity coupons in a single Data field, which is null until set.
 */
package com.base.app.core.model.entity.voucher;

import java.util.List;

public class VoucherHistoryResult {

    private List<VoucherEntity> Data;

    public List<VoucherEntity> getData() {
        return Data;
    }

    public void setData(List<VoucherEntity> data) {
        Data = data;
    }
}
