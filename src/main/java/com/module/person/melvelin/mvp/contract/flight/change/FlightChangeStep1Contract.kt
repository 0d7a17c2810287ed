/*
 * Defines the presenter and view pair for the first step of a flight change. The presenter loads
 * change init data for an order, with the international flag choosing the order kind, and the view
 * receives that result.
 */
package com.module.person.melvelin.mvp.contract.flight.change

import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 申请改签
 * 第1步：改签方式选择
 */
interface FlightChangeStep1Contract {

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取改签初始化信息
         * @param isIntl 是否是国际订单
         * @param orderId 订单id
         */
        fun getChangeInit(isIntl: Boolean, orderId: String?)
    }

    /**
     * The result is nullable, so a view implementation has to handle a missing init result.
     */
    interface View : IBaseView {
        /**
         * 获取改签初始化信息成功
         * @param changeInit 改签初始化信息
         */
        fun getChangeInitSuccess(changeInit: ChangeTripInitResult?)
    }
}
