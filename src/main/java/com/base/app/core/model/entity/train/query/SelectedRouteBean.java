/*
 * Wraps one train route picked from a search, together with the search key and the chosen seat,
 * and answers seat questions for it. The seat starts as the route's selected seat and can be
 * replaced through setSelectSeatInfo. While the seat is null, every seat query returns false or an
 * empty list.
 */
package com.base.app.core.model.entity.train.query;

import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity;
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity;
import com.base.app.core.model.entity.train.book.TrainSeatEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectedRouteBean extends TrainBaseRouteEntity {

    private TrainSeatEntity selectSeatInfo;
    private String searchKey;

    public SelectedRouteBean(String searchKey, TrainRouteInfoEntity routeInfo) {
        super(routeInfo);
        this.searchKey = searchKey;
        // A null routeInfo leaves the seat null here rather than calling into it.
        selectSeatInfo = routeInfo != null ? routeInfo.getSelectedSeatInfo() : null;
    }

    public boolean accepNoSeatShow() {
        return selectSeatInfo != null && selectSeatInfo.accepNoSeatShow();
    }

    public boolean canSelectSeat() {
        return selectSeatInfo != null && selectSeatInfo.canSelectSeat();
    }

    public String getSearchKey() {
        return searchKey;
    }

    public List<String> getSeatTypeList() {
        if (selectSeatInfo != null) {
            return selectSeatInfo.getSeatTypeList();
        } else {
            return new ArrayList<>();
        }
    }

    public TrainSeatEntity getSelectSeatInfo() {
        return selectSeatInfo;
    }

    public boolean isSnatch() {
        // isSnatch is true for a chosen seat whose count is 0, and never true when the seat is
        // null.
        return selectSeatInfo != null && selectSeatInfo.getCount() == 0;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSelectSeatInfo(TrainSeatEntity selectSeatInfo) {
        this.selectSeatInfo = selectSeatInfo;
    }
}
