/*
 * Declares a hotel guest selector set up by init with an activity, travel and business types and
 * an IGuestSelectListener, then refreshed with room counts, settings and per-room guest lists.
 */
package com.module.unit.melvelin.components.listener

import android.app.Activity

import androidx.core.widget.NestedScrollView

import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.traveler.TravelerEntity

interface IGuestNewSelect : IActivityResult {
    fun init(activity: Activity, travelType: Int, businessType: Int, travelerSelectListener: IGuestSelectListener)

    /**
     * maxPeople is 0 when the caller omits it.
     */
    fun refreshRoomNumber(roomAmount: Int, limitCount: Int, maxPeople: Int = 0)

    fun setScrollView(scrollView: androidx.core.widget.NestedScrollView? = null)

    fun refreshSettings()

    //刷新房间内的客人名单,适用于酒店，订单改房间场景
    fun refreshGuests(guests: MutableList<HotelGuestByRoomEntity>)

    fun beforeTraveler(travelerList: MutableList<TravelerEntity>)
}
