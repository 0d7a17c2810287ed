/*
 * Receives a refreshed list of hotel guests grouped by room.
 */
package com.module.person.melvelin.components.listener;

import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity;

import java.util.List;

/**
 * 描述        住客选择的数据回流
 */
public interface IGuestSelectListener {
    void handleRefresh(List<HotelGuestByRoomEntity> guestByRoomList);
}
