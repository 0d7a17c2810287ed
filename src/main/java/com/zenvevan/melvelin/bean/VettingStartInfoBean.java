/*
 * Collects the ids needed to start an approval flow: the order, object type, object, template,
 * parent node and flow name. The fields are public and are also wrapped by plain getters and
 * setters. Either path reads and writes the same value with no conversion or checks, and null is
 * stored as given.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 发起审批实体类
 */

public class VettingStartInfoBean implements Serializable{
    /**
     * 单据ID
     */
    public String OrderID;

    /**
     * 审批类型
     */
    public String VettingObjTypeID;

    /**
     * 审批对象ID
     */
    public String VettingObjID;

    /**
     * 审批模板ID
     */
    public String TemplateID;

    /**
     * 审批父ID
     */
    public String VettingUpID;

    /**
     * 审批流名称
     */
    public String VettingUpName;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getVettingObjTypeID() {
        return VettingObjTypeID;
    }

    public void setVettingObjTypeID(String vettingObjTypeID) {
        VettingObjTypeID = vettingObjTypeID;
    }

    public String getVettingObjID() {
        return VettingObjID;
    }

    public void setVettingObjID(String vettingObjID) {
        VettingObjID = vettingObjID;
    }

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public String getVettingUpID() {
        return VettingUpID;
    }

    /**
     * VettingUpID and VettingUpName are independent fields; setting one does not update the other.
     */
    public void setVettingUpID(String vettingUpID) {
        VettingUpID = vettingUpID;
    }

    public String getVettingUpName() {
        return VettingUpName;
    }

    public void setVettingUpName(String vettingUpName) {
        VettingUpName = vettingUpName;
    }

}
