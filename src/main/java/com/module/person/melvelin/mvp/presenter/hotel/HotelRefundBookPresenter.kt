/*
 * Presenter for the hotel refund booking screen that loads refund setup data for an order and
 * submits a refund order. Each public method shows a loading indicator, then hands a RetrofitDSL
 * to a private companion extension that sets the API call and its success and failure handlers.
 * Those handlers hide loading and pass results to the view through the nullable view reference. A
 * failed load shows an error view whose retry runs the load again with the same order ID; a failed
 * save only shows a toast.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import app.api.ApiServices
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.hotel.HotelRefundBookContract
import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil

class HotelRefundBookPresenter : BasePresenter<HotelRefundBookContract.View>(), HotelRefundBookContract.Presenter {

    companion object {

        /**
         * 获取退款初始化信息
         * @param orderID
         */
        private fun HotelRefundBookPresenter.requestHotelRefundInitInfo(orderID: String, dsl: RetrofitDSL<HotelRefundInitInfo>) {
            dsl.api {
                // The JSON request body carries a single OrderID entry.
                val map = linkedMapOf<String, String>()
                map["OrderID"] = orderID
                ApiServices.instance.hotelService.getHotelRefundInitInfoNew(TravelUtils.mapToJsonRequestBody(map))
            }
            dsl.onSuccess {
                // The labelled this is the presenter the extension was called on, since companion
                // code has no presenter instance of its own.
                onInitInfoLoaded(this@requestHotelRefundInitInfo, it)
            }
            dsl.onFailed { e, b ->
                onInitInfoFailed(this@requestHotelRefundInitInfo, orderID, e, b)
            }
        }

        private fun onInitInfoLoaded(presenter: HotelRefundBookPresenter, data: BaseResp<HotelRefundInitInfo>) {
            presenter.view?.hideLoading()
            presenter.view?.hideErrorView()
            presenter.view?.getHotelRefundInitInfoSuccess(data.resultData)
        }

        /**
         * s is the order ID, kept so the retry can request the same order again.
         */
        private fun onInitInfoFailed(presenter: HotelRefundBookPresenter, s: String, e: HSThrowable, b: Boolean) {
            presenter.view?.hideLoading()
            // Retry goes through getHotelRefundInitInfo, so loading is shown again and a new
            // request starts.
            presenter.view?.showErrorView(e) {
                presenter.getHotelRefundInitInfo(s)
            }
            ToastUtils.showText(e.message)
        }

        /**
         * 保存退款单
         * @param params
         */
        private fun HotelRefundBookPresenter.requestSaveHotelRefundOrder(params: HotelSaveRefundParams, dsl: RetrofitDSL<HotelRefundResult>) {
            dsl.api {
                // The whole params object is serialized to JSON and sent as the body.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                ApiServices.instance.hotelService.saveHotelRefundOrder(body)
            }
            dsl.onSuccess {
                onSaveRefundSucceeded(this@requestSaveHotelRefundOrder, it)
            }
            dsl.onFailed { e, b ->
                onSaveRefundFailed(this@requestSaveHotelRefundOrder, e, b)
            }
        }

        private fun onSaveRefundSucceeded(presenter: HotelRefundBookPresenter, data: BaseResp<HotelRefundResult>) {
            presenter.view?.hideLoading()
            presenter.view?.saveHotelRefundOrderSuccess(data.resultData)
        }

        private fun onSaveRefundFailed(presenter: HotelRefundBookPresenter, e: HSThrowable, b: Boolean) {
            // A failed save has no error view or retry; the user only sees the message.
            presenter.view?.hideLoading()
            ToastUtils.showText(e.message)
        }
    }


    override fun getHotelRefundInitInfo(orderID: String) {
        view?.showLoading(true)
        // retrofit supplies the DSL as this, which is passed on so the extension can set it up
        // before the request runs.
        retrofit<HotelRefundInitInfo> { requestHotelRefundInitInfo(orderID, this) }
    }

    override fun saveHotelRefundOrder(saveRefundParams: HotelSaveRefundParams) {
        view?.showLoading(true)
        retrofit<HotelRefundResult> { requestSaveHotelRefundOrder(saveRefundParams, this) }
    }
}
