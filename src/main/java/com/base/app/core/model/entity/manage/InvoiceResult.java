/*
 * Wraps an invoice list. getInvoiceList puts an empty list in place of a missing one and stores
 * it, so readers can loop over the result without checking for null.
 */
package com.base.app.core.model.entity.manage;

import java.util.ArrayList;
import java.util.List;

public class InvoiceResult {
    private List<InvoiceEntity> InvoiceList;

    public List<InvoiceEntity> getInvoiceList() {
        if(InvoiceList == null) {InvoiceList = new ArrayList<>();}
        return InvoiceList;
    }

    public void setInvoiceList(List<InvoiceEntity> invoiceList) {
        InvoiceList = invoiceList;
    }
}
