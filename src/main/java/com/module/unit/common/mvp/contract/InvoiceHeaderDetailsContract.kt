/*
 * Declares the view/presenter pair for adding, modifying and deleting an invoice header. Each
 * presenter call takes a possibly null InvoiceHeaderEntity and has a matching view callback.
 */
package com.module.unit.common.mvp.contract

import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description: 发票抬头详情
 */
interface InvoiceHeaderDetailsContract {
    interface View : IBaseView {
        /**
         * Adding returns the created entity, while modifying and deleting return only a success
         * flag.
         */
        fun addInvoiceHeaderSuccess(invoiceHeader: InvoiceHeaderEntity)

        fun modifyInvoiceHeaderSuccess(isSuccess: Boolean)

        fun deleteInvoiceHeaderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {

        fun addInvoiceHeader(invoiceHeader: InvoiceHeaderEntity?)

        fun modifyInvoiceHeader(invoiceHeader: InvoiceHeaderEntity?)

        fun deleteInvoiceHeader(invoiceHeader: InvoiceHeaderEntity?)
    }
}
