package com.base.app.core.model.entity;

import java.io.Serializable;

/**
 * One row of an order's info list: its type (what a tap opens), title and value, and how the row
 * shows (arrow, details hidden, single line, copy button, read only, authorization code). Written
 * from its callers (PayInfoEntity.getPayInfoDetails, the order details screens and their
 * OrderInfoMenu adapters).
 */
public class OrderInfoMenuEntity implements Serializable {
    private int Type;
    private String Title;
    private String Value;
    private boolean IsDisplayArrow;
    private boolean HideDetails;
    private boolean SingleLine;
    private boolean Copy;
    private boolean ReadOnly;
    private String AuthorizationCode;

    public OrderInfoMenuEntity(int type) {
        this.Type = type;
    }

    public OrderInfoMenuEntity(int type, String title, String value) {
        this.Type = type;
        this.Title = title;
        this.Value = value;
    }

    public int getType() {
        return Type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public boolean isDisplayArrow() {
        return IsDisplayArrow;
    }

    public void setDisplayArrow(boolean displayArrow) {
        IsDisplayArrow = displayArrow;
    }

    public boolean isHideDetails() {
        return HideDetails;
    }

    public void setHideDetails(boolean hideDetails) {
        HideDetails = hideDetails;
    }

    public boolean isSingleLine() {
        return SingleLine;
    }

    public void setSingleLine(boolean singleLine) {
        SingleLine = singleLine;
    }

    public boolean isCopy() {
        return Copy;
    }

    public void setCopy(boolean copy) {
        Copy = copy;
    }

    public boolean isReadOnly() {
        return ReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        ReadOnly = readOnly;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
}
