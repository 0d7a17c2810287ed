/*
 * Describes one invoice type option with a title, a voucher class code, a description and an
 * amount. Unlike InvoiceDetailsEntity, which holds both a list of these and a chosen one, this
 * class implements Serializable, so single instances can go through Java serialization on their
 * own.
 */
package com.base.app.core.model.entity.invoice;

import java.io.Serializable;

public class InvoiceTypeEntity implements Serializable {

    private String InvoiceTypeTitle;
    private int VoucherClass;
    private String InvoiceTypeDesc;
    private double IndividAmount;

    public String getInvoiceTypeTitle() {
        return InvoiceTypeTitle;
    }

    public void setInvoiceTypeTitle(String InvoiceTypeTitle) {
        this.InvoiceTypeTitle = InvoiceTypeTitle;
    }

    public int getVoucherClass() {
        return VoucherClass;
    }

    public void setVoucherClass(int VoucherClass) {
        this.VoucherClass = VoucherClass;
    }

    public String getInvoiceTypeDesc() {
        return InvoiceTypeDesc;
    }

    public void setInvoiceTypeDesc(String InvoiceTypeDesc) {
        this.InvoiceTypeDesc = InvoiceTypeDesc;
    }

    public double getIndividAmount() {
        return IndividAmount;
    }

    public void setIndividAmount(double IndividAmount) {
        this.IndividAmount = IndividAmount;
    }
}
