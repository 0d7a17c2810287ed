/*
 * Presenter that fetches pages of international flight orders and cancels orders through
 * NetPersonHelper's flight API, inside the retrofit DSL. Each call builds its parameters in the
 * api block and posts them as a request body. On success or failure, it hides loading and reports
 * back to the view. Failures also show the returned message as a short toast. Every view call goes
 * through view?., so results are dropped if no view is attached.
 */
package com.module.person.melvelin.mvp.presenter.flight.intlFlight

import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderListResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightOrderListContract

class IntlFlightOrderListPresenter: BasePresenter<IntlFlightOrderListContract.View>(), IntlFlightOrderListContract.Presenter {

    /**
     * 获取订单列表
     */
    override fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean) {
        // Load-more asks for the page after the one passed in, while a refresh keeps the given
        // index. For example, pageIndex 2 with isLoadMore fetches page 3 and reports 3 back to the
        // view.
        var pageIndex1 = pageIndex
        if(isLoadMore) {
            pageIndex1++
        }
        // Load-more skips showLoading, but onSuccess and onFailed still call hideLoading in both
        // cases.
        if(!isLoadMore)
            view?.showLoading(true)

        retrofit<IntlFlightOrderListResult>(false) {
            api {
                val map = mutableMapOf<String, Any?>()
                // A null filter leaves every filter key in the map with a null value instead of
                // omitting it.
                map["StartDate"] = filter?.bookStartDate
                map["EndDate"] = filter?.bookEndDate
                map["PageIndex"] = pageIndex1
                map["PageSize"] = 20
                map["Status"] = orderStateType
                //可选的参数
                map["Name"] = filter?.psgName
                map["OrderNo"] = filter?.orderNo
                map["DepartStartDate"] = filter?.departStartDate
                map["DepartEndDate"] = filter?.departEndDate

                NetPersonHelper.getInstance().apiFlight().getIntlFlightOrderList(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.hideLoading()
                // If resultData or orders is null, the view gets an empty page, so a pending refresh
                // or load-more is still finished.
                view?.getFlightOrderListSuccess(it.resultData?.orders, pageIndex1, isLoadMore)

            }
            onFailed { message, _ ->
                view?.hideLoading()
                // Passing isLoadMore tells the view which kind of request failed.
                view?.getFlightOrderListFailed(isLoadMore)
                ToastUtils.showShort(message.message)
            }
        }
    }

    /**
     * 取消订单
     */
    override fun cancelOrder(ticketSourceType: Int, orderID: String?) {
        view?.showLoading()
        retrofit<Boolean>(false) {
            api {
                // Source type 99 sends the id under key Id to the refund-cancel endpoint. Any
                // other type cancels the order itself, with the id under OrderId.
                if(ticketSourceType == 99) {//退票取消
                    val param = LinkedHashMap<String, Any?>()
                    param["Id"] = orderID
                    NetPersonHelper.getInstance().apiFlight()
                        .cancelIntlFlightRefundOrder(HsUtil.getRequestBody(JSONTools.objectToJson(param)))
                } else {
                    val param = LinkedHashMap<String, Any?>()
                    param["OrderId"] = orderID
                    NetPersonHelper.getInstance().apiFlight()
                        .cancelIntlFlightOrder(HsUtil.getRequestBody(JSONTools.objectToJson(param)))
                }
            }
            onSuccess {
                view?.hideLoading()
                // The server's Boolean result is handed straight to the view.
                view?.cancelOrderSuccess(it.resultData!!)
            }
            onFailed { message, _ ->
                view?.hideLoading()
                ToastUtils.showShort(message.message)
            }
        }
    }
}
