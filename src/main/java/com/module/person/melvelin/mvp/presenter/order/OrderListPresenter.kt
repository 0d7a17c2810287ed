/*
 * Loads paged order lists and cancels orders for several business types, and reports the results
 * to an OrderListContract.View. Each presenter method opens a retrofit block and hands its
 * RetrofitDSL to a top-level builder function. The builder picks the service call from the
 * business type in its api block, and registers onSuccess and onFailed handlers that always hide
 * the loading indicator before updating the view or showing a toast. Lists from every service are
 * rewrapped into one OrderListResult of OrderItemEntity, so the view handles a single item type.
 * Cancelling a hotel order, for either hotel option, goes through cancelHotelOrder rather than the
 * shared cancel builder.
 */
package com.module.person.melvelin.mvp.presenter.order

import app.api.ApiServices
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderItemEntity
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.model.entity.order.OrderFilterBean
import com.base.app.core.model.entity.order.OrderItemEntity
import com.base.app.core.model.entity.order.OrderListResult
import com.base.app.core.model.entity.train.order.ZalraLioItemEntity
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.base.app.core.model.entity.visa.VisaOrderItemEntity
import com.base.app.core.model.params.flight.domestic.FlightOrderItemParams
import com.base.app.core.model.params.hotel.HotelOrderItemParams
import com.base.app.core.model.params.train.ZalraLioItemParams
import com.base.app.core.model.params.visa.VisaOrderItemParams
import com.base.app.core.util.mapToJsonRequestBody
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.JsonUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.order.OrderListContract

/**
 * 功能：订单列表
 */
class OrderListPresenter : BasePresenter<OrderListContract.View>(), OrderListContract.Presenter {

    companion object {
        @JvmField
        val pageSize = BasePresenter.PAGE_SIZE
    }

    /**
     * The request is always built with pageIndex, while the view receives page. For example,
     * pageIndex 2 with isLoadMore true sends page 2 to the server and reports page 3 to the view.
     */
    override fun getOrderList(businessType: Int, pageIndex: Int, filter: OrderFilterBean?, isLoadMore: Boolean) {
        val page = if (isLoadMore) pageIndex + 1 else pageIndex
        // The loading indicator is shown only for a first or refreshed load. Both result handlers
        // still call hideLoading when a load-more request finishes.
        if (!isLoadMore) {
            view?.showLoading(true)
        }
        retrofit {
            buildGetOrderListRequest(businessType, pageIndex, filter, this@OrderListPresenter, page, isLoadMore, this)
        }
    }

    /**
     * @param entity 需要取消的订单
     */
    override fun cancelOrder(businessType: Int, entity: OrderItemEntity?) {
        // loading
        view?.showLoading()

        // A null entity gives an empty order id and a non-refund cancel, so the request is still
        // sent rather than skipped.
        val orderID = entity?.orderId ?: ""
        val isRefundOrder = entity != null && entity.isRefundOrder
        // Both hotel options branch off here and pass the possibly null entity?.orderId, not the
        // empty-string fallback. The early return keeps the shared cancel request from also being
        // sent.
        if (businessType == BusinessOptions.Hotel ||
                businessType == BusinessOptions.IntlHotel) {
            cancelHotelOrder(businessType, entity?.orderId, businessType == BusinessOptions.IntlHotel, isRefundOrder)
            return
        }

        retrofit {
            buildCancelOrderRequest(businessType, isRefundOrder, orderID, this@OrderListPresenter, this)
        }
    }

    /**
     * Can also be called directly. The isIntl and isRefundOrder flags choose which hotel service
     * endpoint receives the request.
     */
    fun cancelHotelOrder(businessType: Int, orderID: String?, isIntl: Boolean, isRefundOrder: Boolean) {
        // loading
        view?.showLoading()

        retrofit {
            buildCancelHotelOrderRequest(orderID, isRefundOrder, isIntl, this@OrderListPresenter, businessType, this)
        }
    }
}

/**
 * Chooses the endpoint by priority: a refund order uses the refund cancel call whether or not
 * isIntl is set, otherwise isIntl picks the international or domestic hotel cancel.
 */
private fun buildCancelHotelOrderRequest(orderID: String?, isRefundOrder: Boolean, isIntl: Boolean, orderListPresenter: OrderListPresenter, businessType: Int, dsl: RetrofitDSL<CancelResult>) {
    dsl.api {
        val filterJson = LinkedHashMap<String, String?>()
        filterJson["orderID"] = orderID
        // The same id goes under both keys, so one body works for the refund endpoint and the
        // order endpoints.
        filterJson["RefundOrderID"] = orderID
        val requestBody = filterJson.mapToJsonRequestBody()
        if (isRefundOrder) {
            ApiServices.instance.hotelService.cancelHotelRefundOrder(requestBody)
        } else {
            if (isIntl) {
                ApiServices.instance.hotelService.cancelIntlHotelOrder(requestBody)
            } else {
                ApiServices.instance.hotelService.cancelHotelOrder(requestBody)
            }
        }
    }
    dsl.onSuccess { data ->
        onCancelHotelOrderSuccess(orderListPresenter, businessType, data)
    }
    dsl.onFailed { e, isParseError ->
        onCancelHotelOrderFailed(orderListPresenter, e, isParseError)
    }
}

