/*
 * Declares the presenter and view pair for international flight order details, on top of
 * BaseOrderContract. Each of the six Presenter requests has a View callback of the same name with
 * Success added. Loading and cancelling an order need a non-null order ID. The confirmation,
 * voucher and insurance requests accept a null ID, so their implementations must handle a missing
 * ID.
 */
package com.module.person.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails
import com.module.person.melvelin.mvp.contract.BaseOrderContract

interface IntlFlightOrderDetailsContract {

    interface Presenter : BaseOrderContract.Presenter<View> {
        /** 获取订单详情 */
        fun getOrderDetail(orderID: String, type: Int)

        /** 取消订单 */
        fun cancelOrder(orderID: String)

        /** 获取确认单详情 */
        fun getConfirmationDetails(orderID: String?, confirmationItem: FlightConfirmationItemEntity?)

        /** 获取确认单列表 */
        fun getConfirmationList(orderID: String?)

        /** 获取报销凭证列表 */
        fun getReimbursementVoucherList(orderID: String?)

        /** 下载保险单 */
        fun getInsurancePolicyDownloadUrl(orderID: String?, policyNo: String?)

    }

    interface View : BaseOrderContract.View {

        fun getOrderDetailSuccess(details: IntlFlightOrderDetails?)

        /**
         * The outcome is a Boolean rather than a result object, so the view must handle false as
         * well as true.
         */
        fun cancelOrderSuccess(isSuccess: Boolean)

        fun getConfirmationDetailsSuccess(confirmationResult: FlightConfirmationDetailsEntity?)

        fun getConfirmationListSuccess(confirmationResult: FlightConfirmationResult?)

        fun getReimbursementVoucherListSuccess(reimbursementVoucherResult: FlightReimbursementVoucherResult?)

        /**
         * Receives the policy download location as a nullable String, so it must be checked before
         * use.
         */
        fun getInsurancePolicyDownloadUrlSuccess(downLoadUrl: String?)

    }
}
