/*
 * Loads paged voucher lists for the view from two endpoints, history and manage, and passes the
 * results back through one shared view callback. Each public query picks the page to request,
 * shows loading only for a fresh load, and opens a retrofit DSL block. A fetch method then sets up
 * that block with the request body and the success and failure handlers. Every handler hides
 * loading first, then either hands the page to the view or shows the error message as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.common

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.voucher.VoucherResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.common.VoucherManageContract

class VoucherManagePresenter : BasePresenter<VoucherManageContract.View>(), VoucherManageContract.Presenter {

    override fun queryHistoryVoucher(pageIndex: Int, isLoadMore: Boolean) {
        // Loading more requests the page after the current one
        val pageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        if (!isLoadMore) view?.showLoading(true)
        retrofit {
            // The adjusted page is passed on, so a load-more from page 1 requests page 2 and also
            // reports 2 back to the view.
            fetchHistoryVoucher(pageIndex, this@VoucherManagePresenter, isLoadMore, this)
        }
    }

    override fun queryVoucher(customerType: Int, pageIndex: Int, isLoadMore: Boolean) {
        // Loading more requests the page after the current one
        val pageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        if (!isLoadMore) view?.showLoading(true)
        retrofit {
            fetchVoucher(customerType, pageIndex, this@VoucherManagePresenter, isLoadMore, this)
        }
    }

    /**
     * The presenter is passed explicitly so the handlers inside the DSL block reach this
     * presenter's view, not the DSL receiver.
     */
    private fun fetchHistoryVoucher(
        pageIndex: Int,
        presenter: VoucherManagePresenter,
        isLoadMore: Boolean,
        dsl: RetrofitDSL<VoucherResult>
    ) {
        dsl.apply {
            api {
                // History paging uses the CurrPage key where the manage request uses PageNum; both
                // fix the page size at 20.
                val map = mapOf(
                    "CurrPage" to pageIndex,
                    "PageSize" to 20
                )
                NetHelper.instance.apiVoucher().voucherHistory(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess {
                onHistoryVoucherLoaded(presenter, pageIndex, isLoadMore, it)
            }
            onFailed { e, _ ->
                onHistoryVoucherError(presenter, e, isLoadMore)
            }
        }
    }

    private fun fetchVoucher(
        customerType: Int,
        pageIndex: Int,
        presenter: VoucherManagePresenter,
        isLoadMore: Boolean,
        dsl: RetrofitDSL<VoucherResult>
    ) {
        dsl.apply {
            api {
                val map = mapOf(
                    "CustomerType" to customerType,
                    "PageNum" to pageIndex,
                    "PageSize" to 20
                )
                NetHelper.instance.apiVoucher().voucherManage(TravelUtils.mapToJsonRequestBody(map))
            }
            // The callback receives the whole BaseResp, and the handler unwraps it.
            onSuccess {
                onVoucherLoaded(presenter, pageIndex, isLoadMore, it)
            }
            onFailed { e, _ ->
                onVoucherError(presenter, e, isLoadMore)
            }
        }
    }

    private fun onHistoryVoucherLoaded(
        presenter: VoucherManagePresenter,
        pageIndex: Int,
        isLoadMore: Boolean,
        data: BaseResp<VoucherResult>
    ) {
        presenter.view?.hideLoading()
        // When resultData or its data is null, null is passed to the view rather than an empty
        // list.
        presenter.view?.getVoucherSuccess(
            data.resultData?.data, pageIndex, isLoadMore
        )
    }

    private fun onHistoryVoucherError(
        presenter: VoucherManagePresenter,
        e: HSThrowable,
        isLoadMore: Boolean
    ) {
        presenter.view?.hideLoading()
        // On failure no data callback fires, so no page number reaches the view.
        ToastUtils.showText(e.message)
    }

    private fun onVoucherLoaded(
        presenter: VoucherManagePresenter,
        pageIndex: Int,
        isLoadMore: Boolean,
        data: BaseResp<VoucherResult>
    ) {
        presenter.view?.hideLoading()
        // History and manage results arrive through this same callback, so the callback alone does
        // not tell the view which endpoint produced a page.
        presenter.view?.getVoucherSuccess(
            data.resultData?.data, pageIndex, isLoadMore
        )
    }

    private fun onVoucherError(
        presenter: VoucherManagePresenter,
        e: HSThrowable,
        isLoadMore: Boolean
    ) {
        presenter.view?.hideLoading()
        ToastUtils.showText(e.message)
    }
}
