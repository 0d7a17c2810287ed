package com.zenvevan.melvelin.db.dao;

/**
 * Marks an order of one type and user as new or seen (MarkTable); missing from the tree, written
 * from its callers in the form greenDAO 3.3.0 generates.
 */
public class Mark {
    private Long id;
    private String OrderType;
    private String OrderId;
    private String UserName;
    private boolean IsNew;

    public Mark(Long id, String OrderType, String OrderId, String UserName, boolean IsNew) {
        this.id = id;
        this.OrderType = OrderType;
        this.OrderId = OrderId;
        this.UserName = UserName;
        this.IsNew = IsNew;
    }

    public Mark() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderType() {
        return this.OrderType;
    }

    public void setOrderType(String OrderType) {
        this.OrderType = OrderType;
    }

    public String getOrderId() {
        return this.OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public boolean getIsNew() {
        return this.IsNew;
    }

    public void setIsNew(boolean IsNew) {
        this.IsNew = IsNew;
    }
}
