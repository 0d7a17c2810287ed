/*
 * Fetches pages of train orders and cancels a train order through the train API, passing each
 * outcome to the attached view. Both requests follow one path: build a parameter map, wrap it with
 * HsUtil.getRequestBody, send it inside the retrofit block, then hide loading and hand the result
 * or error to the view. Every view call is null-safe, so results that arrive with no view attached
 * are dropped.
 */
package com.module.person.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.model.entity.train.order.ZalraLioListResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.train.ZalraLioListContract

/**
 * Describe:获取订单列表
 */
class ZalraLioListPresenter : BasePresenter<ZalraLioListContract.View>(), ZalraLioListContract.Presenter {

    override fun getZalraLioList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean) {
        // A load-more asks for the page after the one passed in, so pageIndex 3 requests page 4,
        // while a refresh requests pageIndex unchanged; the same value goes back to the view so it
        // can track its page.
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only a refresh shows the loading indicator, yet both outcomes below hide it.
        if (!isLoadMore) view?.showLoading(true)
        retrofit<ZalraLioListResult> {
            api {
                val map = mutableMapOf<String, Any?>(
                        "StartDate" to filter?.bookStartDate,
                        "EndDate" to filter?.bookEndDate,
                        "PageIndex" to finalPageIndex,
                        "PageSize" to 20,
                        "TravelType" to filter?.travelType,
                        "Status" to orderStateType,
                        "Name" to filter?.psgName,
                        "OrderNo" to filter?.orderNo,
                        "DepartStartDate" to filter?.departStartDate,
                        "DepartEndDate" to filter?.departEndDate,
                        "BookerName" to filter?.bookerName
                )
                NetHelper.instance.apiTrain().getZalraLioList(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.hideLoading()
                // When resultData or its orders is null, the view gets no success callback even
                // though loading was hidden.
                it.resultData?.orders?.apply {
                    view?.getZalraLioListSuccess(this, finalPageIndex, isLoadMore)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // Passing isLoadMore back tells the view whether a refresh or a load-more failed.
                view?.getZalraLioListFailed(isLoadMore)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun cancelOrder(orderID: String?) {
        view?.showLoading()
        retrofit<Boolean> {
            api {
                val map = mutableMapOf("orderID" to orderID)
                NetHelper.instance.apiTrain().cancelZalraLio(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.hideLoading()
                // resultData is forwarded as is and may be null.
                view?.cancelOrderSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}
