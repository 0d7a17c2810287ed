/*
 * Models a train search result that is either one train or a linked trip of several legs joined by
 * a transfer. isLinkRoute is the single test that decides which. getLowPrice, getItemType,
 * getRouteList and getPassByTypeTagDesc each branch on it, reading the legs in Routes for a linked
 * trip and the inherited fields otherwise.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.custom.util.PreciseMath;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class TrainLinkRouteEntity extends TrainRouteInfoEntity implements MultiItemEntity {
    private boolean IsEarlyThanLastFlightArrivalDate;
    private String AllRouteTime;
    private int TransferType;
    private String TransferStation;
    private String TransferTime;
    private String LinkRouteID;
    private List<TrainRouteInfoEntity> Routes;

    public interface MultiViewType {
        int OneWay = 1;
        int TwoWay = 2;
    }

    public boolean isEarlyThanLastFlightArrivalDate() {
        return IsEarlyThanLastFlightArrivalDate;
    }

    public String getAllRouteTime() {
        return AllRouteTime;
    }

    public int getTransferType() {
        return TransferType;
    }

    /**
     * Maps TransferType 0, 1 and 2 to their localized labels. Any other value yields an empty
     * string, which buildTransferStationStr treats as no label.
     */
    public String getTransferTypeDesc() {
        if (TransferType == 0) {
            return ResourceHelper.getAppString(R.string.InTrainTransfer);
        } else if (TransferType == 1) {
            return ResourceHelper.getAppString(R.string.SameStationTransfer);
        } else if (TransferType == 2) {
            return ResourceHelper.getAppString(R.string.TransferToAnotherStation);
        }
        return "";
    }

    public String getTransferStation() {
        return TransferStation;
    }

    /**
     * Joins the station and the label with a middle dot. With no label, the station name is
     * returned alone.
     */
    public String buildTransferStationStr() {
        String transferType = getTransferTypeDesc();
        if (StringUtils.isNotEmpty(transferType)) {
            return TransferStation + "·" + transferType;
        }
        return TransferStation;
    }

    public String getTransferTime() {
        return TransferTime;
    }

    public String getLinkRouteID() {
        return LinkRouteID;
    }

    public void setLinkRouteID(String linkRouteID) {
        LinkRouteID = linkRouteID;
    }

    public List<TrainRouteInfoEntity> getRoutes() {
        return Routes;
    }

    public void setRoutes(List<TrainRouteInfoEntity> routes) {
        Routes = routes;
    }

    /**
     * A trip counts as linked only when it has a non-empty LinkRouteID and at least two legs. An
     * ID with one leg, or two legs with no ID, is treated as a single train.
     */
    public boolean isLinkRoute() {
        if (StringUtils.isNotEmpty(LinkRouteID) && Routes != null && Routes.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * 获取通标描述
     */
    public String getPassByTypeTagDesc(int recyclerviewID) {
        // For a linked trip, list 1 reads the tag from the first leg and list 2 from the second,
        // and any other ID gives an empty string. A single train reads its own inherited tag.
        String desc = "";
        if (StringUtils.isNotEmpty(LinkRouteID) && Routes != null && Routes.size() > 1) {
            if (recyclerviewID == 1) {
                desc = Routes.get(0).getPassByTypeTag(recyclerviewID);
            } else if (recyclerviewID == 2) {
                desc = Routes.get(1).getPassByTypeTag(recyclerviewID);
            }
        } else {
            desc = getPassByTypeTag(recyclerviewID);
        }

        return desc;
    }

    @Override
    public double getLowPrice() {
        // The sum over the legs is built even for a single train, but it is only returned for a
        // linked trip. For example, legs of 120.5 and 80 give add2(add2(0, 120.5), 80), while a
        // single train returns its own LowPrice.
        double price = 0;
        if (Routes != null && Routes.size() > 0) {
            for (TrainRouteInfoEntity route : Routes) {
                price = PreciseMath.add2(price, route.getLowPrice());
            }
        }
        return isLinkRoute() ? price : super.getLowPrice();
    }

    @Override
    public int getItemType() {
        return isLinkRoute() ? MultiViewType.TwoWay : MultiViewType.OneWay;
    }

    public List<TrainRouteInfoEntity> getRouteList() {
        boolean isLinkRoute = isLinkRoute();
        // Returns a new list each time, holding the legs for a linked trip or just this object
        // otherwise. Callers get at least one route, and changing the list leaves Routes
        // untouched.
        List<TrainRouteInfoEntity> list = new ArrayList<>();
        if (isLinkRoute) {
            list.addAll(Routes);
        } else {
            list.add(this);
        }
        return list;
    }

    public void setEarlyThanLastFlightArrivalDate(boolean earlyThanLastFlightArrivalDate) {
        IsEarlyThanLastFlightArrivalDate = earlyThanLastFlightArrivalDate;
    }

    public void setAllRouteTime(String allRouteTime) {
        AllRouteTime = allRouteTime;
    }

    public void setTransferType(int transferType) {
        TransferType = transferType;
    }

    public void setTransferStation(String transferStation) {
        TransferStation = transferStation;
    }

    public void setTransferTime(String transferTime) {
        TransferTime = transferTime;
    }
}
