/*
 * Defines the invoice-details screen contract. The Presenter extends
 * BaseOrderContract.Presenter<View>, so it is typed to this View, and the View has separate
 * callbacks for the loaded details, a first application and a repeat application.
 */
package com.module.unit.melvelin.mvp.contract.invoice

import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.params.invoice.InvoiceApplyParams
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface InvoiceDetailsContract {

    interface View : BaseOrderContract.View {
        /**
         * details is nullable, so the View must handle a missing result.
         */
        fun getInvoiceDetailSuccess(details: InvoiceDetailsEntity?)
        fun applyInvoiceSuccess()
        fun repeatApplySuccess()
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getInvoiceDetail(businessType: Int, orderId: String)
        fun getInvoiceInstructions()
        fun applyInvoice(applyParams: InvoiceApplyParams)
        fun repeatApply(id: String, email: String)
    }
}
