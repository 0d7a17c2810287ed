/*
 * Extends the shared order contract for a visa order detail screen. It adds a detail fetch by
 * order id and refund flag, with its success callback.
 */
package com.module.unit.melvelin.mvp.contract.visa

import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface VisaOrderDetailsContract {

    interface View : BaseOrderContract.View {

        fun getOrderDetailSuccess(details: VisaOrderDetails)

    }


    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getOrderDetail(isRefund: Boolean, orderId: String)
    }

}
