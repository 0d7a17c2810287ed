/*
 * Loads paged order lists and cancels orders for the travel business types, and reports results to
 * an OrderListView. Each public method calls view?.showLoading, builds a JSON body, and runs one
 * request inside a retrofit block. Its onSuccess or onFailed handler hides the loading state and
 * calls back into the view. Order lists from the different per-business endpoints are all
 * rewrapped into one BaseResp<OrderListResult>, so the view handles a single result shape. Enquiry
 * cancellation takes two steps: checkEnquiryOrder fetches cancel reasons and may show a dialog,
 * and cancelEnquiryOrder then sends the cancellation.
 */
package com.module.unit.melvelin.mvp.presenter.order

import android.app.Activity
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.OrderFilterBean
import com.base.app.core.model.entity.order.OrderItemEntity
import com.base.app.core.model.entity.order.OrderListResult
import com.base.app.core.model.params.car.CarOrderItemParams
import com.base.app.core.model.params.enquiry.EnquiryOrderItemParams
import com.base.app.core.model.params.flight.domestic.FlightOrderItemParams
import com.base.app.core.model.params.hotel.HotelOrderItemParams
import com.base.app.core.model.params.train.ZalraLioItemParams
import com.base.app.core.model.params.visa.VisaOrderItemParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.dialog.home.book.ReasonCodeHsDialog
import contract.OrderListView

/**
 * 订单列表Presenter
 */
class OrderListPresenter : BasePresenter<OrderListView>(), AbsPresenter<OrderListView> {

