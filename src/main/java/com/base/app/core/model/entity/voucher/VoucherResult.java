/*
 * Wraps a list of VoucherEntity coupons read from JSON.
 */
package com.base.app.core.model.entity.voucher;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherResult {

    /**
     * Gson reads the list from a "Data", "records" or "Records" key and writes it back as "Data".
     */
    @SerializedName(value = "Data", alternate = {"records", "Records"})
    private List<VoucherEntity> Data;

    public List<VoucherEntity> getData() {
        return Data;
    }

    public void setData(List<VoucherEntity> data) {
        Data = data;
    }
}
