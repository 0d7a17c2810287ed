package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;

/**
 * One reimbursement voucher file of a passenger: what it covers, its amount and the PDF. Written
 * from its callers (ReimbursementVoucherInfoEntity and the reimbursement voucher dialogs).
 */
public class ReimbursementVoucherItemEntity implements Serializable {
    private String Content;
    private double Amount;
    private String PDFName;
    private String PDFUrl;

    public String getContent() {
        return Content;
    }

    public double getAmount() {
        return Amount;
    }

    public String getPDFName() {
        return PDFName;
    }

    public String getPDFUrl() {
        return PDFUrl;
    }
}
