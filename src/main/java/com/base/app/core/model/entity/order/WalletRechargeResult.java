/*
 * Holds a single CashOrderNo string behind a plain getter and setter, with no checks or defaults.
 */
package com.base.app.core.model.entity.order;

public class WalletRechargeResult {

    private String CashOrderNo;

    public String getCashOrderNo() {
        return CashOrderNo;
    }

    public void setCashOrderNo(String CashOrderNo) {
        this.CashOrderNo = CashOrderNo;
    }
}
