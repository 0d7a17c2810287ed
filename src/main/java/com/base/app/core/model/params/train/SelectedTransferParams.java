/*
 * Holds the search key and link route id that identify a chosen transfer, built either from the
 * two values or from a transfer entity.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.book.TrainTransferEntity;

public class SelectedTransferParams {


    /**
     * 火车搜索Key
     */
    private String SearchKey;

    private String LinkRouteID;

    /**
     * Both values are stored as given, nulls included.
     */
    public SelectedTransferParams(String searchKey, String linkRouteID) {
        SearchKey = searchKey;
        LinkRouteID = linkRouteID;
    }

    /**
     * A null entity leaves both fields null; otherwise both are taken from it.
     */
    public SelectedTransferParams(TrainTransferEntity trainTransferBean) {
        if (trainTransferBean != null) {
            this.SearchKey = trainTransferBean.getSearchKey();
            this.LinkRouteID = trainTransferBean.getLinkRouteID();
        }
    }

    public String getLinkRouteID() {
        return LinkRouteID;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setLinkRouteID(String linkRouteID) {
        LinkRouteID = linkRouteID;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }
}
