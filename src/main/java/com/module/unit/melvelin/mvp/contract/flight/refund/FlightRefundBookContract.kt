/*
 * Declares the Presenter and View pair for a refund booking step driven by a QueryRefundBean. It
 * fetches init info, fetches approval info with FlightRefundApprovalParams, and submits the refund
 * with FlightSaveRefundParams.
 */
package com.module.unit.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundBookInit
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.params.flight.FlightRefundApprovalParams
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightRefundBookContract {
    interface Presenter : AbsPresenter<View> {
        fun getFlightRefundInitInfo(bookEditingInfo: QueryRefundBean)

        /**
         * Every Presenter call here needs a query that is not null, plus the save parameters.
         */
        fun submitRefundOrder(
            bookEditingInfo: QueryRefundBean,
            saveRefundParams: FlightSaveRefundParams
        )

        fun getApprovalInitInfo(
            bookEditingInfo: QueryRefundBean,
            approvalParams: FlightRefundApprovalParams
        )
    }

    interface View : IBaseView {
        fun getFlightRefundInitInfoSuccess(refundInit: FlightRefundBookInit?)
        /**
         * The success callback receives FlightSaveRefundParams, which may be null, instead of a
         * separate result type.
         */
        fun submitRefundOrderSuccess(saveRefundParams: FlightSaveRefundParams?)
        fun getApprovalInitInfoSuccess(vettingResult: CheckVettingResult?)
    }
}
