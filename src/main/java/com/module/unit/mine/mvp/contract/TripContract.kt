/*
 * Declares the view and presenter pair for the trip list. The presenter fetches a page of trip
 * orders, or the user info, and answers through the matching view callback; all members default to
 * empty bodies.
 */
package com.module.unit.mine.mvp.contract

import com.base.app.core.model.entity.trip.TripOrderItemEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TripContract {

    interface View : IBaseView {

        fun getTripListSuccess(orderTrips: List<TripOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {}

        fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity){}

    }

    interface Presenter : AbsPresenter<View> {

        fun getTripList(startDate: String?, endDate: String?, isLoading: Boolean, pageIndex: Int, isLoadMore: Boolean){}

        fun getPermissionAndUserinfo(){}
    }
}
