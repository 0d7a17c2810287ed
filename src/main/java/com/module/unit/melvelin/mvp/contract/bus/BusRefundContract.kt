/*
 * Defines the contract for the bus refund screen. getBusRefundInitInfo loads the refund setup for
 * an order. checkRefund validates the prepared parameters, and its comment says it also leads to
 * the submit page. The View receives either checkRefundSuccess, with the parameters and the check
 * result, or skipSubmit, with the parameters alone.
 */
package com.module.unit.melvelin.mvp.contract.bus

import com.base.app.core.model.entity.bus.BusRefundInitEntity
import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.params.bus.BusSaveRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * describe：汽车退改
 */
interface BusRefundContract {
    interface View : IBaseView {
        //获取退改初始化信息
        fun getBusRefundInitInfoSuccess(refundInit: BusRefundInitEntity?)

        //校验退改状态
        fun checkRefundSuccess(params: BusSaveRefundParams, checkResult: CheckFlightRefundResult?)

        //跳转提交页面
        fun skipSubmit(params: BusSaveRefundParams)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取退改初始化信息
         *
         * @param orderNo
         * @param travelType
         */
        fun getBusRefundInitInfo(orderNo: String, travelType: Int)

        //校验退改状态 和跳转提交页面
        fun checkRefund(refundParams: BusSaveRefundParams)
    }
}
