/*
 * Drives the round-trip flight detail screen by asking the flight API for cabin lists, cabin rules
 * and the travel standard, then handing each result to the view. Each public request method first
 * shows a loading state and opens a retrofit block. It then passes that block's RetrofitDSL to a
 * private overload, which sets the API call, the success handler and the failure handler. The
 * handlers clear the loading they started, and a failure shows the error message as a toast. Seat
 * checking sends no request and only builds the two selected legs locally.
 */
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
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightRoundTripQueryDetailsContract

/**
 * Declares no fields. Each request takes its inputs from its arguments and writes only to the
 * attached view, which may be absent, so every view call is null-safe.
 */
class FlightRoundTripQueryDetailsPresenter : BasePresenter<FlightRoundTripQueryDetailsContract.View>(), FlightRoundTripQueryDetailsContract.Presenter {

    override fun checkLeftSeat(queryFlight: QueryFlightBean, flightSelectInfoBean: FlightSelectInfoBean?, entity: FlightRoundTripCabinEntity?) {
        // The go leg is built with 1 and the go cabin, and the back leg with 2 and the back cabin.
        // If flightSelectInfoBean is null, both legs are null and the view is still called, with
        // null always as the third argument.
        val goFlight = flightSelectInfoBean?.buildSelectedFlight(1, entity?.getGoCabin())
        val backFlight = flightSelectInfoBean?.buildSelectedFlight(2, entity?.getBackCabin())
        view?.checkLeftSeatSuccess(goFlight, backFlight, null)
    }

    override fun getFlightCabinRule(queryFlight: QueryFlightBean, flight: SelectedFlightBean?) {
        view?.showLoading()
        // The block receives the RetrofitDSL as this and forwards it so the private overload can
        // configure it.
        retrofit<FlightCabinRuleResult> {
            getFlightCabinRule(flight, this)
        }
    }

    /**
     * Fills in the request builder: the call itself, then the success and failure handlers. Both
     * handlers hide the loading that getFlightCabinRule showed, so it cannot stay on screen.
     */
    private fun getFlightCabinRule(selectedFlight: SelectedFlightBean?, retrofit: RetrofitDSL<FlightCabinRuleResult>) {
        retrofit.api {
            val params = FlightCabinRuleParams(selectedFlight)
            // The params are turned into JSON and wrapped as a request body, the same pattern
            // every request in this presenter uses.
            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
            NetHelper.getInstance().apiFlight().getFlightCabinRuleNew(body)
        }
        retrofit.onSuccess { data: BaseResp<FlightCabinRuleResult> ->
            view?.hideLoading()
            view?.showFlightCabinRule(data.resultData)
        }
        retrofit.onFailed { e: HSThrowable, isCache: Boolean ->
            view?.hideLoading()
            ToastUtils.showText(e.message)
        }
    }

    override fun getFlightCabins(queryFlight: QueryFlightBean,
                                     filterParams: CabinRoundTripFilterParams?, isMore: Boolean) {
        if (isMore) {
            view?.customloading(true)
        } else {
            view?.customloading(true)
        }
        retrofit<FlightRoundTripCabinResult> {
            getFlightCabins(filterParams, isMore, queryFlight, this)
        }
    }

    /**
     * Both outcomes clear customloading and the general loading, so the indicator switched on by
     * the public method closes whichever way the call ends.
     */
    private fun getFlightCabins(params: CabinRoundTripFilterParams?, isMore: Boolean,
                                queryFlight: QueryFlightBean, retrofit: RetrofitDSL<FlightRoundTripCabinResult>) {
        // The list type is written onto the caller's params object itself, so a later request with
        // the same object still carries the value last set here.
        retrofit.api {
            // 1 for a fresh search, 0 when loading more
            params?.SearchCabinListType = if (!isMore) 1 else 0
            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
            NetHelper.getInstance().apiFlight().searchRoundTripCabins(body)
        }
        retrofit.onSuccess { data: BaseResp<FlightRoundTripCabinResult> ->
            view?.getFlightCabinsSuccess(data.resultData, isMore)
            view?.customloading(false)
            view?.hideLoading()
        }
        retrofit.onFailed { e: HSThrowable, isCache: Boolean ->
            view?.customloading(false)
            view?.hideLoading()
            view?.showNullView {
                // Retry goes back through getFlightCabins with the same params and isMore. The
                // indicator is shown again and searchCabinListType is set again.
                retryFlightCabins(queryFlight, params, isMore)
            }
            ToastUtils.showText(e.message)
        }
    }

    private fun retryFlightCabins(queryFlight: QueryFlightBean, params: CabinRoundTripFilterParams?, isMore: Boolean) {
        getFlightCabins(queryFlight, params, isMore)
    }

    override fun getFlightTravelStandard(queryFlight: QueryFlightBean?) {
        view?.showLoading()
        retrofit<TravelStandardResult?> {
            getFlightTravelStandard(queryFlight, this)
        }
    }

    private fun getFlightTravelStandard(queryFlight: QueryFlightBean?,
                                        retrofit: RetrofitDSL<TravelStandardResult?>) {
        retrofit.api {
            // A null queryFlight takes the else branch, so the body is built from a null traveler
            // list.
            if (queryFlight != null && queryFlight.isChange) {
                // For a change, the standard is looked up by the passengers being changed
                val params = RankTravelerParams(ArrayList()).apply {
                    setRefundChangePassengers(queryFlight.queryChangeInfo?.psgList)
                }
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                NetHelper.getInstance().apiKt().getFlightTravelStandard(body)
            } else {
                // Both branches call the same endpoint and differ only in the body they send.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(RankTravelerParams(queryFlight?.beforeTravelers)))
                NetHelper.getInstance().apiKt().getFlightTravelStandard(body)
            }
        }
        // The result type is nullable, so resultData may be null and is passed to the view as it
        // is.
        retrofit.onSuccess { data: BaseResp<TravelStandardResult?> ->
            view?.hideLoading()
            view?.getFlightTravelStandardSuccess(data.resultData)
        }
        retrofit.onFailed { e: HSThrowable, isCache: Boolean ->
            view?.hideLoading()
            ToastUtils.showText(e.message)
        }
    }
}
