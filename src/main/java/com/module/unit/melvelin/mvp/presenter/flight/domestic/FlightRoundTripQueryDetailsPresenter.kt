package com.module.unit.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightSelectInfoBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.domestic.CabinRoundTripFilterParams
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import flight.FlightRoundTripCabinCallback
import mvp.BaseListView
import mvp.BasePresenter

class FlightRoundTripQueryDetailsPresenter : BasePresenter(), BaseListView {

    override fun showSelectedFlights(queryFlight: QueryFlightBean, flightSelectInfoBean: FlightSelectInfoBean?, entity: FlightRoundTripCabinEntity?) {
        // When flightSelectInfoBean is null, both legs are null, but the view is still notified,
        // with null legs and a null third argument.
        val goFlight = flightSelectInfoBean?.buildSelectedFlight(1, entity?.getGoCabin())
        val backFlight = flightSelectInfoBean?.buildSelectedFlight(2, entity?.getBackCabin())
        getView<FlightRoundTripCabinCallback>()?.onRoundTripCabinChecked(goFlight, backFlight, null)
    }

    override fun requestFlightCabinRule(queryFlight: QueryFlightBean, flight: SelectedFlightBean?) {
        getView<FlightRoundTripCabinCallback>()?.showLoading()
        retrofit<FlightCabinRuleResult> {
            getFlightCabinRule(flight, this)
        }
    }

    /**
     * Fills in the request builder: the call itself, then the success and failure handlers. Both
     * handlers hide the loading that requestFlightCabinRule showed, so it cannot stay on screen.
     */
    private fun getFlightCabinRule(selectedFlight: SelectedFlightBean?, retrofit: RetrofitDSL<FlightCabinRuleResult>) {
        retrofit.api {
            val params = FlightCabinRuleParams(selectedFlight)
            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
            NetHelper.getInstance().apiFlight().getFlightCabinRuleNew(body)
        }
        retrofit.onSuccess { data: BaseResp<FlightCabinRuleResult> ->
            getView<FlightRoundTripCabinCallback>()?.hideLoading()
            getView<FlightRoundTripCabinCallback>()?.onCabinRuleLoaded(data.resultData)
        }
        retrofit.onFailed { e: HSThrowable, isCache: Boolean ->
            getView<FlightRoundTripCabinCallback>()?.hideLoading()
            ToastUtils.showText(e.message)
        }
    }

    /**
     * isMore picks the indicator: load-more for paging, pull-to-refresh for a new search. It is
     * passed on so the request type and the result handling match it.
     */
    override fun requestFlightCabins(queryFlight: QueryFlightBean,
                                     filterParams: CabinRoundTripFilterParams?, isMore: Boolean) {
        if (isMore) {
            getView<FlightRoundTripCabinCallback>()?.setLoadingMore(true)
        } else {
            getView<FlightRoundTripCabinCallback>()?.setRefreshing(true)
        }
        retrofit<FlightRoundTripCabinResult> {
            getFlightCabins(filterParams, isMore, queryFlight, this)
        }
    }

    private fun getFlightCabins(params: CabinRoundTripFilterParams?, isMore: Boolean,
                                queryFlight: QueryFlightBean, retrofit: RetrofitDSL<FlightRoundTripCabinResult>) {
        retrofit.api {
            // 1 for a fresh search, 0 when loading more
            params?.SearchCabinListType = if (!isMore) 1 else 0
            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
            NetHelper.getInstance().apiFlight().searchRoundTripCabins(body)
        }
        // The result is handed over with isMore, so the view can tell a page to append from a
        // fresh list.
        retrofit.onSuccess { data: BaseResp<FlightRoundTripCabinResult> ->
            getView<FlightRoundTripCabinCallback>()?.onRoundTripCabinLoaded(data.resultData, isMore)
            getView<FlightRoundTripCabinCallback>()?.setRefreshing(false)
            getView<FlightRoundTripCabinCallback>()?.hideLoading()
        }
        retrofit.onFailed { e: HSThrowable, isCache: Boolean ->
            getView<FlightRoundTripCabinCallback>()?.setRefreshing(false)
            getView<FlightRoundTripCabinCallback>()?.hideLoading()
            getView<FlightRoundTripCabinCallback>()?.showRetryView {
                // Retry goes back through requestFlightCabins with the same params and isMore. The
                // indicator is shown again and searchCabinListType is set again.
                retryFlightCabins(queryFlight, params, isMore)
            }
            ToastUtils.showText(e.message)
        }
    }

    private fun retryFlightCabins(queryFlight: QueryFlightBean, params: CabinRoundTripFilterParams?, isMore: Boolean) {
        requestFlightCabins(queryFlight, params, isMore)
    }

    override fun requestTravelStandard(queryFlight: QueryFlightBean?) {
        getView<FlightRoundTripCabinCallback>()?.showLoading()
        retrofit<TravelStandardResult> {
            getFlightTravelStandard(queryFlight, this)
        }
    }

    private fun getFlightTravelStandard(queryFlight: QueryFlightBean?,
                                        retrofit: RetrofitDSL<TravelStandardResult>) {
        retrofit.api {
            // A null queryFlight falls to the else branch, which sends null travelers.
            if (queryFlight != null && queryFlight.isChange) {
                // For a change, the standard is looked up by the passengers being changed
                val params = RankTravelerParams(ArrayList()).apply {
                    // If queryChangeInfo is null, this stays null and the traveler list sent is
                    // empty.
                    refundChangePassengers = queryFlight.queryChangeInfo?.psgList
                }
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                NetHelper.getInstance().apiKt().getFlightTravelStandard(body)
            } else {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(RankTravelerParams(queryFlight?.beforeTravelers)))
                NetHelper.getInstance().apiKt().getFlightTravelStandard(body)
            }
        }
        // Loading is hidden first, whichever branch built the request.
        retrofit.onSuccess { data: BaseResp<TravelStandardResult> ->
            getView<FlightRoundTripCabinCallback>()?.hideLoading()
            getView<FlightRoundTripCabinCallback>()?.onTravelStandardLoaded(data.resultData)
        }
        retrofit.onFailed { e: HSThrowable, isCache: Boolean ->
            getView<FlightRoundTripCabinCallback>()?.hideLoading()
            ToastUtils.showText(e.message)
        }
    }
}
