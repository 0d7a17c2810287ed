/*
 * Loads one page of invoices for a given status and optional filter and passes the records to the
 * attached InvoiceListView. getInvoiceList works out which page to request and builds a parameter
 * map. It routes the response to companion handlers, which hide loading and then either show the
 * list or report the error. Paging state is not kept here: the caller supplies the current page
 * index and says whether this is a load-more.
 */
package com.module.person.melvelin.mvp.presenter.invoice

import com.base.app.core.model.entity.invoice.InvoiceItemResult
import com.base.app.core.model.entity.order.InvoiceFilterEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import app.invoice.InvoiceListView
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.mvp.AbsPresenter
import app.api.ApiServices

/**
 * 发票列表
 */
class InvoiceListPresenter : BasePresenter<InvoiceListView>(), AbsPresenter<InvoiceListView> {

    fun getInvoiceList(orderStateType: Int, pageIndex: Int, filter: InvoiceFilterEntity?, isLoadMore: Boolean) {
        // A load-more asks for the page after the one given, while a refresh reloads it. For
        // example, pageIndex 3 requests Page 4 when isLoadMore is true and Page 3 otherwise.
        val finalPageIndex: Int = if (isLoadMore) (pageIndex + 1) else pageIndex
        // Only a first load or refresh shows the loading indicator; load-more requests show none
        // here.
        if (!isLoadMore) (view as InvoiceListView?)?.showLoading(true)

        retrofit {
            api {
                // A null filter sends empty strings for the dates and order number and null for
                // BusinessType. The page size is fixed at 20.
                val param: MutableMap<String, Any?> = mutableMapOf<String, Any?>().also {
                    it["StartDate"] = filter?.bookStartDate ?: ""
                    it["EndDate"] = filter?.bookEndDate ?: ""
                    it["Page"] = finalPageIndex
                    it["Size"] = 20
                    it["OrderNo"] = filter?.orderNo ?: ""
                    it["BusinessType"] = filter?.orderType
                    it["Status"] = orderStateType
                }
                ApiServices.instance.invoiceService.getInvoiceList(TravelUtils.mapToJsonRequestBody(param))
            }

            onSuccess {
                // The view receives finalPageIndex rather than the incoming pageIndex, so it
                // learns which page these records belong to.
                onInvoiceListSucceeded(this@InvoiceListPresenter, finalPageIndex, isLoadMore, it)
            }
            onFailed { e, isParseError ->
                onInvoiceListFailed(this@InvoiceListPresenter, isLoadMore, e, isParseError)
            }
        }
    }


    companion object {

        /**
         * 发票列表
         */
        private fun onInvoiceListSucceeded(presenter: InvoiceListPresenter, pageIndex: Int, isLoadMore: Boolean, resp: BaseResp<*>) {
            (presenter.view as InvoiceListView?)?.hideLoading()
            // When resultData or its records are null, only the loading state is cleared and
            // showList is not called.
            if (resp.resultData != null && (resp.resultData as InvoiceItemResult).records != null) {
                (presenter.view as InvoiceListView?)?.showList((resp.resultData as InvoiceItemResult).records, pageIndex, isLoadMore)
            }
        }

        /**
         * 发票列表失败
         */
        private fun onInvoiceListFailed(presenter: InvoiceListPresenter, isLoadMore: Boolean, e: HSThrowable, isParseError: Boolean) {
            (presenter.view as InvoiceListView?)?.hideLoading()
            (presenter.view as InvoiceListView?)?.setRefreshing(isLoadMore)
            // The error is shown for both refresh and load-more failures, after the view's
            // refreshing state has been set to the isLoadMore value.
            ToastUtils.showText(e.message)
        }

    }


}
