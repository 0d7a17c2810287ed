/*
 * Sends international flight cabin queries to the flight API and passes the results to the view.
 * Each method serializes the cabin params to JSON, builds a request body and posts it inside a
 * retrofit block. On either outcome it first clears its loading indicator; failures show the error
 * message as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.model.params.intlflight.IntlFlightCabinParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightQueryDetailsContract

class IntlFlightQueryDetailsPresenter : BasePresenter<IntlFlightQueryDetailsContract.View>(),
    IntlFlightQueryDetailsContract.Presenter {

    // 获取舱位价格
    override fun getFlightCabins(cabinParams: IntlFlightCabinParams?) {
        view?.customloading(true)

        val body = HsUtil.getRequestBody(JSONTools.objectToJson(cabinParams))

        retrofit {
            api {
                NetHelper.getInstance().apiFlight().getIntlFlightCabins(body)
            }
            onSuccess {
                view?.customloading(false)
                // A null resultData skips the view callback, so only the loading indicator is
                // cleared.
                it.resultData?.run {
                    // A missing fare list reaches the view as an empty list.
                    view?.getFlightCabinsSuccess(this.fareInfos ?: arrayListOf())
                }
            }
            onFailed { code, _ ->
                view?.customloading(false)
                ToastUtils.showShort(code.message)
            }
        }
    }

    // 获取舱位退改规则
    override fun getFlightCabinRule(fareInfo: FareInfoEntity?, cabinParams: IntlFlightCabinParams?) {
        view?.showLoading()

        retrofit {
            api {
                // This writes to the caller's params object before it is serialized. A fare
                // without an ID sends an empty string, and a null cabinParams throws here.
                cabinParams!!.selectedFareInfoID = fareInfo?.fareInfoID ?: ""
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(cabinParams))
                NetHelper.getInstance().apiFlight().getIntlFlightCabinRule(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.showFlightCabinRule(fareInfo, it.resultData)
            }
            onFailed { code, _ ->
                view?.hideLoading()
                ToastUtils.showShort(code.message)
            }
        }
    }
}
