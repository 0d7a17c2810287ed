/*
 * Describes a train search result that is either a single route, inherited from TrainRouteEntity,
 * or a transfer journey made of several routes. isLinkRoute decides which one it is. The item view
 * type, the low price and the per-segment lookups all follow that decision. Segment 0 is the first
 * leg and segment 1 is the second.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.train.book.TrainSeatEntity;
import com.base.app.core.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.custom.util.BigDecimalUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainLinkRouteEntity extends TrainRouteEntity implements MultiItemEntity {
    public interface MultiViewType {
        int OneWay = 1;
        int TwoWay = 2;
    }

    private String LinkRouteID;
    private int TransferType;//中转类型:1=同站中转，2=同城中转
    private String TransferTime;//中转等待时间
    private String TransferStation;//中转站
    private String AllRouteTime;//全程时长
    private List<TrainRouteEntity> Routes;//中转车次

    /**
     * Picks the list layout: TwoWay for a transfer journey, OneWay for a plain route.
     */
    @Override
    public int getItemType() {
        return isLinkRoute() ? MultiViewType.TwoWay : MultiViewType.OneWay;
    }

    /**
     * 获取相关车次
     *
     * @param isBack 是否返程
     */
    public TrainRouteEntity getTrainRoute(boolean isBack) {
        // isBack false maps to Routes index 0 and true to index 1. Null is returned when Routes is
        // null or too short for that index.
        if (!isBack && Routes != null && Routes.size() > 0) {
            return Routes.get(0);
        }
        if (isBack && Routes != null && Routes.size() > 1) {
            return Routes.get(1);
        }
        return null;
    }

    /**
     * Same index rule as getTrainRoute, but returns that leg's seats.
     */
    public ArrayList<TrainSeatEntity> getTrainRouteSeats(boolean isBack) {
        if (!isBack && Routes != null && Routes.size() > 0) {
            return Routes.get(0).getSeats();
        }
        if (isBack && Routes != null && Routes.size() > 1) {
            return Routes.get(1).getSeats();
        }
        return null;
    }

    public boolean isLinkRoute() {
        // Both a non-empty LinkRouteID and at least one route are needed. An ID with an empty
        // Routes list still counts as a single route.
        return StrUtil.isNotEmpty(LinkRouteID) && Routes != null && Routes.size() > 0;
    }

    @Override
    public double getLowPrice() {
        // Sums each leg's low price, for example 120.5 + 80 = 200.5. The sum is used only for a
        // link route; otherwise the inherited low price is returned.
        double price = 0;
        if (Routes != null && Routes.size() > 0) {
            for (TrainRouteEntity r : Routes) {
                price = BigDecimalUtils.addDouble(price, r.getLowPrice());
            }
        }
        return !isLinkRoute() ? super.getLowPrice() : price;
    }

    public String getTransferTypeDesc() {
        // Any type other than 1 or 2 yields an empty string.
        if (TransferType == 1) {
            return ResUtils.getStr(R.string.SameStationTransfer);
        } else if (TransferType == 2) {
            return ResUtils.getStr(R.string.SameCityTransfer);
        }
        return "";
    }

    public String getLinkRouteID() {
        return LinkRouteID;
    }

    public void setLinkRouteID(String linkRouteID) {
        LinkRouteID = linkRouteID;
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

    public List<TrainRouteEntity> getRoutes() {
        return Routes;
    }

    public void setRoutes(List<TrainRouteEntity> routes) {
        Routes = routes;
    }
}
