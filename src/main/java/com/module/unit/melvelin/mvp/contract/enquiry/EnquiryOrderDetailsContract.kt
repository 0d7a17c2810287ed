/*
 * Declares the enquiry order detail MVP pair on top of BaseOrderContract. It adds a detail fetch
 * and a cancel, both keyed by a non-null serialNo string.
 */
package com.module.unit.melvelin.mvp.contract.enquiry

import com.base.app.core.model.entity.enquiry.EnquiryOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface EnquiryOrderDetailsContract {
    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(details: EnquiryOrderDetails)

        /**
         * The cancel outcome arrives as a Boolean on this one callback, and no separate failure
         * method is declared here.
         */
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getOrderDetail(serialNo: String)

        fun cancelOrder(serialNo: String)
    }
}
