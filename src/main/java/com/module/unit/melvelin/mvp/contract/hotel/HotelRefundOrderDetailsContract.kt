/*
 * Declares the hotel refund or change order details page roles on the shared order contract: load
 * details and cancel, each with a view callback.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.HotelRefundOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

/** 酒店退款改单明细   */
interface HotelRefundOrderDetailsContract {
    interface Presenter:BaseOrderContract.Presenter<View>{
        /** 获取退款改单~ 详情 */
        fun getHotelRefundOrderDetail(refundOrderID:String)

        fun cancelOrder(refundOrderID: String)
    }

    interface View:BaseOrderContract.View{
        /**
         * Details arrive nullable and must be null-checked.
         */
        fun getOrderDetailSuccess(details: HotelRefundOrderDetails?)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }
}
