/*
 * Callback that hands the refreshed guest-per-room list back to its listener.
 */
package com.module.unit.melvelin.components.listener;

import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity;

import java.util.List;

/**
 * 入住人监听
 */
public interface IGuestSelectListener {
    void handleRefresh(List<HotelGuestByRoomEntity> data);
}
