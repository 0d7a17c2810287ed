/*
 * Loads a hotel refund order's details and cancels a refund order for the view, opening and
 * closing its loading state around each request. The details load starts the settings request and
 * the order request with async, so both are in flight before either is awaited. It then refreshes
 * the global settings, converts the order and wraps it in a new BaseResp. The cancel path sends
 * only the refund order ID.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.hotel.HotelRefundOrderDetails
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.hotel.HotelRefundOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

class HotelRefundOrderDetailsPresenter : BaseOrderPresenter<HotelRefundOrderDetailsContract.View>(), HotelRefundOrderDetailsContract.Presenter {

    override fun getHotelRefundOrderDetail(refundOrderID: String) {
        view?.showLoading(true)
        retrofit<HotelRefundOrderDetails> {
            api {
                val initSetting = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }

                val params = mutableMapOf<String, String>()
                params["RefundOrderID"] = refundOrderID

                val orderData = async {
                    NetHelper.getInstance().apiHotel().getHotelRefundOrderDetail(HsUtil.getRequestBody(params))
                }

                // Both replies are awaited before either is used, so the settings are refreshed
                // only once the order reply has also arrived.
                val setting = initSetting.await()
                val order = orderData.await()

                SettingManage.getInstance().refreshData(setting)
                // The server's answer is read into the older order model this screen shows (same fields).
                val details = JSONTools.jsonToBean(JSONTools.objectToJson(order.resultData), HotelRefundOrderDetails::class.java)
                // -4: channel type passed to the order's setting initialisation
                details?.initSetting(setting.resultData, -4)

                // The wrapper's success flag comes from the order reply alone; details can be null
                // here, and onSuccess then leaves the view untouched.
                BaseResp<HotelRefundOrderDetails>().apply { resultData = details; isSuccess = order.isSuccess }
            }

            onSuccess {
                view?.hideLoading(true)
                if (it.resultData != null) {
                    view?.getOrderDetailSuccess(it.resultData)
                }
            }

            onFailed { throwable, _ ->
                run {
                    view?.hideLoading()
                    view?.showErrorView(throwable) {
                        // Retry re-runs the whole load with the same ID, including a new settings
                        // request.
                        getHotelRefundOrderDetail(refundOrderID)
                    }
                    ToastUtils.showShort(throwable.message)
                }
            }
        }
    }

    override fun cancelOrder(refundOrderID: String) {
        view?.showLoading()
        val map = mutableMapOf<String, String>()
        map["RefundOrderID"] = refundOrderID

        retrofit<CancelResult> {
            api { NetHelper.getInstance().apiHotel().cancelHotelRefundOrder(HsUtil.getRequestBody(map)) }
            onSuccess { data ->
                view?.hideLoading()
                // A reply with isSuccess false shows the server's message as a toast, and
                // cancelOrderSuccess is not called.
                if (data.isSuccess) {
                    view?.cancelOrderSuccess(true)
                }else{
                    ToastUtils.showShort(data.resultData.message)
                }
            }
            // On failure this path shows a toast only, with no error view or retry, unlike the
            // details load.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
