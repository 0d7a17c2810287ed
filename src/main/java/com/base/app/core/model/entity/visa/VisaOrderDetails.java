/*
 * Holds the full detail of one visa order as plain fields with getters and setters, plus helpers
 * that reshape those fields for display. buildAttachFiles wraps each attachment in an
 * OrderFileEntity, and buildExtendFields gathers the filled extension slots in slot order.
 * getTotalPriceInfo picks either the refund amount or the order total, falling back from PriceInfo
 * to SalePrice. buildPayInfos prefers the PayInfos list and otherwise builds a one-entry list from
 * PayInfo; isPayInfo reports whether that result has any entries. These helpers only read fields,
 * so their output reflects whatever the setters last stored.
 */
package com.base.app.core.model.entity.visa;

import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.price.PayInfoEntity;
import com.base.app.core.model.entity.price.VisaPayInfoEntity;
import com.base.app.core.model.entity.user.ContactEntity;

import java.util.ArrayList;
import java.util.List;

public class VisaOrderDetails {

    /** 预定人名称 */
    private String BookUserName;
    /** 旅行类型；1：因私 */
    private int TravelType;
    /** 在线提交资料 */
    private String SubmittedMaterial;
    /** 订单Id */
    private String OrderId;
    /** 订单号 */
    private String OrderNo;
    /** 订单状态 */
    private int OrderStatus;
    /** 订单状态文本描述 */
    private String OrderStatusDesc;
    /** 订单时间 */
    private String OrderTime;
    /** 原始订单Id */
    private String OriginalOrderId;
    /** 出行人信息 */
    private List<VisaPassengerEntity> Traveler;
    /** 联系人列表 */
    private List<ContactEntity> ContactInfo;
    /** 附件列表 */
    private List<FileEntity> AttachmentInfo;
    /** 签证名称 */
    private String ProductName;
    /** 出行日期 */
    private String TravelDate;
    /** 支付方式 */
    private String PayType;
    /** 金额明细 */
    private VisaPriceInfoEntity PriceInfo;
    /** 退款金额 */
    private double RefundPrice;
    /** 支付信息 */
    private VisaPayInfoEntity PayInfo;
    /** 支付信息列表 */
    private List<PayInfoEntity> PayInfos;
    /** 扩展字段1 */
    private ExtendFieldEntity ExtendField1;
    /** 扩展字段2 */
    private ExtendFieldEntity ExtendField2;
    /** 扩展字段3 */
    private ExtendFieldEntity ExtendField3;
    /** 扩展字段4 */
    private ExtendFieldEntity ExtendField4;
    /** 扩展字段5 */
    private ExtendFieldEntity ExtendField5;
    /** 退款时间 */
    private String RefundTime;
    /**
     * Returned as-is by getRefundOrderIds, so it stays null until setRefundOrderIds is called.
     */
    private List<String> RefundOrderIds;
    /** 是否需要按照订单维度开发票 */
    private boolean IsAllowInvoiceByOrder;

    /** 销售价 */
    private double SalePrice;

    /** 退款原因 */
    private String RefundReason;

    /**
     * Also serves as the fallback total in getTotalPriceInfo when PriceInfo is null.
     */
    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public boolean isAllowInvoiceByOrder() {
        return IsAllowInvoiceByOrder;
    }

