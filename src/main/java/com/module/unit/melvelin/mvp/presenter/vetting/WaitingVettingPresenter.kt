/*
 * Sends three vetting requests (a paged order list, an order price check, and order handling) and
 * hands each result to the attached view. Each method shows a loading indicator, builds a request
 * body, and fires it through the retrofit DSL. Success and failure callbacks both hide the
 * indicator, and failures show the error message as a toast. Calls to view are null-safe, so a
 * callback that arrives after the view is gone does nothing.
 */
package com.module.unit.melvelin.mvp.presenter.vetting

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.entity.vetting.VettingOrderResult
import com.base.app.core.model.params.VettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.vetting.WaitingVettingContract

class WaitingVettingPresenter : BasePresenter<WaitingVettingContract.View>(), WaitingVettingContract.Presenter {

    override fun getVettingList(vettingStatus: Int, querySource: Int, pageIndex: Int, isLoadMore: Boolean) {
        var pageIndex = pageIndex
        // A load-more request asks for the next page: pageIndex 3 with isLoadMore true requests
        // page 4. A refresh sends the given index unchanged.
        pageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only a fresh load shows the loading indicator; paging loads do not.
        if (!isLoadMore) {
            view?.showLoading(true)
        }
        val finalPageIndex = pageIndex

        retrofit<VettingOrderResult?> {
            api {
                val dataMap = LinkedHashMap<String, Any?>()
                // The query window runs from twelve months ago up to today.
                dataMap["StartDate"] = DateTools.getYMDAddMonth(-12)
                dataMap["EndDate"] = DateTools.curTimeYMD()
                dataMap["PageIndex"] = finalPageIndex
                dataMap["PageSize"] = 20
                // The status goes out one higher than the caller's value, so status 0 is sent as
                // 1.
                dataMap["VettingStatus"] = vettingStatus + 1
                dataMap["QuerySource"] = querySource

                dataMap["Version"] = "2"
                NetHelper.getInstance().apiKt().getVettingList(HsUtil.getRequestBody(dataMap))
            }
            onSuccess {
                view?.hideLoading()

                // When resultData or schedules is null, the view gets an empty page.
                (it.resultData?.schedules ?: ArrayList()).let {
                    if (it.size > 0) {
                        // Items are marked as needing vetting only when both vettingStatus and
                        // querySource are 0. Every other combination sets the flag to false.
                        it.forEach { item ->
                            item.isNeedVetting = vettingStatus == 0 && querySource == 0
                        }
                    }
                    // The page index that was actually requested is passed back with the items, so
                    // the view knows which page it received.
                    view?.getVettingListSuccess(it, finalPageIndex, isLoadMore)
                }
            }
            onFailed { t, _ ->
                view?.hideLoading()
                // Only the list request reports failure to the view, so the view can end its
                // refresh or paging state.
                view?.getVettingListFailed()
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun checkVettingOrder(vettingParams: VettingParams?) {
        view?.showLoading()
        retrofit<CheckVettingPriceResult?> {
            api {
                val dataMap = LinkedHashMap<String, Any?>()
                // If vettingParams is null, OrderId is sent as null.
                dataMap["OrderId"] = vettingParams?.id

                NetHelper.getInstance().apiKt().checkVettingFlightOrder(HsUtil.getRequestBody(dataMap))
            }
            onSuccess {
                view?.hideLoading()
                // The same params are handed back with the check result.
                view?.checkVettingOrderSuccess(vettingParams, it.resultData)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun vettingHandleOrder(vettingParams: VettingParams?) {
        view?.showLoading()
        retrofit<VettingHandleResult?> {
            api {
                NetHelper.getInstance().apiKt()
                        .vettingHandleOrderNew(HsUtil.getRequestBody(JSONTools.objectToJson(vettingParams)))
            }
            onSuccess {
                view?.hideLoading()
                view?.vettingHandleOrderSuccess(it.resultData)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

}
