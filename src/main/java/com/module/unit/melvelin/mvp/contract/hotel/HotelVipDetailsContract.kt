/*
 * Contract for a membership detail screen; loading and unbinding both take a nullable
 * HotelVipEntity.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.other.HotelVipEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelVipDetailsContract {
    interface Presenter : AbsPresenter<View> {
        fun getHotelVipDetails(hotelVip: HotelVipEntity?)
        fun unBindingHotelVip(hotelVip: HotelVipEntity?)
    }

    interface View : IBaseView {
        /**
         * Shares its name with the presenter's getHotelVipDetails, but this is the view callback
         * that takes the loaded entity.
         */
        fun getHotelVipDetails(hotelVip: HotelVipEntity?)
        fun unBindingSuccess()
    }
}
