/*
 * Fetches pages of orders and cancels single orders through NetHelper's apiTrain service,
 * reporting each outcome to the attached view. Each request is built as a map and wrapped by
 * HsUtil.getRequestBody inside the retrofit block. Every call shows loading first and hides it on
 * both success and failure, and failures also toast the error message.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.train.ZalraLioListContract

class ZalraLioListPresenter : BasePresenter<ZalraLioListContract.View>(), ZalraLioListContract.Presenter
{
    override fun getZalraLioList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity, isLoadMore: Boolean)
    {
        // A load-more request asks for the page after the given one, so pageIndex 3 becomes 4;
        // that same index goes back to the view on success.
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex

        // No loading indicator is shown for load-more requests.
        if (!isLoadMore)
        {
            view?.showLoading(true)
        }

        retrofit {
            api {
                val params = mutableMapOf<String, Any?>().apply {
                    put("StartDate", filter?.bookStartDate)// 开始日期
                    put("EndDate", filter?.bookEndDate)// 结束日期
                    put("PageIndex", finalPageIndex)// 页码
                    // Each page holds a fixed 20 rows.
                    put("PageSize", 20)// 单页总数
                    put("TravelType", filter?.travelType)// 订单类型
                    put("Status", orderStateType)// 订单状态
                    put("Name", filter?.psgName)// 出行人姓名
                    put("OrderNo", filter?.orderNo)// 订单号
                    put("DepartStartDate", filter?.departStartDate)// 出发开始日期
                    put("DepartEndDate", filter?.departEndDate)// 出发结束日期
                    put("BookerName", filter?.bookerName)// 预定人姓名
                }

                NetHelper.instance.apiTrain().getZalraLioList(HsUtil.getRequestBody(params))
            }
            onSuccess {
                view?.hideLoading()
                // If resultData or its orders list is null, loading is hidden but the view gets no
                // success callback.
                it.resultData?.orders?.let { list ->
                    view?.getZalraLioListSuccess(list, finalPageIndex, isLoadMore)
                }
            }
            onFailed { error, _ ->
                view?.hideLoading()
                // Tells the view whether the failed request was a load-more.
                view?.getZalraLioListFailed(isLoadMore)
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun cancelOrder(orderID: String)
    {
        view?.showLoading()

        retrofit {
            api {
                NetHelper.instance.apiTrain().cancelZalraLio(HsUtil.getRequestBody(mutableMapOf<String, Any?>().apply {
                    put("orderID", orderID)
                }))
            }
            onSuccess {
                view?.hideLoading()
                // resultData is passed through unchecked, so the view may receive null.
                view?.cancelOrderSuccess(it.resultData)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}
