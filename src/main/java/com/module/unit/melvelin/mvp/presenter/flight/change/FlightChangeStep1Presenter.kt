package com.module.unit.melvelin.mvp.presenter.flight.change

import app.refund.change.ChangeTripInitView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import mvp.BaseListView
import mvp.BasePresenter

class FlightChangeStep1Presenter : BasePresenter<ChangeTripInitView>() ,BaseListView {
    /**
     * Loads the order's changeable segments. isIntl picks the international or domestic endpoint,
     * and both get the same OrderId-only body. requestType does not reach the request.
     */
    fun getChangeInit(isIntl: Boolean, requestType: Int, orderId: String?) {
        getMvpView()?.showLoading(true)
        retrofit {
            api {
                var map = mutableMapOf<String, String?>()
                map["OrderId"] = orderId
                if (isIntl) {
                    NetHelper.instance.apiFlight().getIntlFlightChangeSegmentInfo(TravelUtils.mapToJsonRequestBody(map));
                } else {
                    NetHelper.instance.apiFlight().getFlightChangeSegmentInfo(TravelUtils.mapToJsonRequestBody(map))
                }
            }
            onSuccess { data: BaseResp<ChangeTripInitResult> ->
                getMvpView()?.hideLoading()
                getMvpView()?.showContentView()
                getMvpView()?.showChangeTripInit(data.resultData)
            }
            onFailed { e: HSThrowable, isRetry: Boolean ->
                getMvpView()?.hideLoading()
                // The retry action calls this method again with the same arguments, so loading is
                // shown again before each retry.
                getMvpView()?.showErrorView(e) {
                    getChangeInit(isIntl,requestType,orderId)
                }
                // The toast is shown in addition to the error view.
                ToastUtils.showText(e.message)
            }
        }
    }
}
