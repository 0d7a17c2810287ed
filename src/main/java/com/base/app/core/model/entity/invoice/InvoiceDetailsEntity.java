/*
 * Holds one invoice-details response as plain mutable state: two amounts, ownership and status
 * codes with their display text, the offered invoice types plus a chosen one, an embedded invoice
 * record and a group of button flags. Nothing here computes or validates anything. Each getter
 * returns its field as stored and each setter overwrites it, so callers must handle nulls and the
 * zero or false values of fields that were never set. RecordVO reuses InvoiceItemEntity, so its
 * icon lookup is available from here.
 */
package com.base.app.core.model.entity.invoice;

import java.util.List;

public class InvoiceDetailsEntity {

        /**
         * These are the types on offer, while InvoiceType holds a single one; nothing links the
         * two, so the chosen entry need not be in this list.
         */
        private List<InvoiceTypeEntity> InvoiceTypeList;
        /**
         * No relation between the invoicable and invoiced amounts is enforced, and an unset amount
         * reads as 0.0.
         */
        private double InvoicableAmount;
        private double InvoicedAmount;
        private int InvoiceBelong;
        private InvoiceTypeEntity InvoiceType;
        /**
         * The status is a raw int, and InvoiceStatusDesc is set separately, so the code and its
         * text can disagree if only one of them is updated.
         */
        private int InvoiceStatus;
        private String CateTaxation;
        private String InvoiceStatusDesc;
        private String InvoiceContent;

        private InvoiceItemEntity RecordVO;

        private ButtonBean Button;
        private String InvoicingDescription;
        private String BillingType;

    public List<InvoiceTypeEntity> getInvoiceTypeList() {
        return InvoiceTypeList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setInvoiceTypeList(List<InvoiceTypeEntity> invoiceTypeList) {
        InvoiceTypeList = invoiceTypeList;
    }

    public double getInvoicableAmount() {
        return InvoicableAmount;
    }

    public void setInvoicableAmount(double invoicableAmount) {
        InvoicableAmount = invoicableAmount;
    }

    public double getInvoicedAmount() {
        return InvoicedAmount;
    }

    public void setInvoicedAmount(double invoicedAmount) {
        InvoicedAmount = invoicedAmount;
    }

    public int getInvoiceBelong() {
        return InvoiceBelong;
    }

    public void setInvoiceBelong(int invoiceBelong) {
        InvoiceBelong = invoiceBelong;
    }

    public InvoiceTypeEntity getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(InvoiceTypeEntity invoiceType) {
        InvoiceType = invoiceType;
    }

    public int getInvoiceStatus() {
        return InvoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public String getCateTaxation() {
        return CateTaxation;
    }

    public void setCateTaxation(String cateTaxation) {
        CateTaxation = cateTaxation;
    }

    public String getInvoiceStatusDesc() {
        return InvoiceStatusDesc;
    }

    public void setInvoiceStatusDesc(String invoiceStatusDesc) {
        InvoiceStatusDesc = invoiceStatusDesc;
    }

    public InvoiceItemEntity getRecordVO() {
        return RecordVO;
    }

    public void setRecordVO(InvoiceItemEntity recordVO) {
        RecordVO = recordVO;
    }

    public ButtonBean getButton() {
        return Button;
    }

    public void setButton(ButtonBean button) {
        Button = button;
    }

    public String getInvoicingDescription() {
        return InvoicingDescription;
    }

    public void setInvoicingDescription(String invoicingDescription) {
        InvoicingDescription = invoicingDescription;
    }

    public String getBillingType() {
        return BillingType;
    }

    public void setBillingType(String billingType) {
        BillingType = billingType;
    }

    public String getInvoiceContent() {
        return InvoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        InvoiceContent = invoiceContent;
    }

    /**
     * Groups three independent flags that are all false until set; no rule stops several of them
     * from being true at once.
     */
    public static class ButtonBean {
        private boolean ApplyButton;
        private boolean DoubleApplyButton;
        private boolean RepeatButton;

        public boolean isApplyButton() {
            return ApplyButton;
        }

        public void setApplyButton(boolean ApplyButton) {
            this.ApplyButton = ApplyButton;
        }

        public boolean isDoubleApplyButton() {
            return DoubleApplyButton;
        }

        public void setDoubleApplyButton(boolean DoubleApplyButton) {
            this.DoubleApplyButton = DoubleApplyButton;
        }

        public boolean isRepeatButton() {
            return RepeatButton;
        }

        public void setRepeatButton(boolean RepeatButton) {
            this.RepeatButton = RepeatButton;
        }
    }
}
