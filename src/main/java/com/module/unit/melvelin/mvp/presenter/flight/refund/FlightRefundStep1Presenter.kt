package com.module.unit.melvelin.mvp.presenter.flight.refund

import base.BaseListView
import base.BasePresenter
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTripInitResult
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import flightrefund.FlightRefundStep1View

/**
 * Loads the order's segments for the first refund step. Domestic and international orders use
 * different endpoints, but both send only OrderId.
 */
class FlightRefundStep1Presenter : BasePresenter(), BaseListView {

    //退票初始化
    fun getRefundInit(isIntl: Boolean, code: Int, orderId: String?) {
        (view as FlightRefundStep1View?)?.showLoading(true)
        retrofit {
            api {
                // LinkedHashMap keeps the JSON keys in insertion order.
                val map = LinkedHashMap<String, Any?>()
                map["OrderId"] = orderId
                //OrderId string 主订单id
                if (isIntl) NetHelper.instance.apiFlight().getIntlFlightRefundSegmentInfo(map.mapToJsonRequestBody())
                else NetHelper.instance.apiFlight().getFlightRefundSegmentInfo(map.mapToJsonRequestBody())
            }
            // The view is cast as nullable, so when it is null the UI calls are skipped.
            onSuccess { data ->
                (view as FlightRefundStep1View?)?.hideLoading()
                (view as FlightRefundStep1View?)?.showContent()
                (view as FlightRefundStep1View?)?.showRefundInit(data.resultData as RefundTripInitResult?)
            }
            // Retry repeats the call with the same arguments, and the error message is also
            // toasted.
            onFailed { e, _ ->
                (view as FlightRefundStep1View?)?.hideLoading()
                (view as FlightRefundStep1View?)?.showRetry(e) { getRefundInit(isIntl, code, orderId) }
                ToastUtils.showText(e.message)
            }
        }
    }

}
