package com.base.app.core.model.manage.permissions.manage;

/**
 * The overall flag shows the tools section; each invoice option stands alone within it.
 */
public class ToolManagePermissionEntity {
    private boolean IsEnable;

    public boolean isEnable() {
        return IsEnable;
    }

    /**
     * 是否启用发票或显示发票
     */
    private boolean IsEnableInvoice;
    /**
     * 是否启用订单发票或显示订单发票
     */
    private boolean IsEnableInvoiceByOrder;

    public boolean isEnableInvoice() {
        return IsEnableInvoice;
    }

    public boolean isEnableInvoiceByOrder() {
        return IsEnableInvoiceByOrder;
    }

    public void setEnableInvoice(boolean enableInvoice) {
        IsEnableInvoice = enableInvoice;
    }

    public void setEnableInvoiceByOrder(boolean enableInvoiceByOrder) {
        IsEnableInvoiceByOrder = enableInvoiceByOrder;
    }
}
