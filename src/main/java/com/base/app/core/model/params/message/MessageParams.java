/*
 * Carries a paged message-list query. The constructor sets only the message type, and Version
 * starts at 2. Paging and the BusinessType filter are left to the setters.
 */
package com.base.app.core.model.params.message;

import java.util.List;

public class MessageParams {
    /**
     * Stays null until setBusinessType is called. The list is kept by reference, so later changes
     * to the caller's list show here.
     */
    private List<Integer> BusinessType;
    private int MessageType;
    /**
     * PageIndex and PageSize stay 0 until set.
     */
    private int PageIndex;
    private int PageSize;
    private int Version = 2;

    public MessageParams(int messageType) {
        this.MessageType = messageType;
    }

    public List<Integer> getBusinessType() {
        return this.BusinessType;
    }

    public int getMessageType() {
        return this.MessageType;
    }

    public int getPageIndex() {
        return this.PageIndex;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public int getVersion() {
        return this.Version;
    }

    public void setBusinessType(List<Integer> businessType) {
        this.BusinessType = businessType;
    }

    public void setMessageType(int messageType) {
        this.MessageType = messageType;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public void setVersion(int version) {
        this.Version = version;
    }
}
