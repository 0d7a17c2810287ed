/*
 * Wraps a passenger list and hands it out ready for booking. getPassengers gives each traveler
 * save type 1, the selected flag, the given notice info and credential index 0, and returns a new
 * list that holds the same traveler objects.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;

import java.util.ArrayList;
import java.util.List;

public class OACarQueryInit {
    private List<TravelerEntity> Passengers;

    public List<TravelerEntity> getPassengers(ConfigureNoticeInfo noticeInfo) {
        List<TravelerEntity> passengerBeans = new ArrayList<>();
        // A null or empty passenger list yields an empty list, never null.
        if (Passengers != null && Passengers.size() > 0) {
            for (TravelerEntity entity : Passengers) {
                entity.setSaveType(1);
                entity.setSelect(true);
                entity.setNotice(noticeInfo);
                entity.initCredential(0);
                passengerBeans.add(entity);
            }
        }

        return passengerBeans;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }
}
