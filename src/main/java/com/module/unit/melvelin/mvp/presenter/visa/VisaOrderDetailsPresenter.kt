/*
 * Loads a visa order's details for the view by starting two requests at once inside a retrofit
 * DSL: one for settings and permissions, and one for either refund or regular order details. The
 * settings result is passed to ConfigResp.refreshData before the order details become the block's
 * result. On failure, an error view is shown whose retry starts the whole load again.
 */
package com.module.unit.melvelin.mvp.presenter.visa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.visa.VisaOrderDetails
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async
import pi.VisaOrderDetailsView
import app.remind.VettingPresenter

class VisaOrderDetailsPresenter : BaseOrderPresenter<VisaOrderDetailsView>(), VettingPresenter {
    /**
     * isRefund chooses the refund-details endpoint over the regular one, and the success and
     * failure handlers both hide the loading indicator shown here.
     */
    fun getOrderDetail(isRefund: Boolean, orderId: String) {
        view?.showLoading(true)
        retrofit {
            requestOrderDetail(this@VisaOrderDetailsPresenter, isRefund, orderId, this)
        }
    }

    companion object {

        @JvmStatic
        private fun requestOrderDetail(
            presenter: VisaOrderDetailsPresenter,
            isRefund: Boolean,
            orderId: String,
            dsl: RetrofitDSL<VisaOrderDetails>
        ) {
            dsl.api {
                // Both async calls start before either is awaited, so the two requests overlap.
                val deferred = presenter.async {
                    NetHelper.getInstance().apiKt().getSettingsAndPermission()
                }
                val defer = presenter.async {
                    // The request body is a JSON object with the single key OrderId.
                    val map = mutableMapOf<String, String?>()
                    map["OrderId"] = orderId
                    if (isRefund) {
                        NetHelper.getInstance().apiVisa().getVisaOrderRefundDetails(TravelUtils.mapToJsonRequestBody(map))
                    } else {
                        NetHelper.getInstance().apiVisa().getVisaOrderDetails(TravelUtils.mapToJsonRequestBody(map))
                    }
                }
                // Awaiting settings first means the config refresh finishes before the order
                // result is returned.
                deferred.await().apply {
                    ConfigResp.refreshData(this)
                }
                // As the last expression, this order response is what onSuccess receives as data.
                defer.await()
            }
            dsl.onSuccess { data ->
                presenter.view?.showOrderDetails(data.resultData)
                presenter.view?.dismissDialog()
                presenter.view?.hideLoading()
                presenter.view?.hideErrorView()
            }
            dsl.onFailed { e, _ ->
                presenter.view?.hideLoading()
                presenter.view?.showErrorView(e) {
                    retryOrderDetail(presenter, isRefund,
                        orderId)
                }
                ToastUtils.showText(e.message)

            }
        }

        /**
         * Retrying through getOrderDetail shows loading again and builds a fresh DSL, so the
         * settings request runs again too.
         */
        @JvmStatic
        private fun retryOrderDetail(presenter: VisaOrderDetailsPresenter, isRefund: Boolean, orderId: String) {
            presenter.getOrderDetail(isRefund, orderId)
        }
    }
}
