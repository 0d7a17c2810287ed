/*
 * Callback handed the updated list of IntlHotelGuestByRoomEntity items to refresh with.
 */
package com.module.unit.melvelin.components.listener.listener;

import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity;

import java.util.List;

public interface GuestSelectListener {
    void handleRefresh(List<IntlHotelGuestByRoomEntity> list);
}
