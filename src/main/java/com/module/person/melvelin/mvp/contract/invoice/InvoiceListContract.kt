/*
 * Contract for a paged invoice list filtered by order state type and a filter entity. isLoadMore
 * appears on the request and on both callbacks, so the view can tell a first page from an appended
 * one.
 */
package com.module.person.melvelin.mvp.contract.invoice

import com.base.app.core.model.entity.invoice.InvoiceItemEntity
import com.base.app.core.model.entity.order.InvoiceFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface InvoiceListContract {

    interface View : IBaseView {
        fun getInvoiceListFailed(isLoadMore: Boolean)
        /**
         * Success also carries pageIndex, so the view knows which page arrived.
         */
        fun getInvoiceListSuccess(invoices: List<InvoiceItemEntity>, pageIndex: Int, isLoadMore: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getInvoiceList(orderStateType: Int, pageIndex: Int, filter: InvoiceFilterEntity, isLoadMore: Boolean)
    }
}
