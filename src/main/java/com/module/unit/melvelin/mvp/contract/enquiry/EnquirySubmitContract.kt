/*
 * Declares the enquiry submit MVP pair. It has a travel-standard lookup driven by an
 * EnquirySubmitBean and an order submit that takes EnquiryOrderParams. Each request has a success
 * callback with a non-null argument.
 */
package com.module.unit.melvelin.mvp.contract.enquiry

import com.base.app.core.model.entity.enquiry.EnquirySubmitBean
import com.base.app.core.model.entity.order.SaveOrderResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.enquiry.EnquiryOrderParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description: 询价提交
 */
interface EnquirySubmitContract {
    interface View : IBaseView {
        fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult)

        /**
         * Receives a non-null SaveOrderResult, and no failure callback is declared in this
         * contract.
         */
        fun submitOrderSuccess(saveResult: SaveOrderResult)

    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightTravelStandard(submitBean: EnquirySubmitBean)

        fun submitOrder(orderParams: EnquiryOrderParams)
    }
}
