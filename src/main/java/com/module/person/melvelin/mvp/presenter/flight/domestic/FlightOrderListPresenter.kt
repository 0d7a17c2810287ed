/*
 * Loads the flight order list and cancels flight orders for the bound view. Each call builds a
 * request map and sends it through the retrofit DSL to NetPersonHelper's flight API. On success or
 * failure, it hides the loading indicator before calling back the view. Cancel picks one of two
 * endpoints by ticket source type.
 */
package com.module.person.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightOrderListContract

class FlightOrderListPresenter : BasePresenter<FlightOrderListContract.View>(), FlightOrderListContract.Presenter {

    override fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean) {
        // Loading more requests the page after the current one
        val page = if (isLoadMore) {
            // For example, pageIndex 2 with load more requests page 3 and reports 3 back to the
            // view.
            pageIndex + 1
        } else {
            pageIndex
        }
        // Only a first load or refresh shows the loading indicator, but hideLoading runs on both
        // outcomes.
        if (!isLoadMore) {
            view?.showLoading(true)
        }

        retrofit {
            api {
                // A null filter or null field is sent as an empty string, so every key appears in
                // each request.
                val dataJson: HashMap<String, Any> = LinkedHashMap()
                dataJson["StartDate"] = filter?.bookStartDate ?: ""
                dataJson["EndDate"] = filter?.bookEndDate ?: ""
                dataJson["PageIndex"] = page
                dataJson["PageSize"] = 20
                dataJson["Status"] = orderStateType
                dataJson["Name"] = filter?.psgName ?: ""
                dataJson["OrderNo"] = filter?.orderNo ?: ""
                dataJson["DepartStartDate"] = filter?.departStartDate ?: ""
                dataJson["DepartEndDate"] = filter?.departEndDate ?: ""
                NetPersonHelper.getInstance()
                        .apiFlight()
                        .getFlightOrderList(HsUtil.getRequestBody(dataJson))
            }
            onSuccess { data ->
                view?.hideLoading()
                // When resultData or its orders list is null, the view gets neither a success nor
                // a failure callback, only hideLoading.
                if (data.resultData != null && data.resultData.orders != null) {
                    view?.getFlightOrderListSuccess(data.resultData.orders, page, isLoadMore)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.getFlightOrderListFailed(isLoadMore)
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * travelID may be null and is sent under the key TravelID for the cancel endpoint or Id for
     * the refund-order endpoint.
     */
    override fun cancelOrder(ticketSourceType: Int, travelID: String?) {
        view?.showLoading()
        retrofit {
            api {
                // Ticket source type 99 is cancelled through the refund-order endpoint
                if (ticketSourceType != 99) {
                    // This map is serialized with JSONTools.objectToJson first, whereas the list
                    // request passes its map straight to getRequestBody.
                    val dataJson: HashMap<String, String?> = LinkedHashMap()
                    dataJson["TravelID"] = travelID
                    NetPersonHelper.getInstance()
                            .apiFlight()
                            .cancelFlightOrder(HsUtil.getRequestBody(JSONTools.objectToJson(dataJson)))
                } else {
                    val dataJson: HashMap<String, String?> = LinkedHashMap()
                    dataJson["Id"] = travelID
                    NetPersonHelper.getInstance()
                            .apiFlight()
                            .cancelFlightRefundOrder(HsUtil.getRequestBody(JSONTools.objectToJson(dataJson)))
                }
            }
            onSuccess { data ->
                view?.hideLoading()
                // resultData is passed through unchanged as the view's success flag.
                view?.cancelOrderSuccess(data.resultData)
            }
            // On failure the view gets no cancelOrderSuccess callback; only the toast reports the
            // error.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
