/*
 * Contract for a hotel guest picker. init fixes the activity, business type and an
 * IGuestSelectListener, and refreshGuests takes per-room guest entries and accepts null.
 */
package com.module.person.melvelin.components.listener

import android.app.Activity
import androidx.core.widget.NestedScrollView
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity

interface IGuestNewSelect : IActivityResult {
    /**
     * 初始数据
     */
    fun init(activity: Activity, businessType: Int, travelerSelectListener: IGuestSelectListener)

    /**
     * 设置滚动控件
     */
    fun setScrollView(scrollView: NestedScrollView? = null)

    /**
     * 刷新入住人
     */
    fun refreshGuests(guests: MutableList<HotelGuestByRoomEntity>?)

    /**
     * maxPeople defaults to 0 when callers leave it out.
     */
    fun refreshRoomNumber(roomAmount: Int, limitCount: Int, maxPeople: Int = 0)
}
