/*
 * Defines the contract for a trip order list screen. The Presenter is bound to this View through
 * AbsPresenter. It loads user info with permissions and fetches pages of trip orders between a
 * start and end date.
 */
package com.module.unit.melvelin.mvp.contract.trip

import com.base.app.core.model.entity.trip.TripOrderItemEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * @Description: 行程列表契约类
 */
interface TripContract {

    /**
     * Only success callbacks are declared here, so this View has no failure signal for either
     * request.
     */
    interface View : IBaseView {
        /**
         * 请求权限和userinfo成功
         */
        fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity)

        /**
         * 获取行程列表成功
         */
        fun getTripListSuccess(orderTrips: List<TripOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean)

    }


    interface Presenter : AbsPresenter<View> {
        /**
         * 获取行程列表
         */
        fun getTripList(startDate: String, endDate: String, isLoading: Boolean, pageIndex: Int, isLoadMore:Boolean)


        /**
         * 获取权限和userinfo
         */
        fun getPermissionAndUserinfo()
    }

}
