/*
 * Local snapshot of a chosen transfer connection. The constructor copies the link route id,
 * transfer type, its description, the transfer time, the transfer station, the total duration and
 * the arrival day from a TrainLinkRouteEntity, and keeps the search key beside them.
 * buildTransferStationStr makes a display label from the station and a type text that
 * buildTransferTypeDesc looks up from TransferType through ResourceHelper. Implements
 * Serializable, so it can be stored or passed as a serialized object.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.R;

import java.io.Serializable;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 作用:临时本地的中转车站信息，已经选好的中转车次
 */
public class TrainTransferEntity implements Serializable {


    private String SearchKey;

    private String LinkRouteID;


    private int TransferType;//	换乘方式，0：车内换乘，1：同站换乘，2：转站换乘

    private String TransferTypeDesc;

    private String TransferTime;// 	转程时间

    private String TransferStation;//转程车站

    private String AllRouteTime;// 总时长

    private int ArrivalDays;// 	到达日


    /**
     * trainLinkRouteEntity must not be null, because every field except the search key is read
     * from it.
     */
    public TrainTransferEntity(String searchKey, TrainLinkRouteEntity trainLinkRouteEntity) {
        this.SearchKey = searchKey;
        this.LinkRouteID = trainLinkRouteEntity.getLinkRouteID();
        this.TransferType = trainLinkRouteEntity.getTransferType();
        this.TransferTypeDesc = trainLinkRouteEntity.getTransferTypeDesc();
        this.TransferTime = trainLinkRouteEntity.getTransferTime();
        this.TransferStation = trainLinkRouteEntity.getTransferStation();
        this.AllRouteTime = trainLinkRouteEntity.getAllRouteTime();
        this.ArrivalDays = trainLinkRouteEntity.getArrivalDays();
    }


    /**
     * Maps TransferType 0, 1 and 2 to the resources R.string.InTrainTransfer,
     * R.string.SameStationTransfer and R.string.TransferToAnotherStation. Any other value yields
     * an empty string. This uses TransferType, not the stored TransferTypeDesc.
     */
    private String buildTransferTypeDesc() {
        String str = "";
        if (TransferType == 0) {
            str = ResourceHelper.getAppString(R.string.InTrainTransfer);
        } else if (TransferType == 1) {
            str = ResourceHelper.getAppString(R.string.SameStationTransfer);
        } else if (TransferType == 2) {
            str = ResourceHelper.getAppString(R.string.TransferToAnotherStation);
        }
        return str;
    }

    /**
     * Joins the station and the type text with "·" when the type text is not empty. For example,
     * with TransferType 1 the label is the station followed by "·" and the SameStationTransfer
     * text. With TransferType 5 the type text is empty, so the label is the station alone.
     */
    public String buildTransferStationStr() {
        String str = "";
        String type = buildTransferTypeDesc();
        if (StringUtils.isNotEmpty(type)) {
            str = TransferStation + "·" + type;
        } else {
            str = TransferStation;
        }
        return str;
    }

    public String getAllRouteTime() {
        return AllRouteTime;
    }

    public int getArrivalDays() {
        return ArrivalDays;
    }

    public String getLinkRouteID() {
        return LinkRouteID;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public String getTransferStation() {
        return TransferStation;
    }

    public String getTransferTime() {
        return TransferTime;
    }

    public int getTransferType() {
        return TransferType;
    }

    public String getTransferTypeDesc() {
        return TransferTypeDesc;
    }

    public void setAllRouteTime(String allRouteTime) {
        AllRouteTime = allRouteTime;
    }

    public void setArrivalDays(int arrivalDays) {
        ArrivalDays = arrivalDays;
    }

    public void setLinkRouteID(String linkRouteID) {
        LinkRouteID = linkRouteID;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setTransferStation(String transferStation) {
        TransferStation = transferStation;
    }

    public void setTransferTime(String transferTime) {
        TransferTime = transferTime;
    }

    public void setTransferType(int transferType) {
        TransferType = transferType;
    }

    public void setTransferTypeDesc(String transferTypeDesc) {
        TransferTypeDesc = transferTypeDesc;
    }
}
