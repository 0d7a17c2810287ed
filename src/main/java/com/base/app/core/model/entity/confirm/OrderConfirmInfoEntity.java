package com.base.app.core.model.entity.confirm;

/**
 * An order's confirmation sheet as the order details pages hand it to the confirmation screen and
 * the send dialog (JSON in the "confirmInfo" extra): written from its callers.
 */
public class OrderConfirmInfoEntity {
    private String OrderId;
    private String ConfirmId;
    private String Name;
    private String FileUrl;

    public OrderConfirmInfoEntity(String orderId) {
        OrderId = orderId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getConfirmId() {
        return ConfirmId;
    }

    public void setConfirmId(String confirmId) {
        ConfirmId = confirmId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }
}
