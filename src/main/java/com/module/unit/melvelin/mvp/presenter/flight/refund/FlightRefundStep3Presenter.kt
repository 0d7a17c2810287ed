/*
 * Loads the refund type explanation for the third refund step. Both endpoints receive OrderId and
 * PassengerIds, and SegmentIds is added only before the domestic call. The view receives the
 * loading, error and result callbacks in the same order as in the earlier steps. A failure's retry
 * sends the same bean again.
 */
package com.module.unit.melvelin.mvp.presenter.flight.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoResult
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundStep3Contract

class FlightRefundStep3Presenter : BasePresenter<FlightRefundStep3Contract.View>(), FlightRefundStep3Contract.Presenter {

    // 获取退票类型说明
    // 国内退票类型说明 OrderId 主订单id  PassengerIds 乘客id  SegmentIds 退票/改签的组合切片id
    // 国际退票类型说明 OrderId 主订单id  PassengerIds 乘客id
    override fun getRefundTypeInit(bean: QueryRefundBean?) {
        view?.showLoading(true)
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>()
                map["OrderId"] = bean?.orderId
                map["PassengerIds"] = bean?.passengerIds
                // False or a null bean falls through to the domestic endpoint. With a null bean,
                // all keys hold null values.
                if (bean?.isIntl == true) NetHelper.instance.apiFlight().getIntlFlightRefundTypeInfo(map.mapToJsonRequestBody())
                else {
                    // This key is put after the two shared keys, so in the domestic body the
                    // segment ids come last in the LinkedHashMap's insertion order.
                    map["SegmentIds"] = bean?.segmentIds
                    NetHelper.instance.apiFlight().getFlightRefundTypeInfo(map.mapToJsonRequestBody())
                }
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.hideErrorView()
                view?.getRefundTypeInitSuccess(data.resultData as RefundTypeInfoResult?)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // Each retry reads the bean's fields again, so any changes made to the bean in the
                // meantime are sent.
                view?.showErrorView(e) { getRefundTypeInit(bean) }
                ToastUtils.showText(e.message)
            }
        }
    }

}
