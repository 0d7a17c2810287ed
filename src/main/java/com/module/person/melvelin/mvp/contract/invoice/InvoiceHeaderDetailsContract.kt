/*
 * Contract for managing a single invoice header: the presenter adds, modifies or deletes a header
 * entity, and the view is told the outcome of each.
 */
package com.module.person.melvelin.mvp.contract.invoice

import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface InvoiceHeaderDetailsContract {

    interface View : IBaseView {
        /**
         * Add hands back a header entity, while modify and delete report only a success flag.
         */
        fun addInvoiceHeaderSuccess(invoiceHeader: InvoiceHeaderEntity)

        fun modifyInvoiceHeaderSuccess(isSuccess: Boolean)

        fun deleteInvoiceHeaderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {

        fun addInvoiceHeader(invoiceHeader: InvoiceHeaderEntity)

        fun modifyInvoiceHeader(invoiceHeader: InvoiceHeaderEntity)

        fun deleteInvoiceHeader(invoiceHeader: InvoiceHeaderEntity)

    }
}
