/*
 * Receives a loaded list of per-room hotel guest entities.
 */
package app.booking.ui;

import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity;
import java.util.List;

public interface DataListener {

    void onDataLoaded(List<HotelGuestByRoomEntity> data);
}
