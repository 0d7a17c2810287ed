/*
 * Defines the contract for the bus order details screen. Each Presenter request has one View
 * callback: the order detail lookup, refund rules, cancelling, and submitting or handling a
 * vetting. Cancel and vetting report only a Boolean, so the View sees success or failure and
 * nothing more.
 */
package com.module.unit.melvelin.mvp.contract.bus

import com.base.app.core.model.entity.bus.BusOrderDetails
import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

/**
 * describe：汽车订单详情
 */
interface BusOrderDetailsContract {

    interface View : BaseOrderContract.View {
        //查询订单详情
        fun getOrderDetailSuccess(details: BusOrderDetails?)

        //获取退改规则
        fun getRefundRulesSuccess(refundRuleResult: BusRefundRuleResult)

        //取消订单
        fun cancelOrderSuccess(isSuccess: Boolean)

        //提交或操作审核结果
        fun vettingHandleOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        //查询订单详情
        fun getOrderDetail(orderID: String, type: Int)

        //获取退改规则
        fun getRefundRules(orderNo: String)

        //取消订单
        fun cancelOrder(orderNo: String)

        //提交或操作审核
        fun vettingHandleOrder(details: BusOrderDetails?, vettingContent: Int, vettingMemo: String?)
    }
}
