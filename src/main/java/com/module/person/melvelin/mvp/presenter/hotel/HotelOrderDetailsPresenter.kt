/*
 * Loads, refund-checks and cancels a hotel order for the attached view, which may be null, so
 * every view call is null-safe. Each method builds a small request map, sends it through the
 * retrofit DSL to the domestic or international hotel service chosen by isIntl, and reports back
 * through view callbacks. Network failures always end in a toast with the exception message.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import com.module.person.melvelin.mvp.contract.hotel.HotelOrderDetailsContract
import app.api.ApiServices

class HotelOrderDetailsPresenter : BaseOrderPresenter<HotelOrderDetailsContract.View>(), HotelOrderDetailsContract.Presenter {

    /** 获取订单详情 */
    override fun getOrderDetail(orderID: String, isIntl: Boolean) {
        view?.showLoading(true)
        retrofit<HotelOrderDetails> {
            api {
                val map = mutableMapOf<String, Any>()
                map["orderID"] = orderID
                // Only the detail request carries the map source setting; the cancel and refund
                // requests send just the order ID.
                map["MapSource"] = SettingsStore.getMapSource()
                if (isIntl) {
                    ApiServices.instance.hotelService.getIntlHotelOrderDetailNew(TravelUtils.mapToJsonRequestBody(map))
                } else {
                    ApiServices.instance.hotelService.getHotelOrderDetail(TravelUtils.mapToJsonRequestBody(map))
                }
            }
            onSuccess {
                view?.hideLoading(true)
                // A response without resultData hides the loader but calls back nothing, so the
                // view gets no data and no error.
                if (it.resultData != null) {
                    view?.getOrderDetailSuccess(it.resultData)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The retry action repeats the same call with the same orderID and isIntl, which
                // shows the loader again.
                view?.showErrorView(e) { getOrderDetail(orderID, isIntl) }
                ToastUtils.showText(e.message)
            }
        }
    }

    /** 退款前检查是否能退款 */
    override fun checkOrderCanRefund(orderID: String) {
        // No loader is started here, yet both callbacks still call hideLoading.
        retrofit<CancelResult> {
            api {
                val map = mutableMapOf<String, Any>()
                // This request uses the capitalised "OrderID" key and is serialised with
                // JsonUtil.toJson3, unlike the other two requests.
                map["OrderID"] = orderID
                ApiServices.instance.hotelService.checkOrderCanRefund(TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map)))
            }
            onSuccess {
                view?.hideLoading()
                // Refund eligibility is read from the payload's own isSuccess, and its message
                // becomes the toast when refund is refused.
                if (it.resultData.isSuccess()) {
                    view?.checkOrderCanRefundSuccess()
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

    /** 取消订单 */
    override fun cancelOrder(orderID: String, isIntl: Boolean) {
        view?.showLoading()
        retrofit<CancelResult> {
            api {
                val map = mutableMapOf<String, Any>()
                map["orderID"] = orderID
                if (isIntl) {
                    ApiServices.instance.hotelService.cancelIntlHotelOrder(TravelUtils.mapToJsonRequestBody(map))
                } else {
                    ApiServices.instance.hotelService.cancelHotelOrder(TravelUtils.mapToJsonRequestBody(map))
                }
            }
            onSuccess {
                view?.hideLoading()
                // Cancel success is read from the response wrapper's isSuccess, but a refusal
                // still toasts the payload's message.
                if (it.isSuccess()) {
                    view?.cancelOrderSuccess(true)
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
