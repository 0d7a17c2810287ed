/*
 * Presenter for hotel refund (退订) that loads refund setup data for an order and then submits the
 * refund. Both calls run through the retrofit DSL, show loading first and hide it on success and
 * on failure, and hand results to the view through null-safe calls.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelRefundBookContract

/**
 * 酒店退订
 */
class HotelRefundBookPresenter : BasePresenter<HotelRefundBookContract.View>(), HotelRefundBookContract.Presenter {

    /**
     * Loads refund setup data for one order, sending only its OrderID.
     */
    override fun getHotelRefundInitInfo(orderID: String) {
        view?.showLoading(true)
        retrofit {
            api {
                val req = mutableMapOf<String, String>()
                req["OrderID"] = orderID
                NetHelper.instance.apiHotel().getHotelRefundInitInfoNew(req.toJsonRequestBody())
            }

            onSuccess {
                view?.hideLoading()
                // Clears any error view left by an earlier failed load, so a retry that succeeds
                // shows the content again.
                view?.hideErrorView()
                view?.getHotelRefundInitInfoSuccess(it.resultData)
            }
            onFailed { t: HSThrowable, isNetWork: Boolean ->
                view?.hideLoading()
                // The retry action calls this method again with the same order ID, so each retry
                // repeats the whole load.
                view?.showErrorView(t) {
                    getHotelRefundInitInfo(orderID)
                }
                ToastUtils.showText(t.message)
            }
        }
    }

    override fun saveHotelRefundOrder(saveRefundParams: HotelSaveRefundParams) {
        view?.showLoading(true)
        retrofit {
            api {
                // The params object is serialized to a JSON string first, then wrapped as the
                // request body.
                val req = JsonUtil.toJson(saveRefundParams).toJsonRequestBody()
                NetHelper.instance.apiHotel().saveHotelRefundOrder(req)
            }
            onSuccess {
                view?.hideLoading()
                view?.saveHotelRefundOrderSuccess(it.resultData)
            }
            // Unlike the setup load, a failed save shows no error view or retry, only a toast with
            // the message.
            onFailed{ t, isNetWork ->
                view?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }

    }
}
