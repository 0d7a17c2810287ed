/*
 * Reduces a BusSubmitBean to a search key, a bus number and a list of passenger ids.
 */
package com.base.app.core.model.params.bus;

import com.base.app.core.model.entity.bus.BusSubmitBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class BusCheckRepeatBookParams {
    private String SearchKey;// 查询唯一编号
    private String BusNumber;// 汽车车次号
    private List<String> PassengerIds;// 乘客id
    /**
     * Accepts a null submitBean: SearchKey then becomes an empty string rather than null,
     * BusNumber stays null and PassengerIds is empty.
     */
    public BusCheckRepeatBookParams(BusSubmitBean submitBean){
        if(submitBean != null && submitBean.getBusRouteInfo() != null){
            this.BusNumber = submitBean.getBusRouteInfo().getBusNumber();
        }
        this.SearchKey = submitBean != null ? submitBean.getSearchKey() : "";

        this.PassengerIds = new ArrayList<>();
        if(submitBean != null && submitBean.getPassengers() != null){
            // Ids are added in passenger order with no de-duplication; a null id is added as is,
            // and a null entry in the list would throw.
            for (TravelerEntity entity : submitBean.getPassengers()) {
                this.PassengerIds.add(entity.getID());
            }
        }
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String busNumber) {
        BusNumber = busNumber;
    }

    public List<String> getPassengerIds() {
        return PassengerIds;
    }

    public void setPassengerIds(List<String> passengerIds) {
        PassengerIds = passengerIds;
    }
}
