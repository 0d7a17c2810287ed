/*
 * Models one invoice record: identifiers, a status with its text, header details, an amount,
 * contact and failure fields, and a business-type code. Most members are plain accessors.
 * getImageType compares the business-type code with BusinessOptions constants and uses a cancel
 * flag to return a drawable id from the app's R.mipmap.
 */
package com.base.app.core.model.entity.invoice;

import com.base.app.core.R;
import com.base.hs.configlayer.options.BusinessOptions;

public class InvoiceItemEntity {

    private int InvoiceBelong;
    private String Id;
    private String OrderId;
    private String OrderNo;
    private String InvoiceId;
    private int InvoiceStatus;
    private String ApplyTime;
    private String HeaderName;
    private String DutyParagraph;
    private String Remark;
    private String InvoiceUrl;
    /**
     * This is the only field getImageType reads; it must hold the same codes as the
     * BusinessOptions constants to get any icon other than the fallback.
     */
    private int BusinessType;
    private int HeaderType;
    private String Email;
    private String InvoiceContent;
    private String FailReason;
    private String HeaderTypeDesc;
    /**
     * The amount is a double and reads 0.0 until it is set.
     */
    private double IndividAmount;
    private String InvoiceStatusDesc;

    public int getInvoiceBelong() {
        return InvoiceBelong;
    }

    public void setInvoiceBelong(int InvoiceBelong) {
        this.InvoiceBelong = InvoiceBelong;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String InvoiceId) {
        this.InvoiceId = InvoiceId;
    }

    public int getInvoiceStatus() {
        return InvoiceStatus;
    }

    public void setInvoiceStatus(int InvoiceStatus) {
        this.InvoiceStatus = InvoiceStatus;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String ApplyTime) {
        this.ApplyTime = ApplyTime;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    public void setHeaderName(String HeaderName) {
        this.HeaderName = HeaderName;
    }

    public String getDutyParagraph() {
        return DutyParagraph;
    }

    public void setDutyParagraph(String DutyParagraph) {
        this.DutyParagraph = DutyParagraph;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getInvoiceUrl() {
        return InvoiceUrl;
    }

    public void setInvoiceUrl(String InvoiceUrl) {
        this.InvoiceUrl = InvoiceUrl;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int BusinessType) {
        this.BusinessType = BusinessType;
    }

    public int getHeaderType() {
        return HeaderType;
    }

    public void setHeaderType(int HeaderType) {
        this.HeaderType = HeaderType;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getInvoiceContent() {
        return InvoiceContent;
    }

    public void setInvoiceContent(String InvoiceContent) {
        this.InvoiceContent = InvoiceContent;
    }

    public String getFailReason() {
        return FailReason;
    }

    public void setFailReason(String FailReason) {
        this.FailReason = FailReason;
    }

    public String getHeaderTypeDesc() {
        return HeaderTypeDesc;
    }

    public void setHeaderTypeDesc(String HeaderTypeDesc) {
        this.HeaderTypeDesc = HeaderTypeDesc;
    }

    public double getIndividAmount() {
        return IndividAmount;
    }

    public void setIndividAmount(double IndividAmount) {
        this.IndividAmount = IndividAmount;
    }

    public String getInvoiceStatusDesc() {
        return InvoiceStatusDesc;
    }

    public void setInvoiceStatusDesc(String InvoiceStatusDesc) {
        this.InvoiceStatusDesc = InvoiceStatusDesc;
    }

    /**
     * Checks the groups in order: domestic flight with refund and change, international flight
     * with refund and change, domestic hotel with refund, international hotel with refund, then
     * train. It returns the first match and takes the cancel variant when isCancel is true. For
     * example, BusinessOptions.IntlHotelRefund with isCancel true gives order_intlhotel_cancel,
     * and with false gives order_intlhotel. If two constants shared a value, the earlier branch
     * would win.
     */
    public int getImageType(boolean isCancel) {
        if (BusinessType == BusinessOptions.Flight
                || BusinessType == BusinessOptions.FlightRefund
                || BusinessType == BusinessOptions.FlightChange) {
            if (isCancel) {
                return R.mipmap.order_plane_cancel;
            }
            return R.mipmap.order_plane;
        } else if (BusinessType == BusinessOptions.IntlFlight
                || BusinessType == BusinessOptions.IntlFlightRefund
                || BusinessType == BusinessOptions.IntlFlightChange) {
            if (isCancel) {
                return R.mipmap.order_intlplane_cancel;
            }
            return R.mipmap.order_intlplane;
        } else if (BusinessType == BusinessOptions.Hotel
                || BusinessType == BusinessOptions.HotelRefund) {
            if (isCancel) {
                return R.mipmap.order_hotel_cancel;
            }
            return R.mipmap.order_hotel;
        } else if (BusinessType == BusinessOptions.IntlHotel
                || BusinessType == BusinessOptions.IntlHotelRefund) {
            if (isCancel) {
                return R.mipmap.order_intlhotel_cancel;
            }
            return R.mipmap.order_intlhotel;
        } else if (BusinessType == BusinessOptions.Train) {
            if (isCancel) {
                return R.mipmap.order_train_cancel;
            }
            return R.mipmap.order_train;
        }
        // Reached for any code not matched above, and isCancel makes no difference here.
        return R.mipmap.order_withdrawal;
    }
}
