/*
 * Carries the transfer details of a linked train route as a serializable value. The constructor
 * copies the link route ID, transfer type code and description, transfer time, transfer station
 * and whole-route time from a TrainLinkRouteEntity, and accessors read or replace each one.
 */
package com.base.app.core.model.entity.train;

import java.io.Serializable;

public class TrainTransferEntity implements Serializable {

    private String LinkRouteID;
    private int TransferType;
    private String TransferTypeDesc;
    private String TransferTime;
    private String TransferStation;
    private String AllRouteTime;


    /**
     * routeEntity must be non-null; its values are read once here, so later reassignment of
     * routeEntity's fields is not reflected in this object.
     */
    public TrainTransferEntity(TrainLinkRouteEntity routeEntity) {
        this.LinkRouteID = routeEntity.getLinkRouteID();
        this.TransferType = routeEntity.getTransferType();
        this.TransferTypeDesc = routeEntity.getTransferTypeDesc();
        this.TransferTime = routeEntity.getTransferTime();
        this.TransferStation = routeEntity.getTransferStation();
        this.AllRouteTime = routeEntity.getAllRouteTime();
    }

    public int getTransferType() {
        return TransferType;
    }

    public void setTransferType(int transferType) {
        TransferType = transferType;
    }

    public String getTransferTime() {
        return TransferTime;
    }

    public void setTransferTime(String transferTime) {
        TransferTime = transferTime;
    }

    public String getTransferStation() {
        return TransferStation;
    }

    public void setTransferStation(String transferStation) {
        TransferStation = transferStation;
    }

    public String getAllRouteTime() {
        return AllRouteTime;
    }

    public void setAllRouteTime(String allRouteTime) {
        AllRouteTime = allRouteTime;
    }

    public String getTransferTypeDesc() {
        return TransferTypeDesc;
    }

    public void setTransferTypeDesc(String transferTypeDesc) {
        TransferTypeDesc = transferTypeDesc;
    }

    public String getLinkRouteID() {
        return LinkRouteID;
    }

    public void setLinkRouteID(String linkRouteID) {
        LinkRouteID = linkRouteID;
    }
}