    /**
     * Loads one page of orders for businessType. The request always sends pageIndex, but the view
     * is told the page is page. When refresh is true, page is pageIndex + 1, so pageIndex 1 is
     * reported as 2. When refresh is false, the value is passed through unchanged.
     */
    fun getOrderList(businessType: Int, pageIndex: Int, filter: OrderFilterBean?, refresh: Boolean) {
        val page = if (refresh) pageIndex + 1 else pageIndex
        // Only non-refresh loads show the loading indicator, but both callbacks call hideLoading
        // in every case.
        if (refresh.not()) view?.showLoading(true)
        retrofit {
            api {
                when (businessType) {
                    // 机票单独处理
                    1 -> {
                        val params = FlightOrderItemParams(pageIndex, filter)
                        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                        val resp = NetHelper.getInstance().apiFlight().getFlightOrderList(body)
                        // Copies the envelope of the typed response into a
                        // BaseResp<OrderListResult>, then replaces its resultData. Each branch
                        // does this so onSuccess can read orders the same way for every business
                        // type. A missing list becomes an empty ArrayList.
                        BaseResp<OrderListResult>(resp).apply {
                            resultData = OrderListResult().apply {
                                orders = resp.resultData?.orders?.map { OrderItemEntity(it) } ?: ArrayList()
                            }
                        }
                    }
                    // 国际机票单独处理
                    6 -> {
                        val params = FlightOrderItemParams(pageIndex, filter)
                        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                        val resp = NetHelper.getInstance().apiFlight().getIntlFlightOrderList(body)
                        BaseResp<OrderListResult>(resp).apply {
                            resultData = OrderListResult().apply {
                                orders = resp.resultData?.orders?.map { OrderItemEntity(it) } ?: ArrayList()
                            }
                        }
                    }
                    // 询价单独处理
                    10006 -> {
                        val params = EnquiryOrderItemParams(pageIndex, filter)
                        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                        val resp = NetHelper.getInstance().apiEnquiry().getIntlFlightOrderList(body)
                        BaseResp<OrderListResult>(resp).apply {
                            resultData = OrderListResult().apply {
                                // The enquiry response keeps its items under records, not orders.
                                orders = resp.resultData?.records?.map { OrderItemEntity(it) } ?: ArrayList()
                            }
                        }
                    }
                    // 酒店单独处理
                    2, 11 -> {
                        // isIntl is true only when businessType equals BusinessOptions.IntlHotel.
                        // For any other value in this branch, the domestic hotel endpoint is used.
                        val isIntl = businessType == BusinessOptions.IntlHotel
                        val params = HotelOrderItemParams(pageIndex, filter)
                        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                        val resp = if (isIntl) {
                            NetHelper.getInstance().apiHotel().getIntlHotelOrderList(body)
                        } else {
                            NetHelper.getInstance().apiHotel().getHotelOrderList(body)
                        }
                        BaseResp<OrderListResult>(resp).apply {
                            resultData = OrderListResult().apply {
                                // Hotel items are the only ones built with businessType as well as
                                // the raw item.
                                orders = resp.resultData?.orders?.map { OrderItemEntity(businessType, it) }
                                    ?: ArrayList()
                            }
                        }
                    }
                    // 火车单独处理
                    10 -> {
                        val params = ZalraLioItemParams(pageIndex, filter)
                        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                        val resp = NetHelper.getInstance().apiTrain().getZalraLioList(body)
                        BaseResp<OrderListResult>(resp).apply {
                            resultData = OrderListResult().apply {
                                orders = resp.resultData?.orders?.map { OrderItemEntity(it) } ?: ArrayList()
                                // Only the train branch fills identityVerifyPassengers. The other
                                // branches leave it unset, and onSuccess then turns it into an
                                // empty list.
                                identityVerifyPassengers = resp.resultData?.identityVerifyPassengers
                            }
                        }
                    }
                    // 签证单独处理
                    20 -> {
                        val params = VisaOrderItemParams(pageIndex, filter)
                        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                        val resp = NetHelper.getInstance().apiVisa().getVisaOrderList(body)
                        BaseResp<OrderListResult>(resp).apply {
                            resultData = OrderListResult().apply {
                                orders = resp.resultData?.orders?.map { OrderItemEntity(it) } ?: ArrayList()
                            }
                        }
                    }
                    // 用车
                    14 -> {
                        val params = CarOrderItemParams(pageIndex, filter)
                        val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                        val resp = NetHelper.getInstance().apiKt().getCarOrderList(body)
                        BaseResp<OrderListResult>(resp).apply {
                            resultData = OrderListResult().apply {
                                // The car endpoint returns the list directly as resultData, with
                                // no orders wrapper.
                                orders = resp.resultData?.map { OrderItemEntity(it) } ?: ArrayList()
                            }
                        }
                    }
                    else -> {
                        // Unknown business types send no request. They build a successful empty
                        // result, so the view still gets getOrderListSuccess with an empty list.
                        BaseResp<OrderListResult>().apply {
                            isSuccess = true
                            resultData = OrderListResult()
                        }
                    }
                }
            }
            onSuccess {
                view?.hideLoading()
                // Null orders or passengers become empty lists, so the view never receives null
                // for either one.
                val list = it.resultData?.orders ?: ArrayList()
                val passengers = it.resultData?.identityVerifyPassengers ?: ArrayList()
                view?.getOrderListSuccess(businessType, list, page, refresh, passengers)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.getOrderListFailed(businessType, refresh)
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Sends the cancel to the right endpoint. A null item gives orderId "" and isRefund false.
     * Hotel types go to cancelHotelOrder with the nullable item?.orderId, and car goes to
     * cancelCarOrder. Both of those call showLoading again and hide the loader in their own
     * callbacks.
     */
    fun cancelOrder(businessType: Int, item: OrderItemEntity?) {
        view?.showLoading()
        val orderId = item?.orderId ?: ""
        val isRefund = (item != null && item.isRefundOrder)

        if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
            // 酒店
            cancelHotelOrder(businessType, item?.orderId, businessType == BusinessOptions.IntlHotel, isRefund)
        } else if (businessType == BusinessOptions.Car) {
            // 用车
            cancelCarOrder(businessType, orderId)
        } else {
            retrofit {
                api {
                    // Flight and international flight use different JSON keys for normal and
                    // refund cancellations. Refunds send id or ID, and normal orders send TravelID
                    // or OrderID, each holding the same orderId.
                    if (businessType == BusinessOptions.Flight) {
                        // 机票
                        if (isRefund) {
                            val map = mutableMapOf<String, Any?>()
                            map["id"] = orderId
                            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
                            NetHelper.getInstance().apiFlight().cancelFlightRefundOrder(body)
                        } else {
                            val map = mutableMapOf<String, Any?>()
                            map["TravelID"] = orderId
                            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
                            NetHelper.getInstance().apiFlight().cancelFlightOrder(body)
                        }
                    } else if (businessType == BusinessOptions.IntlFlight) {
                        // 国际机票
                        if (isRefund) {
                            val map = mutableMapOf<String, Any?>()
                            map["ID"] = orderId
                            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
                            NetHelper.getInstance().apiFlight().cancelIntlFlightRefundOrder(body)
                        } else {
                            val map = mutableMapOf<String, Any?>()
                            map["OrderID"] = orderId
                            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
                            NetHelper.getInstance().apiFlight().cancelIntlFlightOrder(body)
                        }
                    } else if (businessType == BusinessOptions.Train) {
                        // 火车
                        val map = mutableMapOf<String, Any?>()
                        map["OrderID"] = orderId
                        // Train builds its body with mapToJsonRequestBody instead of serialising
                        // through JsonUtil.
                        NetHelper.getInstance().apiTrain().cancelZalraLio(TravelUtils.mapToJsonRequestBody(map))
                    } else {
                        // Any other business type skips the network and reports success, so
                        // cancelOrderResult receives true.
                        BaseResp<Boolean>().apply { isSuccess = true; resultData = true }
                    }
                }
                onSuccess {
                    view?.hideLoading()
                    // Passes the server's Boolean resultData straight through, so a false or null
                    // result still arrives here and not in onFailed.
                    view?.cancelOrderResult(businessType, it.resultData)
                }
                onFailed { e, _ ->
                    view?.hideLoading()
                    ToastUtils.showText(e.message)
                }
            }
        }
    }

    /**
     * First step of enquiry cancellation. It sends an empty JSON object to fetch the cancel
     * reasons. The dialog casts the view to Activity, so this precondition must hold whenever
     * reasons come back.
     */
    fun checkEnquiryOrder(businessType: Int, serialNo: String?) {
        view?.showLoading()
        retrofit {
            api {
                val map = linkedMapOf<String, Any?>()
                NetHelper.getInstance().apiEnquiry().getQueryCancelType(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess {
                // With no reasons, the cancel goes ahead with an empty reason. The loader stays up
                // here because cancelEnquiryOrder shows and hides it itself.
                if (it.resultData != null && it.resultData.size > 0) {
                    view?.hideLoading()
                    val reasonList = ArrayList<String>()
                    var hasOther = false
                    for (reason in it.resultData) {
                        // code为-1的原因不加入列表，只作为弹窗参数
                        if (reason.Code == -1) {
                            hasOther = true
                            continue
                        }
                        // A reason with a null Name is added as an empty string, which keeps its
                        // position in the list.
                        reasonList.add(reason.Name ?: "")
                    }
                    // The reasonCode chosen in the dialog is forwarded as the cancel reason.
                    // Nothing is sent if the dialog is dismissed without confirming.
                    ReasonCodeHsDialog(view as Activity, reasonList) { _, reasonCode ->
                        cancelEnquiryOrder(businessType, serialNo, reasonCode)
                    }.setConfirmText(view?.getMyStr(R.string.Confirm_3)).showReasonDialog(hasOther)
                } else {
                    cancelEnquiryOrder(businessType, serialNo, "")
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Success is reported as whether resultData is non-null, not from a Boolean the server
     * returns.
     */
    fun cancelCarOrder(businessType: Int, orderId: String?) {
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["OrderId"] = orderId
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
                NetHelper.getInstance().apiKt().cancelCarOrder(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.cancelOrderResult(businessType, it.resultData != null)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Second step of enquiry cancellation. It sends Reason and SerialNo together. Any successful
     * response is reported to the view as true.
     */
    fun cancelEnquiryOrder(businessType: Int, serialNo: String?, reason: String?) {
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["Reason"] = reason
                map["SerialNo"] = serialNo
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
                NetHelper.getInstance().apiEnquiry().cancelIntlFlightOrder(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.cancelOrderResult(businessType, true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    private fun cancelHotelOrder(businessType: Int, orderID: String?, isIntl: Boolean, isRefund: Boolean) {
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                // The same id goes under both orderID and RefundOrderID, so one body serves the
                // refund endpoint and both normal cancel endpoints.
                map["orderID"] = orderID
                map["RefundOrderID"] = orderID
                val body = TravelUtils.mapToJsonRequestBody(map)
                // isRefund takes priority over isIntl. A refund order always goes to
                // cancelHotelRefundOrder, whether the hotel is domestic or international.
                if (isRefund) {
                    // 取消退款订单
                    NetHelper.getInstance().apiHotel().cancelHotelRefundOrder(body)
                } else {
                    if (isIntl) {
                        // 取消国际酒店订单
                        NetHelper.getInstance().apiHotel().cancelIntlHotelOrder(body)
                    } else {
                        // 取消国内酒店订单
                        NetHelper.getInstance().apiHotel().cancelHotelOrder(body)
                    }
                }
            }
            onSuccess {
                view?.hideLoading()
                // Unlike the other cancel paths, this one checks isSuccess inside onSuccess. An
                // unsuccessful response shows resultData.message as a toast, and cancelOrderResult
                // is not called.
                if (it.isSuccess) {
                    view?.cancelOrderResult(businessType, true)
                } else {
                    ToastUtils.showText(it.resultData.message)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
