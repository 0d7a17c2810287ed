/*
 * Declares the contract for submitting a flight refund. The Presenter loads refund init data for a
 * QueryRefundBean and submits the refund with FlightSaveRefundParams. All inputs and callback
 * values are nullable.
 */
package com.module.person.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundBookInit
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightRefundBookContract {

    interface Presenter : AbsPresenter<View> {

        /** 获取预订页面初始化数据 */
        fun getFlightRefundInitInfo(bookEditingInfo: QueryRefundBean?)

        /** 提交退票订单 */
        fun submitRefundOrder(bookEditingInfo: QueryRefundBean?, saveRefundParams: FlightSaveRefundParams?)

    }

    interface View : IBaseView {

        fun getFlightRefundInitInfoSuccess(refundInit: FlightRefundBookInit?)

        /**
         * Receives FlightSaveRefundParams rather than a save result, the same type that
         * submitRefundOrder takes.
         */
        fun submitRefundOrderSuccess(saveRefundParams: FlightSaveRefundParams?)

    }

}
