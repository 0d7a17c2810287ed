/*
 * Holds two values for an invoice tag: whether the tag should be shown and its description text,
 * each read and written by a plain getter and setter.
 */
package com.base.app.core.model.entity.hotel;

public class HotelInvoiceTagEntity {
    private boolean
            /**
             * 是否需要展示开票tag
             */
            IsShowInvoiceDesc;
    private String
            /**
             * 开票描述
             */
            InvoiceDesc;

    public boolean isShowInvoiceDesc() {
        return IsShowInvoiceDesc;
    }

    public void setShowInvoiceDesc(boolean showInvoiceDesc) {
        this.IsShowInvoiceDesc = showInvoiceDesc;
    }

    public String getInvoiceDesc() {
        return InvoiceDesc;
    }

    public void setInvoiceDesc(String invoiceDesc) {
        this.InvoiceDesc = invoiceDesc;
    }
}
