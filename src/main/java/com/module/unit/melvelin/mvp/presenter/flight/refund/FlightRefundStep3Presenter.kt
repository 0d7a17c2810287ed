package com.module.unit.melvelin.mvp.presenter.flight.refund

import base.BaseListView
import base.BasePresenter
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoResult
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import flightrefund.FlightRefundStep3View

/**
 * Loads the refund type descriptions for the chosen passengers in the third refund step.
 */
class FlightRefundStep3Presenter : BasePresenter(), BaseListView {

    // 获取退票类型说明
    // 国内退票类型说明 OrderId 主订单id  PassengerIds 乘客id  SegmentIds 退票/改签的组合切片id
    // 国际退票类型说明 OrderId 主订单id  PassengerIds 乘客id
    fun getRefundTypeInit(bean: QueryRefundBean?) {
        (view as FlightRefundStep3View?)?.showLoading(true)
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>()
                map["OrderId"] = bean?.orderId
                // PassengerIds is sent for both domestic and international orders. SegmentIds is
                // added only for domestic ones.
                map["PassengerIds"] = bean?.passengerIds
                // A null bean makes this false, so the domestic endpoint is used with null ids.
                if (bean?.isIntl == true) NetHelper.instance.apiFlight().getIntlFlightRefundTypeInfo(map.mapToJsonRequestBody())
                else {
                    map["SegmentIds"] = bean?.segmentIds
                    NetHelper.instance.apiFlight().getFlightRefundTypeInfo(map.mapToJsonRequestBody())
                }
            }
            onSuccess { data ->
                (view as FlightRefundStep3View?)?.hideLoading()
                (view as FlightRefundStep3View?)?.showContent()
                (view as FlightRefundStep3View?)?.showRefundTypeInfo(data.resultData as RefundTypeInfoResult?)
            }
            // Retry repeats the call with the same bean, and the error message is also toasted.
            onFailed { e, _ ->
                (view as FlightRefundStep3View?)?.hideLoading()
                (view as FlightRefundStep3View?)?.showRetry(e) { getRefundTypeInit(bean) }
                ToastUtils.showText(e.message)
            }
        }
    }

}
