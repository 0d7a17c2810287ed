/*
 * Declares the hotel order details page roles on the shared order contract: load, cancel,
 * refund-check and approval requests, each answered by a view callback.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.HotelOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface HotelOrderDetailsContract {
    /**
     * checkOrderCanRefund takes no isIntl flag, unlike the other three requests.
     */
    interface Presenter: BaseOrderContract.Presenter<View>{
        /** 获取酒店订单详情 */
        fun getOrderDetail(orderID:String,isIntl:Boolean)
        /** 取消订单 */
        fun cancelOrder(orderID: String,isIntl:Boolean)
        /** 检查订单是否可以退订 */
        fun checkOrderCanRefund(orderID: String)
        /** 审批操作 */
        fun vettingHandleOrder(details: HotelOrderDetails?, vettingContent: Int, vettingMemo: String,isIntl:Boolean)
    }

    interface View:BaseOrderContract.View{
        /**
         * Details arrive nullable, so the view must handle null.
         */
        fun getOrderDetailSuccess(details: HotelOrderDetails?)
        /** 取消订单 */
        fun cancelOrderSuccess(isSuccess: Boolean)
        /** 检查订单是否可以退订成功 */
        fun checkOrderCanRefundSuccess()
        /** 审批操作成功 */
        fun vettingHandleOrderSuccess(isSuccess: Boolean)
    }
}
