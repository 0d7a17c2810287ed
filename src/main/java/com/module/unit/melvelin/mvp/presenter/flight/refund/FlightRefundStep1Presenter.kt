/*
 * Loads the segment data for the first refund step of one order. The method shows a loading state
 * and posts a JSON body holding only the order id. The body goes to the international or the
 * domestic segment endpoint, picked by isIntl. On success it clears loading and the error view,
 * then hands the cast result to the view. On failure it shows a retryable error view and a toast.
 */
package com.module.unit.melvelin.mvp.presenter.flight.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTripInitResult
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundStep1Contract

class FlightRefundStep1Presenter : BasePresenter<FlightRefundStep1Contract.View>(), FlightRefundStep1Contract.Presenter {

    //退票初始化
    override fun getRefundInit(isIntl: Boolean, code: Int, orderId: String?) {
        view?.showLoading(true)
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>()
                // A null orderId is still stored under the key, as a null value.
                map["OrderId"] = orderId
                //OrderId string 主订单id
                if (isIntl) NetHelper.instance.apiFlight().getIntlFlightRefundSegmentInfo(map.mapToJsonRequestBody())
                else NetHelper.instance.apiFlight().getFlightRefundSegmentInfo(map.mapToJsonRequestBody())
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.hideErrorView()
                view?.getRefundInitSuccess(data.resultData as RefundTripInitResult?)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The retry lambda calls this method again with the same three arguments. Each
                // retry therefore repeats the whole loading and request cycle.
                view?.showErrorView(e) { getRefundInit(isIntl, code, orderId) }
                ToastUtils.showText(e.message)
            }
        }
    }

}
