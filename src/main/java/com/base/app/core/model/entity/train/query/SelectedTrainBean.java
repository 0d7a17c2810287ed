/*
 * Collects the picked routes into a list of SelectedRouteBean, plus optional transfer info. One
 * constructor wraps a single route with an explicit seat. The other wraps every route of a trip
 * seat result and adds transfer info when there are at least two routes. The getters read the
 * first and second routes by position, and a list of two or more routes marks the trip as a
 * transfer.
 */
package com.base.app.core.model.entity.train.query;

import com.base.app.core.model.entity.train.book.TrainExtendSeatEntity;
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity;
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity;
import com.base.app.core.model.entity.train.book.TrainTransferEntity;
import com.base.app.core.model.entity.train.book.TrainTripSeatResult;

import java.util.ArrayList;
import java.util.List;

public class SelectedTrainBean {

    private List<SelectedRouteBean> routeList = new ArrayList<>();
    private TrainTransferEntity transferInfo;

    public SelectedTrainBean(String searchKey, TrainRouteInfoEntity routeInfo, TrainExtendSeatEntity seatInfo) {
        // If either argument is null the list stays empty, so getSelectedInfoOne returns null and
        // isTransfer is false.
        if (routeInfo != null && seatInfo != null) {
            SelectedRouteBean selectedRoute = new SelectedRouteBean(searchKey, routeInfo);
            // The given seat replaces the one the route bean took from routeInfo.
            selectedRoute.setSelectSeatInfo(seatInfo);
            routeList.add(selectedRoute);
        }
    }

    public SelectedTrainBean(String searchKey, TrainTripSeatResult seatResult, TrainLinkRouteEntity linkRouteInfo) {
        if (seatResult != null && seatResult.getRouteList() != null && seatResult.getRouteList().size() > 0) {
            for (TrainRouteInfoEntity routeInfo : seatResult.getRouteList()) {
                SelectedRouteBean selectedRoute = new SelectedRouteBean(searchKey, routeInfo);
                routeList.add(selectedRoute);
            }
        }
        // Transfer info needs both link route info and at least two routes, so a single route
        // never gets it.
        if (linkRouteInfo != null && routeList.size() > 1) {
            transferInfo = new TrainTransferEntity(searchKey, linkRouteInfo);
        }
    }

    public List<SelectedRouteBean> getRouteList() {
        return routeList;
    }

    public String getSegmentHeadInfo() {
        if (routeList != null && routeList.size() > 0) {
            return routeList.get(0).getSegmentHeadInfo();
        }
        return "";
    }

    public SelectedRouteBean getSelectedInfoOne() {
        if (routeList != null && routeList.size() > 0) {
            return routeList.get(0);
        }
        return null;
    }

    public SelectedRouteBean getSelectedInfoTwo() {
        if (routeList != null && routeList.size() > 1) {
            return routeList.get(1);
        }
        return null;
    }

    public String getTransferHeadInfo() {
        if (routeList != null && routeList.size() > 1) {
            // Joins the first route's date and its getTimeHM(1) time with the second route's
            // getTimeHM(2) time, as date, space, time, dash, time. Fewer than two routes give an
            // empty string.
            return routeList.get(0).getMMdddWeek() + " "
                    + routeList.get(0).getTimeHM(1) + "-"
                    + routeList.get(1).getTimeHM(2);
        }
        return "";
    }

    public TrainTransferEntity getTransferInfo() {
        return transferInfo;
    }

    public boolean isTransfer() {
        return routeList != null && routeList.size() > 1;
    }

    public void setRouteList(List<SelectedRouteBean> routeList) {
        this.routeList = routeList;
    }

    public void setTransferInfo(TrainTransferEntity transferInfo) {
        this.transferInfo = transferInfo;
    }
}
