/*
 * Builds a request body that lists each order passenger's name and credential, copied from the
 * passengers of a ZalraLioParams in the same order.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.TrainPassengesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PassengerVerifyParams implements Serializable {

    public List<PassengerVerify> passengerList = new ArrayList<>();

    /**
     * getPassengers never returns null, so an order with no passengers gives an empty list instead
     * of failing.
     */
    public PassengerVerifyParams(ZalraLioParams orderParams) {
        for (TrainPassengesBean model : orderParams.getPassengers()) {
            passengerList.add(new PassengerVerify(model));
        }
    }

    class PassengerVerify implements Serializable {
        public String CredentialNo;
        public int CredentialType;
        public String Name;

        PassengerVerify(TrainPassengesBean model) {
            CredentialNo = model.CredentialNo;
            CredentialType = model.CredentialType;
            Name = model.Name;
        }
    }
}
