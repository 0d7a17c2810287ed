/*
 * Declares the contract for the second change step. The Presenter loads the train city list and
 * the change init data for an order ID and a route ID, and the View gets each result back.
 */
package com.module.person.melvelin.mvp.contract.train.change

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateEditInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 火车票改签第二步
 */
interface TrainChangeStep2Contract {
    interface View : IBaseView {
        /**
         * isShow has a default but comes before cityList, so a caller that relies on the default
         * must pass cityList by name.
         */
        fun getTrainCityListSuccess(isShow: Boolean = false, cityList: MutableList<CityEntity>?)
        fun getChangeInitSuccess(changeInit: TrainOperateEditInitResult?)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取火车票城市列表
         *
         * @param isShow Boolean 是否直接显示选择城市界面
         */
        fun getTrainCityList(isShow: Boolean = false)

        /**
         * 获取改签初始化信息
          */
        fun getChangeInit(orderId: String?,routeId:String?)
    }
}
