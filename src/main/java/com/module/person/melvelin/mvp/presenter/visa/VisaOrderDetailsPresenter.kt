/*
 * Loads a visa order's details, normal or refund, and drives the view's loading, content and error
 * states. getOrderDetail picks the endpoint by isRefund and sends the order id as JSON. On success
 * it passes the result and then reveals the content. On failure it shows an error view whose retry
 * repeats the same request with the same arguments.
 */
package com.module.person.melvelin.mvp.presenter.visa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import com.module.person.melvelin.mvp.contract.visa.VisaOrderDetailsContract

class VisaOrderDetailsPresenter : BaseOrderPresenter<VisaOrderDetailsContract.View>(), VisaOrderDetailsContract.Presenter {

    /**
     * 获取订单详情
     * @param isRefund true：退款，false：普通订单
     * @param orderId 订单id
     */
    override fun getOrderDetail(isRefund: Boolean, orderId: String?) {
        view?.showLoading(true)
        retrofit {
            api {
                val params = LinkedHashMap<String, Any?>()
                // The map takes nullable values, so a null orderId is still placed under OrderId.
                params["OrderId"] = orderId
                if (isRefund) {
                    NetHelper.instance.apiVisa().getVisaOrderRefundDetails(params.mapToJsonRequestBody())
                } else {
                    NetHelper.instance.apiVisa().getVisaOrderDetails(params.mapToJsonRequestBody())
                }
            }
            onSuccess {
                // resultData is handed over as is, null included.
                view?.getOrderDetailSuccess(it.resultData)
                view?.hideErrorView()
                view?.hideLoading()
                view?.showContainer()
            }
            onFailed { it, isParseError ->
                view?.hideLoading()
                view?.showErrorView(it) { getOrderDetail(isRefund, orderId) }
                ToastUtils.showText(it.message)
            }
        }
    }
}
