/*
 * Pairs a room number with its travellers. The hand-written getter replaces Lombok's and stores an
 * empty list in place of null, so callers can add to it directly.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GuestToRoomInfoEntity {
    private List<TravelerEntity> Passengers;
    private int RoomNo;

    public List<TravelerEntity> getPassengers() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }
}
