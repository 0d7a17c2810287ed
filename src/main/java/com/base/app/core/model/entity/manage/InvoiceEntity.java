package com.base.app.core.model.entity.manage;

/**
 * An invoice header of the company: title, title type, tax number, registered address and
 * phone, and bank details.
 */
public class InvoiceEntity {
    private String InvoicesTitle;
    private String InvoicesTitleType;
    private String TaxIdentiNum;
    private String TaxRegAddr;
    private String ContactTel;
    private String BankName;
    private String BankAccount;

    public String getInvoicesTitle() {
        return InvoicesTitle;
    }

    public String getInvoicesTitleType() {
        return InvoicesTitleType;
    }

    public String getTaxIdentiNum() {
        return TaxIdentiNum;
    }

    public String getTaxRegAddr() {
        return TaxRegAddr;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }
}
