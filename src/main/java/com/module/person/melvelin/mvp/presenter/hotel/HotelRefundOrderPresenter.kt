/*
 * Presenter for the hotel refund screen that loads refund init data for an order and saves a
 * refund request through the hotel API. Each call shows loading, then hides it in both the success
 * and the failure branch.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.hotel.HotelRefundOrderContract

class HotelRefundOrderPresenter : BasePresenter<HotelRefundOrderContract.View>(), HotelRefundOrderContract.Presenter {

    override fun getHotelRefundInitInfo(orderID: String) {
        view?.showLoading(true)
        retrofit {
            api {
                // The order ID is sent as a one-entry map under the key "OrderID" and turned into
                // a request body.
                val params = mutableMapOf<String, String>()
                params["OrderID"] = orderID
                NetPersonHelper.getInstance().apiHotel().getHotelRefundInitInfo(HsUtil.getRequestBody(params))
            }
            onSuccess {
                view?.hideLoading(true)
                // If resultData is null, loading is still hidden but the view gets no init
                // callback.
                it.resultData?.let { it1 -> view?.getHotelRefundInitInfoSuccess(it1) }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The retry action calls this method again with the same orderID, so loading is
                // shown again.
                view?.showErrorView(e) {
                    getHotelRefundInitInfo(orderID)
                }
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun saveHotelRefundOrder(saveRefundParams: HotelSaveRefundParams) {
        view?.showLoading(true)
        retrofit {
            api {
                // The whole params object is serialized to JSON for the body, unlike the map used
                // for init.
                NetPersonHelper.getInstance().apiHotel().saveHotelRefundOrder(HsUtil.getRequestBody(JSONTools.objectToJson(saveRefundParams)))
            }
            onSuccess {
                view?.hideLoading()
                // resultData is passed on as it is, so the view decides how to handle a null
                // result.
                view?.saveHotelRefundOrderSuccess(it.resultData)
            }
            // A failed save shows only a toast, with no error view and no retry action.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}
