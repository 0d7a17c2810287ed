/*
 * Defines the invoice detail screen contract on top of the base order contract. The presenter
 * loads a detail by business type and order ID, fetches instructions, applies for an invoice and
 * repeats an application.
 */
package com.module.person.melvelin.mvp.contract.invoice

import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.params.invoice.InvoiceApplyParams
import com.module.person.melvelin.mvp.contract.BaseOrderContract

interface InvoiceDetailsContract {

    interface View : BaseOrderContract.View {
        fun getInvoiceDetailSuccess(details: InvoiceDetailsEntity?)
        fun applyInvoiceSuccess()
        /**
         * The two apply callbacks carry no result data.
         */
        fun repeatApplySuccess()
    }

    interface Presenter : BaseOrderContract.Presenter<View> {

        fun getInvoiceDetail(businessType: Int, orderId: String)

        //获取发票说明
        fun getInvoiceInstructions()

        //申请发票
        fun applyInvoice(applyParams: InvoiceApplyParams)

        /**
         * Both ID and email are nullable here, unlike the non-null order ID of getInvoiceDetail.
         */
        fun repeatApply(id: String?, email: String?)

    }
}
