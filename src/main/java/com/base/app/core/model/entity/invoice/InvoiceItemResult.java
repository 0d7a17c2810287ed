/*
 * Wraps a list of invoice records in Records; the list stays null until set and is never replaced
 * with an empty one.
 */
package com.base.app.core.model.entity.invoice;

import java.util.List;

public class InvoiceItemResult {

    private List<InvoiceItemEntity> Records;

    public List<InvoiceItemEntity> getRecords() {
        return Records;
    }

    public void setRecords(List<InvoiceItemEntity> Records) {
        this.Records = Records;
    }
}
