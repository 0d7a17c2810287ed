/*
 * Declares the view and presenter pair for a visa order detail screen, adding one detail fetch and
 * its success callback to the shared order contract.
 */
package com.module.person.melvelin.mvp.contract.visa

import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.module.person.melvelin.mvp.contract.BaseOrderContract

interface VisaOrderDetailsContract {

    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(entity: VisaOrderDetails?)
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getOrderDetail(isRefundDetails: Boolean, orderId: String?)
    }
}
