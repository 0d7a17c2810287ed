/*
 * Builds the request that starts a bus booking from a search key and a chosen route, with
 * passengers turned into a smaller per-person form. The travel type is read from SPUtil when the
 * object is built, and passengers are added afterwards through setPassengers.
 */
package com.base.app.core.model.params.bus;

import com.base.app.core.model.entity.bus.BusRouteEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusBookInitParams {
    private String SearchKey;// 查询唯一编号
    private String BusNumber;// 汽车车次
    private int TravelType;// 出行类型
    private List<CheckPerson> Passengers;// 乘客
    private String AuthorizationCode;// 授权码

    public BusBookInitParams(String searchKey, BusRouteEntity bus){
        this.SearchKey = searchKey;
        // Taken from SPUtil rather than from the route, so it reflects whatever SPUtil returns at
        // construction time.
        this.TravelType = SPUtil.getTravelType();
        // A null route leaves BusNumber null.
        if(bus != null){
            this.BusNumber = bus.getBusNumber();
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

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public List<CheckPerson> getPassengers() {
        return Passengers;
    }

    /**
     * Accepts traveler entities but stores CheckPerson copies, so the setter and getter types
     * differ; every call replaces the list, and null or empty input gives an empty list, never
     * null.
     */
    public void setPassengers(List<TravelerEntity> passengers) {
        this.Passengers = new ArrayList<>();
        if(passengers != null && passengers.size() > 0){
            for ( TravelerEntity entity : passengers) {
                this.Passengers.add(new CheckPerson(entity));
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing
     * BusBookInitParams.
     */
    class CheckPerson implements Serializable {
        private String PassengerId;
        private String PassengerName;
        private int Official;
        private int CertificateType;
        private String CertificateNo;

        /**
         * traveler must be non-null; copies its id and name, and puts its getUpType value into
         * Official.
         */
        public CheckPerson(TravelerEntity traveler){
            this.PassengerId = traveler.getID();
            this.PassengerName = traveler.getName();
            this.Official = traveler.getUpType();
        }
    }
}
