/*
 * Declares the presenter and view pair for a domestic flight order detail screen. Presenter
 * methods take an order id, a travel id, vetting params or a confirmation item. View methods
 * receive the loaded details, voucher and confirmation results, a policy download URL and vetting
 * results. Both sides extend BaseOrderContract, and the Presenter is typed on this View, so each
 * presenter drives only this contract's view.
 */
package com.module.unit.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.params.VettingParams
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

/**
 * Description: 国内机票订单详情
 */
interface FlightOrderDetailsContract {

    /**
     * Every id parameter is a nullable String, so implementations must handle a missing id.
     * getOrderDetail also takes an Int type alongside the order id. cancelOrder is keyed by
     * travelId rather than orderId. getConfirmationDetails needs both the order id and one
     * confirmation item.
     */
    interface Presenter : BaseOrderContract.Presenter<View> {

        /**
         * 获取国内机票订单详情
         */
        fun getOrderDetail(orderId: String?, type: Int)

        /**
         * 取消订单/删除订单
         */
        fun cancelOrder(travelId: String?)

        /**
         * 审核机票重新进行审批流程
         */
        fun checkVettingOrder(vettingParams: VettingParams?)

        /**
         * 获取报销凭证列表
         */
        fun getReimbursementVoucherList(orderId: String?)

        /**
         * 获取售后确认书列表
         */
        fun getConfirmationList(orderId: String?)

        /**
         * 获取售后确认书详情
         */
        fun getConfirmationDetails(orderId: String?, confirmationItem: FlightConfirmationItemEntity?)

        /**
         * 获取保险保单下载链接
         */
        fun getInsurancePolicyDownloadUrl(orderId: String?, policyNo: String?)
    }

    /**
     * cancelOrderSuccess receives a Boolean, so a call that completes can still report false.
     * checkVettingOrderSuccess hands back the same VettingParams type that checkVettingOrder took,
     * together with the price check result, which lets the view relate the result to its request.
     */
    interface View : BaseOrderContract.View {

        /**获取订单详情数据完成*/
        fun getOrderDetailSuccess(details: FlightOrderDetails?)

        /**
         * 取消订单/删除订单成功
         */
        fun cancelOrderSuccess(isSuccess: Boolean)

        /**
         * 获取报销凭证列表成功
         */
        fun getReimbursementVoucherListSuccess(reimbursementVoucherResult: FlightReimbursementVoucherResult?)

        /**
         * 获取售后确认书列表成功
         */
        fun getConfirmationListSuccess(confirmationResult: FlightConfirmationResult?)

        /**
         * 获取售后确认书详情成功
         */
        fun getConfirmationDetailsSuccess(confirmationResult: FlightConfirmationDetailsEntity?)

        /**
         * 获取保险保单下载链接成功
         */
        fun getInsurancePolicyDownloadUrlSuccess(downLoadUrl: String?)

        /**
         * 审核机票重新进行审批流程成功
         */
        fun checkVettingOrderSuccess(vettingParams: VettingParams?, vettingResult: CheckVettingPriceResult?)
    }
}
