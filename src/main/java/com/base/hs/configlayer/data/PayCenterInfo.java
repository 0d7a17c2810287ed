/*
 * Carries what a payment page needs: business type, entry type, URL and order IDs. Only the
 * business type is set by the constructor; the others stay 0 or null until their setters are
 * called.
 */
package com.base.hs.configlayer.data;

import java.util.List;

/**
 * 支付中心实体
 */

public class PayCenterInfo {

    private int entryType;
    private String url;
    private int businessType; //业务类型
    private List<String> orderIds;

    public PayCenterInfo(int businessType) {
        this.businessType = businessType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getEntryType() {
        return entryType;
    }

    public String getOrderID() {
        // Returns the first ID, or an empty string when the list is null or empty.
        if(orderIds!=null && orderIds.size()>0) return orderIds.get(0);
        return "";
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public int getOrderQuantity() {
        // A null list counts as zero orders.
        return orderIds != null ? orderIds.size() : 0;
    }

    public String getUrl() {
        return url;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    /**
     * Stored by reference, so later changes to the caller's list show up here.
     */
    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
