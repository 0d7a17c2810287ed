/*
 * Contract for the membership list screen, loading bound entries and ad images; both success
 * callbacks take nullable MutableLists.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.other.HotelVipEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelVipListContract {
    interface Presenter : AbsPresenter<View> {
        /**
         * Takes only fromType; the view's callback gets the list, which may be null.
         */
        fun getBindingList(fromType: Int)
        fun getAdImgList()
    }

    interface View : IBaseView {
        fun getBindingListSuccess(hotelVipList: MutableList<HotelVipEntity>?)
        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?)
    }
}
