/*
 * Fetches one page of invoice records, filtered by status and optional filter fields, and hands
 * them to the view. When loading more, the page after pageIndex is requested, and that number goes
 * back to the view so it can track the current page. The full-screen loading indicator appears
 * only on a fresh load.
 */
package com.module.unit.melvelin.mvp.presenter.invoice

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.invoice.InvoiceItemResult
import com.base.app.core.model.entity.order.InvoiceFilterEntity
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.invoice.InvoiceListContract

/**
 * Description:我的发票列表 --presenter
 */
class InvoiceListPresenter : BasePresenter<InvoiceListContract.View>(), InvoiceListContract.Presenter {

    /**
     * 查询发票列表
     */
    override fun getInvoiceList(
        orderStateType: Int,
        pageIndex: Int,
        entity: InvoiceFilterEntity?,
        isLoadMore: Boolean
    ) {
        // loading more requests the next page
        val lastPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // Load-more requests skip the loading indicator, but both outcome callbacks still call
        // hideLoading.
        if (!isLoadMore) {
            view?.showLoading(true)
        }
        retrofit {
            api {
                val map: MutableMap<String, Any?> = mutableMapOf()
                // Missing filter values are sent as empty strings. BusinessType below is the
                // exception, since a null orderType stays null.
                map["StartDate"] = entity?.bookStartDate ?: ""
                map["EndDate"] = entity?.bookEndDate ?: ""
                map["Page"] = lastPageIndex
                // The page size is fixed at 20, so with pageIndex 3 and isLoadMore true the
                // request asks for page 4 of 20 records.
                map["Size"] = 20
                map["OrderNo"] = entity?.orderNo ?: ""
                map["BusinessType"] = entity?.orderType
                map["Status"] = orderStateType
                NetHelper.instance().apiInvoice().getInvoiceList(map.toJsonRequestBody())
            }
            onSuccess {
                view?.hideLoading()
                // When there is no data or no records, loading is hidden but neither the success
                // nor the failure callback runs.
                if (it.resultData == null || (it.resultData as InvoiceItemResult).records == null) {
                    return@onSuccess
                }
                view?.getInvoiceListSuccess(
                    (it.resultData as InvoiceItemResult).records,
                    lastPageIndex, isLoadMore
                )
            }

            onFailed { it, _ ->
                view?.hideLoading()
                // isLoadMore tells the view which state to reset, either a refresh or an appended
                // page.
                view?.getInvoiceListFailed(isLoadMore)
                ToastUtils.showText(it.message)
            }
        }
    }

}
