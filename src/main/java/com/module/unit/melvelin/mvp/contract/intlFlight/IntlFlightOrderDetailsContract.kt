/*
 * Declares the view and presenter pair for one international flight order: the presenter loads its
 * details, cancels it or handles its vetting, and cancel and vetting results reach the view only
 * as a Boolean flag.
 */
package com.module.unit.melvelin.mvp.contract.intlFlight

import com.base.app.core.model.entity.intlFlight.IntlFlightOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

/**
 * 国际机票 - 订单详情
 */
interface IntlFlightOrderDetailsContract {

    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(details: IntlFlightOrderDetails?)
        fun cancelOrderSuccess(isSuccess: Boolean)
        fun vettingHandleOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getOrderDetail(orderID: String, type: Int)
        fun cancelOrder(orderID: String)
        fun vettingHandleOrder(details: IntlFlightOrderDetails, vettingContent: Int, vettingMemo: String)
    }

}
