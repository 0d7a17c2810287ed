/*
 * Declares a booking view/presenter pair. The Presenter requests frequent travelers and travel
 * standards. The View takes traveler groups, standard results, selection refreshes, per-room guest
 * reminders and a reminder result. As in BaseBookContract, the Presenter is generic over any
 * IBaseView.
 */
package com.module.unit.melvelin.mvp.contract

import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface BaseHsBookContract {
    interface View : IBaseView {
        /**
         * Both lists may be null. beforeTravelers shares its name with the optional list that
         * quickFrequentTraveler accepts.
         */
        fun showGroups(quickTravels: MutableList<TravelerEntity>?, beforeTravelers: MutableList<TravelerEntity>?)

        fun showStandard(travelRank: TravelStandardResult?)

        /**
         * 刷新常旅客
         */
        fun showSelection(isInit: Boolean, travelerList: MutableList<TravelerEntity>?, quickTravelers: MutableList<TravelerEntity>?)

        /**
         * 刷新入住人
         */
        fun showRemindItems(guestList: List<HotelGuestByRoomEntity>?)

        //入住他人提醒成功
        fun showRemindResult(remindResult: RemindResult?)
    }

    /**
     * quickFrequentTraveler's beforeTravelers defaults to null. In Kotlin that default comes from
     * this interface declaration, and overriding methods may not declare their own.
     */
    interface Presenter<T : IBaseView> : AbsPresenter<T> {
        /**
         * 常旅客
         */
        fun quickFrequentTraveler(travelType:Int, businessType: Int, beforeTravelers: MutableList<TravelerEntity>? = null)

        /**
         * 差标
         */
        fun getTravelStandard(businessType: Int, travelerParams: RankTravelerParams)

    }
}
