package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.base.app.core.util.jsonToRequestBody
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import contract.HotelRefundBookView
import mvp.BaseListView
import mvp.BasePresenter

/**
 * 酒店退订
 */
class HotelRefundBookPresenter : BasePresenter<HotelRefundBookView>(), BaseListView {

    /**
     * Every view call is null-safe, so if the view is detached before the response arrives, the
     * callbacks do nothing.
     */
    fun loadRefundInitInfo(orderID: String) {
        view?.showLoading(true)
        retrofit {
            api {
                val req = mutableMapOf<String, String>()
                req["OrderID"] = orderID
                NetHelper.instance.apiHotel().getHotelRefundInitInfoNew(req.toJsonRequestBody())
            }

            onSuccess {
                view?.hideLoading()
                view?.showContent()
                view?.showRefundInitInfo(it.resultData)
            }
            onFailed { t: HSThrowable, isNetWork: Boolean ->
                view?.hideLoading()
                // The retry handler sends a fresh request for the same orderID and shows the
                // loading state again.
                view?.showError(t) {
                    loadRefundInitInfo(orderID)
                }
                ToastUtils.showText(t.message)
            }
        }
    }

    fun saveRefund(saveRefundParams: HotelSaveRefundParams) {
        view?.showLoading(true)
        retrofit {
            api {
                val req = JsonUtil.toJson(saveRefundParams).jsonToRequestBody()
                NetHelper.instance.apiHotel().saveHotelRefundOrder(req)
            }
            // Unlike the init load, a failed save shows only a toast and offers no retry, so the
            // user must resubmit.
            onSuccess {
                view?.hideLoading()
                view?.showRefundResult(it.resultData)
            }
            onFailed{ t, isNetWork ->
                view?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }

    }
}