    public void setAllowInvoiceByOrder(boolean allowInvoiceByOrder) {
        IsAllowInvoiceByOrder = allowInvoiceByOrder;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public String getBookUserName() {
        return BookUserName;
    }

    public int getTravelType() {
        return TravelType;
    }

    public String getSubmittedMaterial() {
        return SubmittedMaterial;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public String getOriginalOrderId() {
        return OriginalOrderId;
    }

    /**
     * Returns the stored list itself, which is null until setTraveler is called.
     */
    public List<VisaPassengerEntity> getTraveler() {
        return Traveler;
    }

    public List<ContactEntity> getContactInfo() {
        return ContactInfo;
    }

    /**
     * Raw attachment list, possibly null; buildAttachFiles gives a never-null list of wrapped
     * OrderFileEntity objects instead.
     */
    public List<FileEntity> getAttachmentInfo() {
        return AttachmentInfo;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getTravelDate() {
        return TravelDate;
    }

    public String getPayType() {
        return PayType;
    }

    /**
     * May be null, and getTotalPriceInfo checks for that before reading the total from it.
     */
    public VisaPriceInfoEntity getPriceInfo() {
        return PriceInfo;
    }

    public double getRefundPrice() {
        return RefundPrice;
    }

    public VisaPayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public List<PayInfoEntity> getPayInfos() {
        return PayInfos;
    }

    public ExtendFieldEntity getExtendField1() {
        return ExtendField1;
    }

    public ExtendFieldEntity getExtendField2() {
        return ExtendField2;
    }

    public ExtendFieldEntity getExtendField3() {
        return ExtendField3;
    }

    public ExtendFieldEntity getExtendField4() {
        return ExtendField4;
    }

    public ExtendFieldEntity getExtendField5() {
        return ExtendField5;
    }

    public String getRefundTime() {
        return RefundTime;
    }

    public void setBookUserName(String bookUserName) {
        BookUserName = bookUserName;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setSubmittedMaterial(String submittedMaterial) {
        SubmittedMaterial = submittedMaterial;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public void setOriginalOrderId(String originalOrderId) {
        OriginalOrderId = originalOrderId;
    }

    public void setTraveler(List<VisaPassengerEntity> traveler) {
        Traveler = traveler;
    }

    public void setContactInfo(List<ContactEntity> contactInfo) {
        ContactInfo = contactInfo;
    }

    public void setAttachmentInfo(List<FileEntity> attachmentInfo) {
        AttachmentInfo = attachmentInfo;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setTravelDate(String travelDate) {
        TravelDate = travelDate;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public void setPriceInfo(VisaPriceInfoEntity priceInfo) {
        PriceInfo = priceInfo;
    }

    public void setRefundPrice(double refundPrice) {
        RefundPrice = refundPrice;
    }

    public void setPayInfo(VisaPayInfoEntity payInfo) {
        PayInfo = payInfo;
    }

    public void setPayInfos(List<PayInfoEntity> payInfos) {
        PayInfos = payInfos;
    }

    public void setExtendField1(ExtendFieldEntity extendField1) {
        ExtendField1 = extendField1;
    }

    public void setExtendField2(ExtendFieldEntity extendField2) {
        ExtendField2 = extendField2;
    }

    public void setExtendField3(ExtendFieldEntity extendField3) {
        ExtendField3 = extendField3;
    }

    public void setExtendField4(ExtendFieldEntity extendField4) {
        ExtendField4 = extendField4;
    }

    public void setExtendField5(ExtendFieldEntity extendField5) {
        ExtendField5 = extendField5;
    }

    public void setRefundTime(String refundTime) {
        RefundTime = refundTime;
    }

    /**
     * Returns a new list on every call, never null, with one OrderFileEntity per attachment in the
     * same order. For example, two attachments yield two entries, and a null or empty
     * AttachmentInfo yields an empty list.
     */
    public List<OrderFileEntity> buildAttachFiles() {
        List<OrderFileEntity> list = new ArrayList<>();
        // Without this guard a missing attachment list would throw on iteration instead of giving
        // an empty result.
        if (AttachmentInfo != null) {
            for (FileEntity item : AttachmentInfo) {
                list.add(new OrderFileEntity(item));
            }
        }
        return list;
    }

    /**
     * Keeps the slot order 1 to 5 and drops null slots, so list positions need not match slot
     * numbers. For example, if only ExtendField2 and ExtendField4 are set, the result is
     * [ExtendField2, ExtendField4], with slot 4 at index 1. The result is never null.
     */
    public List<ExtendFieldEntity> buildExtendFields() {
        List<ExtendFieldEntity> list = new ArrayList<>();
        if (ExtendField1 != null) {
            list.add(ExtendField1);
        }
        if (ExtendField2 != null) {
            list.add(ExtendField2);
        }
        if (ExtendField3 != null) {
            list.add(ExtendField3);
        }
        if (ExtendField4 != null) {
            list.add(ExtendField4);
        }
        if (ExtendField5 != null) {
            list.add(ExtendField5);
        }
        return list;
    }

    public List<String> getRefundOrderIds() {
        return RefundOrderIds;
    }

    public void setRefundOrderIds(List<String> refundOrderIds) {
        RefundOrderIds = refundOrderIds;
    }

    /**
     * 总金额
     */
    public double getTotalPriceInfo(boolean isRefund) {
        // The starting 0 is always overwritten by one of the branches below.
        double price = 0;
        // In refund mode RefundPrice is returned whether or not PriceInfo is present.
        if (isRefund) {
            price = getRefundPrice();
        } else {
            // PriceInfo's total wins over SalePrice. For example, with a PriceInfo total of 350
            // and a SalePrice of 300 the result is 350; if PriceInfo is null the result is 300.
            if (PriceInfo != null) {
                price = PriceInfo.getTotalPrice();
            } else {
                price = getSalePrice();
            }
        }
        return price;
    }

    /**
     * True when PayInfos has at least one entry or, failing that, when PayInfo is non-null,
     * because buildPayInfos returns a non-empty list in exactly those cases.
     */
    public boolean isPayInfo() {
        List<PayInfoEntity> entities = buildPayInfos();
        return entities != null && entities.size() > 0;
    }

    /**
     * When PayInfos is non-empty it is returned directly rather than copied, so changes to the
     * result also change this object's list, and PayInfo is ignored. An empty or null PayInfos
     * falls through to a new list holding at most one entry converted from PayInfo.
     */
    public List<PayInfoEntity> buildPayInfos() {
        if (PayInfos != null && PayInfos.size() > 0) {
            return PayInfos;
        } else {
            List<PayInfoEntity> list = new ArrayList<>();
            if (PayInfo != null) {
                // buildPayInfo turns the visa-specific payment record into the general
                // PayInfoEntity shape used by the list.
                list.add(PayInfo.buildPayInfo());
            }
            return list;
        }
    }
}
