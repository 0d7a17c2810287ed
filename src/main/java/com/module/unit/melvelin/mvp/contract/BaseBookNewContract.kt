/*
 * Pairs a booking screen's view with its presenter. The presenter's quickFrequentTraveler takes a
 * travel type and a business type. The view receives full traveler lists, hotel guests grouped by
 * room, and quick-matched traveler lists.
 */
package com.module.unit.melvelin.mvp.contract

import com.base.app.core.model.entity.hotel.HotelGuestByRoomEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Describe：创建订单基类界面
 */
interface BaseBookNewContract {
    /**
     * The list parameters are non-null, so having no travelers or guests has to arrive as an empty
     * list.
     */
    interface View : IBaseView {
        /**
         * 刷新常旅信息
         * @param travelerList 所有常旅列表
         */
        fun refreshTraveler(travelerList: List<TravelerEntity>)

        /**
         * 刷新住客
         * @param guestList 住客列表
         */
        fun refreshGuest(guestList: List<HotelGuestByRoomEntity>)

        /**
         * 随机匹配常旅
         * @param quickTravels
         */
        fun quickFrequentTravelerSuccess(quickTravels: List<TravelerEntity>)
    }

    /**
     * The presenter is generic over the view type, so a screen contract with its own View can
     * reuse it; its one request shares its description with View.quickFrequentTravelerSuccess.
     */
    interface Presenter<T : IBaseView> : AbsPresenter<T> {
        /**
         * 随机匹配常旅
         * @param travelType
         * @param businessType
         */
        fun quickFrequentTraveler(travelType: Int, businessType: Int)
    }
}
