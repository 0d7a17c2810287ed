/*
 * Holds an invoice description for a hotel and a flag that says whether to show it; plain data
 * with getters and setters.
 */
package com.base.app.core.model.entity.hotel.other;

public class HotelInvoiceTagEntity {

    private String InvoiceDesc;
    private boolean IsShowInvoiceDesc;

    public String getInvoiceDesc() {
        return InvoiceDesc;
    }

    public boolean isShowInvoiceDesc() {
        return IsShowInvoiceDesc;
    }

    public void setInvoiceDesc(String InvoiceDesc) {
        this.InvoiceDesc = InvoiceDesc;
    }

    public void setShowInvoiceDesc(boolean showInvoiceDesc) {
        this.IsShowInvoiceDesc = showInvoiceDesc;
    }
}
