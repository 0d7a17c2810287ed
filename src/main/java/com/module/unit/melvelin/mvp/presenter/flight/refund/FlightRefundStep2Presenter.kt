/*
 * Fetches the passenger data for the second refund step. Every request carries the order id. The
 * domestic path also adds the selected segment ids, while the international endpoint receives the
 * order id alone. Results reach the view as RefundChangeEditInitResult. A failure shows a toast
 * and an error view whose retry repeats the call with the same bean.
 */
package com.module.unit.melvelin.mvp.presenter.flight.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundStep2Contract

class FlightRefundStep2Presenter : BasePresenter<FlightRefundStep2Contract.View>(), FlightRefundStep2Contract.Presenter {

    // 退票/改签乘客信息
    // 国内退票乘客信息 OrderId 主订单id  SegmentIds 退票/改签的组合切片id
    // 国际退票乘客信息 OrderId 主订单id
    override fun getRefundInit(bean: QueryRefundBean?) {
        view?.showLoading(true)
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>()
                map["OrderId"] = bean?.orderId
                // Only an explicit true selects the international endpoint. A null bean gives null
                // for isIntl, so it takes the domestic path with null for both keys.
                if (bean?.isIntl == true) NetHelper.instance.apiFlight().getIntlFlightRefundPassengerInfo(map.mapToJsonRequestBody())
                else {
                    // The segment ids are added inside the domestic branch, so the international
                    // request body never contains this key.
                    map["SegmentIds"] = bean?.segmentIds
                    NetHelper.instance.apiFlight().getFlightRefundPassengerInfo(map.mapToJsonRequestBody())
                }
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.hideErrorView()
                view?.getRefundInitSuccess(data.resultData as RefundChangeEditInitResult?)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.showErrorView(e) { getRefundInit(bean) }
                ToastUtils.showText(e.message)
            }
        }
    }

}
