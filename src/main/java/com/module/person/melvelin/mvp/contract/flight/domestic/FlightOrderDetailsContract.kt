package com.module.person.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.module.person.melvelin.mvp.contract.BaseOrderContract

/**
 * 机票 订单详情
 */
interface FlightOrderDetailsContract {

    /**
     * Order detail presenter. Confirmation details need both the order id and the chosen list
     * item, and the policy download needs a policy number besides the order id.
     */
    interface Presenter : BaseOrderContract.Presenter<View> {
        /**
         * 获取机票订单详情
         * @param orderId 订单id
         */
        fun getOrderDetail(orderId: String)

        /**
         * 机票取消订单
         * @param travelID 订单id
         */
        fun cancelOrder(travelID: String)

        /**
         * 获取机票 退改签确认单 列表
         * @param orderID 订单id
         */
        fun getConfirmationList(orderID: String?)

        /**
         * 获取机票 退改签确认单 详情
         * @param orderID 订单id
         * @param confirmationItem 确认单条目
         */
        fun getConfirmationDetails(orderID: String?, confirmationItem: FlightConfirmationItemEntity?)

        /**
         * 获取机票 退改签 报销凭证 列表
         * @param orderId 订单id
         */
        fun getReimbursementVoucherList(orderId: String?)

        /** 保险单 */
        fun getInsurancePolicyDownloadUrl(orderId: String?, policyNo: String?)
    }

    /**
     * cancelOrderSuccess can report false, so the view must read the flag rather than treat the
     * callback itself as a successful cancel. The confirmation and voucher results are nullable
     * and must be handled as absent data.
     */
    interface View : BaseOrderContract.View {
        /**
         * 获取机票订单详情 成功
         * @param details 订单详情
         */
        fun getOrderDetailSuccess(details: FlightOrderDetails?)

        /**
         * 机票取消订单 成功
         * @param isSuccess 取消结果
         */
        fun cancelOrderSuccess(isSuccess: Boolean)

        /**
         * 获取机票 退改签确认单 列表 成功
         * @param confirmationResult 退改签确认单列表
         */
        fun getConfirmationListSuccess(confirmationResult: FlightConfirmationResult?)

        /**
         * 获取机票 退改签确认单 详情 成功
         * @param confirmationResult 退改签确认单详情
         */
        fun getConfirmationDetailsSuccess(confirmationResult: FlightConfirmationDetailsEntity?)

        /**
         * 获取机票 退改签 报销凭证 列表 成功
         * @param reimbursementVoucherResult 报销凭证列表
         */
        fun getReimbursementVoucherListSuccess(reimbursementVoucherResult: FlightReimbursementVoucherResult?)
        /** 保险单-获取保险单下载链接 */
        fun getInsurancePolicyDownloadUrlSuccess(downLoadUrl: String?)
    }
}
