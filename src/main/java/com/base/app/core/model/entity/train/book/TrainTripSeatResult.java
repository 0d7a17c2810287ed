/*
 * Groups the bookable legs of a search result so that their seat choices can be read and checked.
 * The constructor keeps the search key and copies the link route id, the multi-leg flag and the
 * route list from a TrainLinkRouteEntity. getSelectedSeatOne and getSelectedSeatTwo wrap the first
 * and second legs in SelectedRouteBean objects, and isCanBook checks that every leg has selected
 * seat info.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.model.entity.train.query.SelectedRouteBean;

import java.util.List;

/**
 * desc :  车次席别
 */
public class TrainTripSeatResult {

    private String LinkRouteID;//	组合唯一ID（多程使用）
    private boolean isLinkRoute;// 	是否组合路线 true/false  （多程标识）
    private List<TrainRouteInfoEntity> routeList;// 	可预订车次信息集合
    private String searchKey;

    public TrainTripSeatResult(String searchKey, TrainLinkRouteEntity trainLinkRouteEntity) {
        this.searchKey = searchKey;
        // A null trainLinkRouteEntity gives isLinkRoute false and leaves LinkRouteID and routeList
        // null.
        this.isLinkRoute = trainLinkRouteEntity != null && trainLinkRouteEntity.isLinkRoute();
        if (trainLinkRouteEntity != null) {
            this.LinkRouteID = trainLinkRouteEntity.getLinkRouteID();
            this.routeList = trainLinkRouteEntity.getRouteList();
        }
    }

    public String getLinkRouteID() {
        return LinkRouteID;
    }

    public List<TrainRouteInfoEntity> getRouteList() {
        return routeList;
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Returns null when there is no first leg, so callers must handle a missing result.
     */
    public SelectedRouteBean getSelectedSeatOne() {
        if (routeList != null && routeList.size() > 0) {
            return new SelectedRouteBean(searchKey, this.routeList.get(0));
        }
        return null;
    }

    /**
     * Needs at least two legs. With a single-leg list this returns null even though
     * getSelectedSeatOne succeeds.
     */
    public SelectedRouteBean getSelectedSeatTwo() {
        if (routeList != null && routeList.size() > 1) {
            return new SelectedRouteBean(searchKey, this.routeList.get(1));
        }
        return null;
    }

    /**
     * True only when the list has at least one leg and every leg's getSelectedSeatInfo() is
     * non-null. A null or empty list gives false. With two legs where only the first has seat
     * info, the loop returns false at the second.
     */
    public boolean isCanBook() {
        if (routeList != null && routeList.size() > 0) {
            for (TrainRouteInfoEntity trainRouteInfoEntity : routeList) {
                if (trainRouteInfoEntity.getSelectedSeatInfo() == null) {
                    return false;
                }
            }
        }
        return routeList != null && routeList.size() > 0;
    }

    public boolean isLinkRoute() {
        return isLinkRoute;
    }

    public void setLinkRoute(boolean linkRoute) {
        isLinkRoute = linkRoute;
    }

    public void setLinkRouteID(String linkRouteID) {
        LinkRouteID = linkRouteID;
    }

    public void setRouteList(List<TrainRouteInfoEntity> routeList) {
        this.routeList = routeList;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
