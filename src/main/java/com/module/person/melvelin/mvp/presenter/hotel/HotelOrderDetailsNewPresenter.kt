/*
 * Loads a hotel order's details, cancels an order, and checks whether an order can be refunded,
 * each through the same retrofit request block with this presenter as owner. Each method puts the
 * order ID in a parameter map, turns it into a request body, and calls the API through
 * NetPersonHelper. The detail and cancel calls pick the international or domestic endpoint from
 * isIntl. Results go to the view, which is nullable, so view updates are skipped when it is null;
 * errors are shown as toasts.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.hotel.HotelOrderDetailsContract
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter

class HotelOrderDetailsNewPresenter : BaseOrderPresenter<HotelOrderDetailsContract.View>(),
        HotelOrderDetailsContract.Presenter {

    override fun getOrderDetail(orderID: String, isIntl: Boolean) {
        view?.showLoading(true)
        retrofit<HotelOrderDetails>(this) {
            api {
                val paramsMap = mutableMapOf<String, Any>()
                paramsMap["orderID"] = orderID
                // Only the detail request sends the map source along with the order ID.
                paramsMap["MapSource"] = SPUtil.getMapSource()
                val request = HsUtil.getRequestBody(paramsMap)
                if (isIntl) {
                    NetPersonHelper.getInstance().apiHotel().getIntlHotelOrderDetailNew(request)
                } else {
                    NetPersonHelper.getInstance().apiHotel().getHotelOrderDetail(request)
                }
            }
            onSuccess {
                // Paired with showLoading(true) above; the view is updated only when the response
                // carries data, but loading is hidden either way.
                view?.hideLoading(true)
                if (it.resultData != null) {
                    view?.getOrderDetailSuccess(it.resultData)
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                // Retry reloads the same order
                view?.showErrorView(throwable) {
                    // Calling getOrderDetail again shows loading and sends a new request with the
                    // same isIntl choice.
                    getOrderDetail(orderID, isIntl)
                }
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun cancelOrder(orderID: String, isIntl: Boolean) {
        view?.showLoading()
        retrofit<CancelResult>(this) {
            api {
                val paramsMap = mutableMapOf<String, Any>()
                paramsMap["orderID"] = orderID
                val request = HsUtil.getRequestBody(paramsMap)
                if (isIntl) {
                    NetPersonHelper.getInstance().apiHotel().cancelIntlHotelOrder(request)
                } else {
                    NetPersonHelper.getInstance().apiHotel().cancelHotelOrder(request)
                }
            }
            onSuccess {
                view?.hideLoading()
                // Success is read from the top-level isSuccess flag, while the failure toast takes
                // its text from resultData.message.
                if (it.isSuccess) {
                    view?.cancelOrderSuccess(true)
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun checkOrderCanRefund(orderID: String) {
        // Shows no loading indicator before the request, unlike the other two calls.
        retrofit<CancelResult>(this) {
            api {
                val paramsMap = mutableMapOf<String, Any>()
                // Uses the key "OrderID" and builds the body from a JSON string of the map rather
                // than from the map itself.
                paramsMap["OrderID"] = orderID
                val request = HsUtil.getRequestBody(JSONTools.objectToJson(paramsMap))
                NetPersonHelper.getInstance().apiHotel().checkOrderCanRefund(request)
            }
            onSuccess {
                view?.hideLoading()
                // Refund eligibility is read from resultData.isSuccess, not from a top-level flag.
                if (it.resultData.isSuccess) {
                    view?.checkOrderCanRefundSuccess()
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }
}