private fun onCancelHotelOrderSuccess(orderListPresenter: OrderListPresenter, businessType: Int, data: BaseResp<CancelResult>) {
    orderListPresenter.view?.hideLoading()
    // A response that arrives but is not marked successful only shows its message as a toast. In
    // that case the view is not told the cancel succeeded.
    if (data.isSuccess) {
        orderListPresenter.view?.cancelOrderSuccess(businessType, true)
    } else {
        ToastUtils.showText(data.resultData.message)
    }
}

private fun onCancelHotelOrderFailed(orderListPresenter: OrderListPresenter, e: HSThrowable, isParseError: Boolean) {
    orderListPresenter.view?.hideLoading()
    ToastUtils.showText(e.message)
}

/**
 * Business types other than 1, 6 and 10 make no network call. They get a locally built response
 * with isSuccess and resultData set to true, so the view still receives cancelOrderSuccess with
 * true.
 */
private fun buildCancelOrderRequest(businessType: Int, isRefundOrder: Boolean, orderID: String, orderListPresenter: OrderListPresenter, dsl: RetrofitDSL<Boolean>) {
    dsl.api {
        when (businessType) {
            1 -> {
                // Each branch puts the order id under a different JSON key, chosen by business
                // type and refund flag: id, TravelID, ID, OrderID or orderID.
                if (isRefundOrder) {
                    val filterJson = LinkedHashMap<String, String>()
                    filterJson["id"] = orderID
                    val requestBody = JsonUtil.toJson(filterJson).toJsonRequestBody()
                    ApiServices.instance.flightService.cancelFlightRefundOrder(requestBody)
                } else {
                    val filterJson = LinkedHashMap<String, String>()
                    filterJson["TravelID"] = orderID
                    val requestBody = JsonUtil.toJson(filterJson).toJsonRequestBody()
                    ApiServices.instance.flightService.cancelFlightOrder(requestBody)
                }
            }
            6 -> {
                if (isRefundOrder) {
                    val filterJson = LinkedHashMap<String, String>()
                    filterJson["ID"] = orderID
                    val requestBody = JsonUtil.toJson(filterJson).toJsonRequestBody()
                    ApiServices.instance.flightService.cancelIntlFlightRefundOrder(requestBody)
                } else {
                    val filterJson = LinkedHashMap<String, String>()
                    filterJson["OrderID"] = orderID
                    val requestBody = JsonUtil.toJson(filterJson).toJsonRequestBody()
                    ApiServices.instance.flightService.cancelIntlFlightOrder(requestBody)
                }
            }
            10 -> {
                val filter = LinkedHashMap<String, String>()
                filter["orderID"] = orderID
                val service = ApiServices.instance.trainService
                service.cancelZalraLio(filter.mapToJsonRequestBody())
            }
            else -> {
                BaseResp<Boolean>().apply {
                    isSuccess = true
                    resultData = true
                }
            }
        }
    }
    dsl.onSuccess { data ->
        onCancelOrderSuccess(orderListPresenter, businessType, data)
    }
    dsl.onFailed { e, isParseError ->
        onCancelOrderFailed(orderListPresenter, e, isParseError)
    }
}

/**
 * Unlike the hotel handler, this handler does not check isSuccess. It forwards resultData as the
 * outcome, so the view decides what a false or missing value means.
 */
private fun onCancelOrderSuccess(orderListPresenter: OrderListPresenter, businessType: Int, data: BaseResp<Boolean>) {
    orderListPresenter.view?.hideLoading()
    orderListPresenter.view?.cancelOrderSuccess(businessType, data.resultData)
}

private fun onCancelOrderFailed(orderListPresenter: OrderListPresenter, e: HSThrowable, isParseError: Boolean) {
    orderListPresenter.view?.hideLoading()
    ToastUtils.showText(e.message)
}

/**
 * Every branch ends with a BaseResp<OrderListResult> built from the service response. Its
 * resultData is then replaced with a fresh OrderListResult whose orders are mapped to
 * OrderItemEntity, and a missing list becomes an empty one.
 */
