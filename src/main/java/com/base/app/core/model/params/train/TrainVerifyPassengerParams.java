/*
 * Carries a selected official user name, the passengers to check and a verify flag as the body of
 * a passenger check request.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.List;

/**
 * 功  能：校验乘客信息请求参数
 */
public class TrainVerifyPassengerParams {

    /**
     * The passenger list is stored as given, not copied, and IsVerify starts true; only setVerify
     * can turn it off.
     */
    public TrainVerifyPassengerParams(String selectOfficialUserName, List<TravelerEntity> passengers) {
        SelectOfficialUserName = selectOfficialUserName;
        Passengers = passengers;
        IsVerify = true;
    }

    private String SelectOfficialUserName;
    private List<TravelerEntity> Passengers;
    private boolean IsVerify;

    public List<TravelerEntity> getPassengers() {
        return Passengers;
    }

    public String getSelectOfficialUserName() {
        return SelectOfficialUserName;
    }

    public boolean isVerify() {
        return IsVerify;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }

    public void setSelectOfficialUserName(String selectOfficialUserName) {
        SelectOfficialUserName = selectOfficialUserName;
    }

    public void setVerify(boolean verify) {
        IsVerify = verify;
    }
}
