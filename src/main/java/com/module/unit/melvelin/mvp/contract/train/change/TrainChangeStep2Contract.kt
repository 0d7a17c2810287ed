/*
 * Declares the second step of a ticket change: loading the edit data for one order and route, and
 * loading the city list, each with its own view callback.
 */
package com.module.unit.melvelin.mvp.contract.train.change

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateChangeEditInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 火车 - 改签填写信息接口
 */
interface TrainChangeStep2Contract {

    interface View : IBaseView {
        fun getChangeInitSuccess(changeInit: TrainOperateChangeEditInitResult?)
        /**
         * The default sits on the first parameter, so a caller passing only the list must name it
         * as cityList.
         */
        fun getTrainCityListSuccess(isShow: Boolean = false, cityList: List<CityEntity>)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取业务操作信息
         *
         * @param orderId           订单id
         * @param routeId           行程id
         */
        fun getChangeInit(orderId: String, routeId: String)

        /**
         * 获取可以退订和改签的城市
         */
        fun getTrainCityList(isShow: Boolean = false)
    }
}
