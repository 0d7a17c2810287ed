/*
 * Defines a paged invoice list. The Presenter takes a state type, a page index, an optional filter
 * and a load-more flag, and the View gets either a page of items or a failure.
 */
package com.module.unit.melvelin.mvp.contract.invoice

import com.base.app.core.model.entity.invoice.InvoiceItemEntity
import com.base.app.core.model.entity.order.InvoiceFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface InvoiceListContract {

    interface View : IBaseView {
        /**
         * isLoadMore comes back on both success and failure, so the View can tell an appended page
         * from a fresh load.
         */
        fun getInvoiceListSuccess(invoices: MutableList<InvoiceItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getInvoiceListFailed(isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getInvoiceList(orderStateType: Int, pageIndex: Int, filter: InvoiceFilterEntity?, isLoadMore: Boolean)
    }
}
