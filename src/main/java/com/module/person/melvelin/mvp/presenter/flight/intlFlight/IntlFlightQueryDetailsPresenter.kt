/*
 * Presenter for an international flight details view that fetches cabin fare rules, the list of
 * cabin fares and trip reminders from the flight service and passes each result to the attached
 * view. Each request serializes its parameters to JSON, wraps them in a request body and runs
 * through the retrofit DSL's api, onSuccess and onFailed blocks. The view is accessed null-safely,
 * so callbacks arriving after it detaches do nothing. The three calls share no state and can run
 * in any order.
 */
package com.module.person.melvelin.mvp.presenter.flight.intlFlight

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.TripRemindEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlCablinResult
import com.base.app.core.model.params.flight.intlflight.IntlFlightCabinRuleParams
import com.base.app.core.model.params.flight.intlflight.IntlQueryCabinParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.model.params.flight.intlflight.PersonIntlQueryCabinParams
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryDetailsContract

class IntlFlightQueryDetailsPresenter : BasePresenter<IntlFlightQueryDetailsContract.View>(), IntlFlightQueryDetailsContract.Presenter {

    override fun getFlightCabinRule(bean: QueryIntlBean, entity: FareInfoEntity?) {
        view?.showLoading()
        retrofit {
            api {
                ApiServices.instance.flightService.getIntlFlightCabinRule(
                    TravelUtils.createRequestBody(JsonUtil.toJson(IntlFlightCabinRuleParams(bean).apply {
                        // Falls back to an empty string when either the fare entity or its
                        // fareInfoID is null.
                        this.selectedFareInfoID=entity?.fareInfoID?:""
                    }))
                )
            }
            onSuccess { data: BaseResp<FlightCabinRuleResult> ->
                view?.hideLoading()
                view?.showFlightCabinRule(data.resultData)
            }
            // isParseError is ignored, so parse and network failures both just hide loading and
            // toast the message.
            onFailed { error: HSThrowable, isParseError: Boolean ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    override fun getFlightCabins(params: PersonIntlQueryCabinParams) {
        // This uses the customloading flag rather than showLoading, so both callbacks must reset
        // it to false.
        view?.customloading(true)
        retrofit {
            api {
                ApiServices.instance.flightService.getIntlFlightCabins(TravelUtils.createRequestBody(JsonUtil.toJson(params)))
            }
            onSuccess { data: BaseResp<IntlCablinResult> ->
                view?.customloading(false)
                // A null resultData skips the view callback entirely, while a result with null
                // fareInfos still reaches the view as an empty list.
                if (data.resultData != null)
                    view?.getFlightCabinsSuccess(data.resultData?.fareInfos ?: arrayListOf())
            }
            onFailed { error: HSThrowable, isParseError: Boolean ->
                view?.customloading(false)
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * No loading indicator is shown for this request, and its failure only shows a toast.
     */
    override fun getTripReminds(bean: QueryIntlBean) {
        retrofit {
            api {
                ApiServices.instance.flightService.getIntlFlightTripReminds(TravelUtils.createRequestBody(JsonUtil.toJson(IntlQueryCabinParams(bean))))
            }
            onSuccess { data: BaseResp<MutableList<TripRemindEntity>> ->
                view?.getTripRemindsSuccess(data.resultData ?: arrayListOf())
            }
            onFailed { error: HSThrowable, isParseError: Boolean ->
                ToastUtils.showText(error.message)
            }
        }
    }


}
