/*
 * Pairs an official user name with a list of passenger entities.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.account.EvnoFenPassengerEntity;

import java.util.List;

public class EvnoFenPassengerParams {

    /**
     * 常用旅客使用人
     */
    private String OfficialUserName;

    /**
     * 常用旅客
     */
    private List<EvnoFenPassengerEntity> Passengers;

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through here, and a null list stays null.
     */
    public EvnoFenPassengerParams(String officialUserName, List<EvnoFenPassengerEntity> passengers) {
        OfficialUserName = officialUserName;
        Passengers = passengers;
    }

    public String getOfficialUserName() {
        return OfficialUserName;
    }

    public List<EvnoFenPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setOfficialUserName(String officialUserName) {
        OfficialUserName = officialUserName;
    }

    public void setPassengers(List<EvnoFenPassengerEntity> passengers) {
        Passengers = passengers;
    }
}
