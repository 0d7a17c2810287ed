/*
 * Declares the booking-screen callbacks and a presenter that fetches quick frequent travelers;
 * refreshGuest and getLxdRuleSuccess have empty default bodies, so implementing views may leave
 * them out.
 */
package com.module.person.melvelin.mvp.contract

import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface BaseHsBookContract {

    interface View : IBaseView {

        fun showRemind(remindResult: RemindResult?)

        fun refreshTraveler(travelerList: List<TravelerEntity>, quickTravelers: List<TravelerEntity>)

        fun quickFrequentTravelerSuccess(quickTravels: MutableList<TravelerEntity>, beforeTravelers: MutableList<TravelerEntity>?)

        fun refreshGuest(guestList: List<HotelGuestByRoomEntity>) {}

        /** 享订规则地址 */
        fun getLxdRuleSuccess(url: String?) {}
    }

    interface Presenter<T : IBaseView> : AbsPresenter<T> {

        /**
         * beforeTravelers has the same type as the second argument of
         * quickFrequentTravelerSuccess, so it can be handed back with the fetched list.
         */
        fun quickFrequentTraveler(businessType: Int, beforeTravelers: MutableList<TravelerEntity>?)
    }
}
