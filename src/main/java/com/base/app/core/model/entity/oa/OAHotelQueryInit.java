/*
 * Carries the OA hotel query setup: an authorization code, a hotel info object, and travelers held
 * either flat in Passengers or grouped per room in GuestToRoomInfos. getTravelers picks the source
 * by the international flag and prepares each traveler in place. The control-level and
 * control-date getters forward to the hotel info and fall back to fixed values when it is absent.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class OAHotelQueryInit {
    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    private String AuthorizationCode;

    private OaHotelQueryEntity HotelInfo;

    public OaHotelQueryEntity getHotelInfo() {
        return HotelInfo;
    }

    public void setHotelInfo(OaHotelQueryEntity hotelInfo) {
        HotelInfo = hotelInfo;
    }

    private List<TravelerEntity> Passengers;

    private List<GuestToRoomInfoEntity> GuestToRoomInfos;

    /**
     * International queries gather passengers from every room entry in order, skipping rooms whose
     * passenger list is null; domestic ones copy Passengers. Only the chosen source is read, so
     * flat passengers are ignored for international queries and room passengers for domestic ones.
     */
    public List<TravelerEntity> getTravelers(boolean isInternational) {
        List<TravelerEntity> travelerEntities = new ArrayList<>();
        if (isInternational) {
            if (GuestToRoomInfos != null && GuestToRoomInfos.size() > 0) {
                for (GuestToRoomInfoEntity infoEntity : GuestToRoomInfos) {
                    if (infoEntity.getPassengers() != null) {
                        travelerEntities.addAll(infoEntity.getPassengers());
                    }
                }
            }
        } else {
            if (Passengers != null) {
                travelerEntities.addAll(Passengers);
            }
        }

        // Null entries stay in the result but are skipped here. Each non-null traveler is changed
        // in place, so the objects held by this class change too.
        for (TravelerEntity entity : travelerEntities) {
            if (entity != null) {
                entity.setSaveType(1);
                entity.initCredential(0);
            }
        }
        return travelerEntities;
    }

    public int getTravelersCount(boolean isInternational) {
        // Counting rebuilds the whole list, so it also reapplies the save type and credential
        // index to every traveler.
        return getTravelers(isInternational).size();
    }

    public List<GuestToRoomInfoEntity> getGuestToRoomInfos() {
        // The list is created lazily and stored. Rooms that callers add to the returned list are
        // therefore seen by later getTravelers(true) calls.
        if (GuestToRoomInfos == null) {
            GuestToRoomInfos = new ArrayList<>();
        }
        return GuestToRoomInfos;
    }

    public void setGuestToRoomInfos(List<GuestToRoomInfoEntity> guestToRoomInfos) {
        GuestToRoomInfos = guestToRoomInfos;
    }

    public int getCityCtrlLevel() {
        if (HotelInfo != null) {
            return HotelInfo.getCityCtrlLevel();
        }
        return 0;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }

    public long getCtrlDateCheckIn() {
        if (HotelInfo != null) {
            return HotelInfo.getCtrlDateCheckIn();
        }
        // -1 signals that there is no hotel info; the check-out getter uses the same fallback, and
        // getCityCtrlLevel falls back to 0.
        return -1l;
    }

    public long getCtrlDateCheckOut() {
        if (HotelInfo != null) {
            return HotelInfo.getCtrlDateCheckOut();
        }
        return -1l;
    }
}
