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
import flightview.IntlFlightQueryDetailsView
import mvp.BasePresenter
import mvp.BaseListView

class IntlFlightQueryDetailsPresenter : BasePresenter() ,BaseListView{

    override fun getFlightCabinRule(bean: QueryIntlBean?, entity: FareInfoEntity?) {
        (view as? IntlFlightQueryDetailsView)?.showLoading()
        retrofit {
            api {
                ApiServices.instance.flightService.getIntlFlightCabinRule(
                    TravelUtils.createRequestBody(JsonUtil.toJson(IntlFlightCabinRuleParams(bean).apply {
                        // A missing entity or fareInfoID still sends the request, with an empty
                        // selected fare ID.
                        this.selectedFareInfoID=entity?.fareInfoID?:""
                    }))
                )
            }
            onSuccess { data: BaseResp<FlightCabinRuleResult> ->
                (view as? IntlFlightQueryDetailsView)?.hideLoading()
                (view as? IntlFlightQueryDetailsView)?.showFlightCabinRule(data.resultData)
            }
            // Hides the loading indicator on failure too, so it never stays on screen after an
            // error.
            onFailed { error: HSThrowable, isParseError: Boolean ->
                (view as? IntlFlightQueryDetailsView)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    override fun getFlightCabins(params: PersonIntlQueryCabinParams?) {
        (view as? IntlFlightQueryDetailsView)?.showPageLoading(true)
        retrofit {
            api {
                ApiServices.instance.flightService.getIntlFlightCabins(TravelUtils.createRequestBody(JsonUtil.toJson(params)))
            }
            onSuccess { data: BaseResp<IntlCablinResult> ->
                (view as? IntlFlightQueryDetailsView)?.showPageLoading(false)
                // A null resultData skips showFlightCabins, so the view keeps its previous list. A
                // result with null fareInfos shows an empty list instead.
                if (data.resultData != null)
                    (view as? IntlFlightQueryDetailsView)?.showFlightCabins(data.resultData?.fareInfos ?: arrayListOf())
            }
            onFailed { error: HSThrowable, isParseError: Boolean ->
                (view as? IntlFlightQueryDetailsView)?.showPageLoading(false)
                ToastUtils.showText(error.message)
            }
        }
    }

    override fun getTripReminds(bean: QueryIntlBean?) {
        // No loading indicator here, and a failure only shows a toast, leaving the view untouched.
        retrofit {
            api {
                ApiServices.instance.flightService.getIntlFlightTripReminds(TravelUtils.createRequestBody(JsonUtil.toJson(IntlQueryCabinParams(bean))))
            }
            onSuccess { data: BaseResp<MutableList<TripRemindEntity>> ->
                (view as? IntlFlightQueryDetailsView)?.showTripReminds(data.resultData ?: arrayListOf())
            }
            onFailed { error: HSThrowable, isParseError: Boolean ->
                ToastUtils.showText(error.message)
            }
        }
    }


}
