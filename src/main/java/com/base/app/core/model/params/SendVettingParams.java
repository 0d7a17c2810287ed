/*
 * Holds an ID plus an optional business type, UpIds list and details flag as a mutable parameter
 * object.
 */
package com.base.app.core.model.params;

import java.util.List;

public class SendVettingParams {
    private int BusinessType;
    private String ID;
    private boolean isVettingDetails;
    /**
     * Stays null until setUpIds is called, because neither constructor sets it.
     */
    private List<String> UpIds;

    /**
     * With this constructor BusinessType stays 0 and the details flag stays false.
     */
    public SendVettingParams(String ID) {
        this.ID = ID;
    }

    public int getBusinessType() {
        return this.BusinessType;
    }

    public String getID() {
        return this.ID;
    }

    public List<String> getUpIds() {
        return this.UpIds;
    }

    public boolean isVettingDetails() {
        return this.isVettingDetails;
    }

    public void setBusinessType(int businessType) {
        this.BusinessType = businessType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setUpIds(List<String> list) {
        this.UpIds = list;
    }

    public void setVettingDetails(boolean vettingDetails) {
        this.isVettingDetails = vettingDetails;
    }

    public SendVettingParams(String ID, int BusinessType) {
        this.ID = ID;
        this.BusinessType = BusinessType;
    }
}