private fun buildGetOrderListRequest(businessType: Int, pageIndex: Int, filter: OrderFilterBean?, orderListPresenter: OrderListPresenter, page: Int, isLoadMore: Boolean, dsl: RetrofitDSL<OrderListResult>) {
    dsl.api {
        // keys left out of the request JSON
        val ignoreKeys = listOf("TravelType", "OnlySelf")
        when (businessType) {
            1 -> {
                val params = FlightOrderItemParams(pageIndex, filter)
                val json = JsonUtils.toJsonExcluding(params, ignoreKeys)
                val requestBody = json.toJsonRequestBody()
                val service = ApiServices.instance.flightService
                val data = service.getFlightOrderList(requestBody)
                BaseResp<OrderListResult>(data).apply {
                    resultData = OrderListResult().apply {
                        orders = (data.resultData?.orders?.map {
                            // Each item is cast to the entity type this service returns before it
                            // is wrapped. The hotel branch also passes businessType into the
                            // OrderItemEntity constructor.
                            OrderItemEntity(it as FlightOrderItemEntity)
                        } ?: arrayListOf()) as ArrayList<OrderItemEntity>?
                    }
                }
            }
            6 -> {
                val params = FlightOrderItemParams(pageIndex, filter)
                val json = JsonUtils.toJsonExcluding(params, ignoreKeys)
                val requestBody = json.toJsonRequestBody()
                val service = ApiServices.instance.flightService
                val data = service.getIntlFlightOrderList(requestBody)
                BaseResp<OrderListResult>(data).apply {
                    resultData = OrderListResult().apply {
                        orders = (data.resultData?.orders?.map {
                            OrderItemEntity(it as IntlFlightOrderItemEntity)
                        } ?: arrayListOf()) as ArrayList<OrderItemEntity>?
                    }
                }
            }
            10 -> {
                val params = ZalraLioItemParams(pageIndex, filter)
                val json = JsonUtils.toJsonExcluding(params, ignoreKeys)
                val requestBody = json.toJsonRequestBody()
                val service = ApiServices.instance.trainService
                val data = service.getZalraLioList(requestBody)
                BaseResp<OrderListResult>(data).apply {
                    resultData = OrderListResult().apply {
                        orders = (data.resultData?.orders?.map {
                            OrderItemEntity(it as ZalraLioItemEntity)
                        } ?: arrayListOf()) as ArrayList<OrderItemEntity>?
                        identityVerifyPassengers = data.resultData?.identityVerifyPassengers
                    }
                }
            }
            2, 11 -> {
                // Both business types share one parameter class. The only difference is which
                // hotel service list call is made.
                val isIntl = businessType == BusinessOptions.IntlHotel
                val params = HotelOrderItemParams(pageIndex, filter)
                val json = JsonUtils.toJsonExcluding(params, ignoreKeys)
                val requestBody = json.toJsonRequestBody()
                val data = if (isIntl) {
                    ApiServices.instance.hotelService.getIntlHotelOrderList(requestBody)
                } else {
                    ApiServices.instance.hotelService.getHotelOrderList(requestBody)
                }
                BaseResp<OrderListResult>(data).apply {
                    resultData = OrderListResult().apply {
                        orders = (data.resultData?.orders?.map {
                            OrderItemEntity(businessType, it as HotelOrderItemEntity)
                        } ?: arrayListOf()) as ArrayList<OrderItemEntity>?
                    }
                }
            }
            20 -> {
                val params = VisaOrderItemParams(pageIndex, filter)
                val json = JsonUtil.toJson(params)
                val requestBody = json.toJsonRequestBody()
                val data = NetHelper.getInstance().apiVisa().getVisaOrderList(requestBody)
                BaseResp<OrderListResult>(data).apply {
                    resultData = OrderListResult().apply {
                        orders = (data.resultData?.orders?.map {
                            OrderItemEntity(it as VisaOrderItemEntity)
                        } ?: arrayListOf()) as ArrayList<OrderItemEntity>?
                    }
                }
            }
            else -> {
                // Unknown business types make no network call and succeed with an empty
                // OrderListResult, so the view gets an empty list rather than a failure.
                BaseResp<OrderListResult>().apply {
                    isSuccess = true
                    resultData = OrderListResult()
                }
            }
        }
    }
    dsl.onSuccess { data ->
        onGetOrderListSuccess(orderListPresenter, businessType, page, isLoadMore, data)
    }
    dsl.onFailed { e, isParseError ->
        onGetOrderListFailed(orderListPresenter, businessType, isLoadMore, e, isParseError)
    }
}

private fun onGetOrderListSuccess(orderListPresenter: OrderListPresenter, businessType: Int, page: Int, isLoadMore: Boolean, data: BaseResp<OrderListResult>) {
    orderListPresenter.view?.hideLoading()
    // Null orders or passengers become empty lists, so getOrderListSuccess never receives null for
    // either.
    val orders = data.resultData?.orders ?: arrayListOf<OrderItemEntity>()
    val identityVerifyPassengers = data.resultData?.identityVerifyPassengers ?: arrayListOf<TrainIdentityVerifyPsgInfoEntity>()
    orderListPresenter.view?.getOrderListSuccess(businessType, orders, page, isLoadMore, identityVerifyPassengers)
}

private fun onGetOrderListFailed(orderListPresenter: OrderListPresenter, businessType: Int, isLoadMore: Boolean, e: HSThrowable, isParseError: Boolean) {
    orderListPresenter.view?.hideLoading()
    // The view is told whether the failed request was a load-more, along with the business type,
    // before the error message is shown as a toast.
    orderListPresenter.view?.getOrderListFailed(businessType, isLoadMore)
    ToastUtils.showText(e.message)
}
