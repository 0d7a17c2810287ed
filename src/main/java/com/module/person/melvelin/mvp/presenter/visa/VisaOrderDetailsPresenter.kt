package com.module.person.melvelin.mvp.presenter.visa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import orderview.OrderDetailView
import visa2.VisaOrderCallback

class VisaOrderDetailsPresenter : BaseOrderPresenter(), OrderDetailView {

    /**
     * 获取订单详情
     * @param isRefund true：退款，false：普通订单
     * @param orderId 订单id
     */
    fun getOrderDetail(isRefund: Boolean, orderId: String) {
        (view as VisaOrderCallback?)?.showLoading(true)
        retrofit {
            api {
                val params = LinkedHashMap<String, Any?>()
                params["OrderId"] = orderId
                // Both endpoints take the same body holding only OrderId; isRefund alone picks the
                // refund-details call.
                if (isRefund) {
                    NetHelper.instance.apiVisa().getVisaOrderRefundDetails(params.mapToJsonRequestBody())
                } else {
                    NetHelper.instance.apiVisa().getVisaOrderDetails(params.mapToJsonRequestBody())
                }
            }
            // resultData is passed on even when null, and content is shown after the details.
            onSuccess<BaseResp<VisaOrderDetails>> {
                (view as VisaOrderCallback?)?.showVisaOrderDetails(it.resultData)
                (view as VisaOrderCallback?)?.hideProgress()
                (view as VisaOrderCallback?)?.hideLoading()
                (view as VisaOrderCallback?)?.showContent()
            }
            // Failure hides loading but not the progress indicator.
            onFailed { it, isParseError ->
                (view as VisaOrderCallback?)?.hideLoading()
                (view as VisaOrderCallback?)?.showRetry(it) { getOrderDetail(isRefund, orderId) }
                ToastUtils.showText(it.message)
            }
        }
    }
}
