/*
 * Builds the reason-check request for a train booking from the outbound train, the return train
 * and the order's passengers. A missing leg sets its seat and train fields to empty strings.
 * UpIDList carries the passengers' traveler IDs joined by dots, taken from
 * ZalraLioParams.getPassengerIds.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.TrainBean;

import java.io.Serializable;

public class TrainReasonParams implements Serializable {
    public String SeatType;
    public String TrainType;
    public String SeatTypeBack;
    public String TrainTypeBack;
    public String UpIDList;

    public TrainReasonParams(TrainBean trainDtoGo, TrainBean trainDtoBack, ZalraLioParams orderParams) {
        if (trainDtoGo != null) {
            SeatType = "" + trainDtoGo.SeatTypeName;
            TrainType = trainDtoGo.TrainCode;
        } else {
            SeatType = "";
            TrainType = "";
        }

        if (trainDtoBack != null) {
            SeatTypeBack = "" + trainDtoBack.SeatTypeName;
            TrainTypeBack = trainDtoBack.TrainCode;
        } else {
            SeatTypeBack = "";
            TrainTypeBack = "";
        }

        // orderParams must not be null, because its passenger IDs are read here.
        UpIDList = orderParams.getPassengerIds();
    }
}
