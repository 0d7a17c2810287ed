/*
 * Defines the add, modify and delete operations on an invoice header and the View callbacks they
 * report to, with the Presenter typed to this View through AbsPresenter<View>.
 */
package com.module.unit.melvelin.mvp.contract.invoice

import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface InvoiceHeaderDetailsContract {

    interface View : IBaseView {
        /**
         * Add returns a nullable header, while modify and delete return only a Boolean flag.
         */
        fun addInvoiceHeaderSuccess(invoiceHeader: InvoiceHeaderEntity?)
        fun modifyInvoiceHeaderSuccess(isSuccess: Boolean)
        fun deleteInvoiceHeaderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun addInvoiceHeader(invoiceHeader: InvoiceHeaderEntity?)
        fun modifyInvoiceHeader(invoiceHeader: InvoiceHeaderEntity?)
        fun deleteInvoiceHeader(invoiceHeader: InvoiceHeaderEntity?)
    }
}
