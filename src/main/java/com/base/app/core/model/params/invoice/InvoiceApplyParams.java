/*
 * Carries the fields of one invoice request as a mutable bean: an order number, voucher class,
 * header type, name and duty paragraph, an email and remark, a business type and an amount. It has
 * no constructor logic and no checks, so any field the caller never sets stays at Java's default:
 * null for strings, 0 for ints and 0.0 for the amount.
 */
package com.base.app.core.model.params.invoice;

public class InvoiceApplyParams {

    private String OrderNo;
    /**
     * VoucherClass, HeaderType and BusinessType accept any int, because nothing here limits them
     * to a set of codes.
     */
    private int VoucherClass;

    private int HeaderType;
    private String HeaderName;
    private String DutyParagraph;

    private String Email;
    private String Remark;

    private int BusinessType;
    private double IndividAmount;

    public int getBusinessType() {
        return BusinessType;
    }

    public String getDutyParagraph() {
        return DutyParagraph;
    }

    public String getEmail() {
        return Email;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    public int getHeaderType() {
        return HeaderType;
    }

    public double getIndividAmount() {
        return IndividAmount;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getRemark() {
        return Remark;
    }

    public int getVoucherClass() {
        return VoucherClass;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public void setDutyParagraph(String dutyParagraph) {
        DutyParagraph = dutyParagraph;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }

    public void setHeaderType(int headerType) {
        HeaderType = headerType;
    }

    public void setIndividAmount(double individAmount) {
        IndividAmount = individAmount;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setVoucherClass(int voucherClass) {
        VoucherClass = voucherClass;
    }
}
