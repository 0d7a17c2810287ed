/*
 * Fetches pages of domestic flight orders and cancels single orders, each through one asynchronous
 * request built in a retrofit block. In each block, the api step posts a request body, and the
 * onSuccess and onFailed callbacks hide the loading indicator and report back to the attached
 * view. A load-more request asks for the page after the one passed in and does not show the
 * loading indicator. Cancellation picks between two endpoints by ticket source type.
 */
package com.module.unit.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightOrderListResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightOrderListContract

/**
 * 机票订单
 */
class FlightOrderListPresenter : BasePresenter<FlightOrderListContract.View>(),
    FlightOrderListContract.Presenter {

    override fun getFlightOrderList(
        orderStateType: Int,
        pageIndex: Int,
        filter: OrderFilterEntity,
        isLoadMore: Boolean
    ) {
        // A load-more request asks for the next page: pageIndex 3 with isLoadMore true requests
        // page 4, and the view receives that same target index on success.
        val targetPageIndex: Int = if (isLoadMore) pageIndex + 1 else pageIndex

        if (!isLoadMore) {
            view?.showLoading(true)
        }

        retrofit<FlightOrderListResult> {
            api {
                val map = mutableMapOf<String, Any?>()
                // Null filter strings are sent as empty strings, while BookerName is passed
                // through as it is.
                map.put("StartDate", filter.bookStartDate ?: "")
                map.put("EndDate", filter.bookEndDate ?: "")
                map.put("PageIndex", targetPageIndex)
                map.put("PageSize", 20)
                map.put("TravelType", filter.travelType)
                map.put("Status", orderStateType)
                map.put("Name", filter.psgName ?: "")
                map.put("OrderNo", filter.orderNo ?: "")
                map.put("DepartStartDate", filter.departStartDate ?: "")
                map.put("DepartEndDate", filter.departEndDate ?: "")
                map.put("BookerName", filter.bookerName)
                NetHelper.getInstance().apiFlight().getFlightOrderList(HsUtil.getRequestBody(map))
            }

            onSuccess { data ->
                view?.hideLoading()

                // When resultData or its orders list is null, the view gets neither a success nor
                // a failure callback, only hideLoading.
                if (data.resultData != null && data.resultData.orders != null) {
                    view?.getFlightOrderListSuccess(data.resultData.orders, targetPageIndex, isLoadMore)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                // The failure callback receives isLoadMore, so the view can tell a failed refresh
                // from a failed next-page load.
                view?.getFlightOrderListFailed(isLoadMore)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun cancelOrder(ticketSourceType: Int, travelID: String) {
        view?.showLoading()

        retrofit<Boolean> {
            api {
                if (ticketSourceType == 99) {//退票订单，使用ID
                    val map = mutableMapOf<String, Any>()
                    // Both cancel endpoints take the same travelID under different keys, id here
                    // and TravelID below, and both maps are serialized to JSON before the body is
                    // built.
                    map.put("id", travelID)
                    NetHelper.getInstance().apiFlight().cancelFlightRefundOrder(HsUtil.getRequestBody(JSONTools.objectToJson(map)))
                } else {
                    val map = mutableMapOf<String, Any>()
                    map.put("TravelID", travelID)
                    NetHelper.getInstance().apiFlight().cancelFlightOrder(HsUtil.getRequestBody(JSONTools.objectToJson(map)))
                }
            }

            onSuccess { data ->
                view?.hideLoading()
                // The Boolean resultData from the server is forwarded to the view without a check.
                view?.cancelOrderSuccess(data.resultData)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
