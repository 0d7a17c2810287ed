/*
 * Gathers the parameters for one vetting action. The operation type always goes into
 * VettingContent, while the ID, business type, instance ID and template node ID come from
 * whichever of three sources the caller has. Each constructor fills only what its source provides
 * and leaves the rest null or 0. ChangePriceKey is set only through its setter.
 */
package com.base.app.core.model.params;

import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity;

import app.util.StringUtils;

public class VettingParams {
    private int BusinessType;
    private String ChangePriceKey;
    private String ID;
    private String InstanceID;
    private String TemplateNodeID;
    private int VettingContent;
    private String VettingMemo;

    public int getBusinessType() {
        return this.BusinessType;
    }

    public String getChangePriceKey() {
        return this.ChangePriceKey;
    }

    public String getID() {
        return this.ID;
    }

    public String getInstanceID() {
        return this.InstanceID;
    }

    public String getTemplateNodeID() {
        return this.TemplateNodeID;
    }

    public int getVettingContent() {
        return this.VettingContent;
    }

    public String getVettingMemo() {
        return this.VettingMemo;
    }

    public void setBusinessType(int businessType) {
        this.BusinessType = businessType;
    }

    public void setChangePriceKey(String changePriceKey) {
        this.ChangePriceKey = changePriceKey;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setInstanceID(String instanceID) {
        this.InstanceID = instanceID;
    }

    public void setTemplateNodeID(String templateNodeID) {
        this.TemplateNodeID = templateNodeID;
    }

    public void setVettingContent(int vettingContent) {
        this.VettingContent = vettingContent;
    }

    public void setVettingMemo(String vettingMemo) {
        this.VettingMemo = vettingMemo;
    }

    /**
     * The ID comes from the caller. VettingMemo stays null and BusinessType 0, and a null entity
     * also leaves InstanceID and TemplateNodeID null.
     */
    public VettingParams(int vettingOperationType, String id, VettingHandleInfoEntity entity) {
        this.VettingContent = vettingOperationType;
        this.ID = id;
        if (entity != null) {
            this.InstanceID = entity.getInstanceId();
            this.TemplateNodeID = entity.getTemplateNodeId();
        }
    }

    public VettingParams(int vettingOperationType, String remark, FlightOrderDetails details) {
        this.VettingContent = vettingOperationType;
        this.VettingMemo = remark;
        if (details != null) {
            this.ID = details.getID();
            // For example, a flight order for which StringUtils.isNotEmpty reports a non-empty
            // getOriginBookingID() gets 10, and any other gets 2. When details is null this line
            // never runs, so BusinessType stays 0, not 2.
            this.BusinessType = StringUtils.isNotEmpty(details.getOriginBookingID()) ? 10 : 2;
            VettingHandleInfoEntity flightVettingInfo = details.getVettingHandleInfo();
            // The handle info can be absent even when details exist. In that case ID and
            // BusinessType are set but the two node fields stay null.
            if (flightVettingInfo != null) {
                this.InstanceID = flightVettingInfo.getInstanceId();
                this.TemplateNodeID = flightVettingInfo.getTemplateNodeId();
            }
        }
    }

    /**
     * The ID comes from getOrderID() and the node fields come straight from the order item.
     * BusinessType is not set here and remains 0.
     */
    public VettingParams(int vettingOperationType, String remark, VettingOrderItemEntity orderEntity) {
        this.VettingContent = vettingOperationType;
        this.VettingMemo = remark;
        if (orderEntity != null) {
            this.ID = orderEntity.getOrderID();
            this.InstanceID = orderEntity.getInstanceId();
            this.TemplateNodeID = orderEntity.getTemplateNodeId();
        }
    }
}
