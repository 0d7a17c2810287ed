/*
 * Drives a domestic flight details screen by loading seat checks, cabin lists, cabin rules and
 * travel standards from the server. Each method shows a loading indicator on the attached view,
 * builds a parameter object from the query and selected flight, turns it into a JSON request body
 * and sends it inside a retrofit block. On success, resultData goes to a matching view callback;
 * on failure, loading is hidden and the error message is shown as a toast. Every view call is
 * null-safe, so if no view is attached, nothing is shown. The two cabin-list loads use the custom
 * loading indicator and register a retry through netFailed that repeats the call with the same
 * arguments.
 */
package com.module.unit.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.model.params.flight.domestic.FlightCabinsByFlightNoParams
import com.base.app.core.model.params.flight.domestic.FlightCheckCabinParams
import com.base.app.core.model.params.flight.domestic.FlightQueryCabinParams
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightQueryDetailsContract

class FlightQueryDetailsPresenter : BasePresenter<FlightQueryDetailsContract.View>(), FlightQueryDetailsContract.Presenter {

    /**
     * Asks the server about remaining seats and lowest price for the chosen flight. The
     * change-order flag and travel type are copied from the query after the params are built, so
     * they replace whatever the constructor set. On success, the same selectedFlight is handed
     * back with the result so the view can pair them.
     */
    override fun checkLeftSeat(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean?,
                      lastSelectedFlight: SelectedBaseFlightParams?) {
        view?.showLoading()
        retrofit {
            api {
                FlightCheckCabinParams(queryFlight, selectedFlight, lastSelectedFlight).also {
                    it.isChangeOrder = queryFlight.isChange
                    it.travelType = queryFlight.travelType
                }.let {
                    val body = JsonUtil.toJson3(it).toJsonRequestBody()
                    NetHelper.getInstance().apiFlight().checkLeftSeatAndLowestPrice(body)
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.checkLeftSeatSuccess(selectedFlight, it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * A listMode of 1 asks for the extended cabin list; any other value is sent as
     * searchCabinListType 0 and reported to the view as false. For example, listMode 2 sends 0 and
     * passes false.
     */
    fun getCabinsByFlightNo(queryCabinInfo: FlightQueryCabinParams?, listMode: Int) {
        when(listMode) {
            2 -> view?.customloading(true)
            else -> view?.customloading(true)
        }
        retrofit {
            api {
                // This changes the caller's params object in place, so a retry sends the same list
                // type again. If queryCabinInfo is null, no type is set and the null is wrapped as
                // is.
                queryCabinInfo?.searchCabinListType = if (listMode == 1) 1 else 0
                FlightCabinsByFlightNoParams(queryCabinInfo).let {
                    val body = JsonUtil.toJson3(it).toJsonRequestBody()
                    NetHelper.getInstance().apiFlight().getCabinsByFlightNo(body)
                }
            }
            onSuccess {
                view?.getFlightCabinsSuccess(it.resultData, listMode == 1)
                view?.customloading(false)
                view?.hideLoading()
            }
            onFailed { e, _ ->
                view?.customloading(false)
                view?.hideLoading()
                // The retry lambda captures the original arguments, so one tap on the failure view
                // repeats the identical request.
                view?.netFailed { getCabinsByFlightNo(queryCabinInfo, listMode) }
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Fetches the cabin rules for the selected flight, marking the request as a change order when
     * the query is one.
     */
    override fun getFlightCabinRule(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean?) {
        view?.showLoading()
        retrofit {
            api {
                FlightCabinRuleParams(selectedFlight).also { it.isChangeOrder = queryFlight.isChange }.let {
                    val body = JsonUtil.toJson3(it).toJsonRequestBody()
                    NetHelper.getInstance().apiFlight().getFlightCabinRuleNew(body)
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.showFlightCabinRule(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * isMore maps to listMode 1 or 0. Unlike getCabinsByFlightNo, queryCabinInfo is serialised
     * directly rather than wrapped in another params object.
     */
    override fun getFlightCabins(queryFlight: QueryFlightBean, queryCabinInfo: FlightQueryCabinParams?, isMore: Boolean) {
        val listMode = if (isMore) 1 else 0
        when(listMode) {
            2 -> view?.customloading(true)
            else -> view?.customloading(true)
        }
        retrofit {
            api {
                queryCabinInfo?.searchCabinListType = if (listMode == 1) 1 else 0
                val body = JsonUtil.toJson3(queryCabinInfo).toJsonRequestBody()
                NetHelper.getInstance().apiFlight().getFlightCabins(body)
            }
            onSuccess {
                view?.getFlightCabinsSuccess(it.resultData, listMode == 1)
                view?.customloading(false)
                view?.hideLoading()
            }
            onFailed { e, _ ->
                view?.customloading(false)
                view?.hideLoading()
                view?.netFailed { getFlightCabins(queryFlight, queryCabinInfo, isMore) }
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Loads the travel standard from the apiKt service rather than the flight service used by the
     * other methods.
     */
    override fun getFlightTravelStandard(queryFlight: QueryFlightBean?) {
        view?.showLoading()
        retrofit {
            api {
                // Only an explicit true takes the change path; a null query falls to the else
                // branch with null travelers. For a change, the traveler list starts empty and the
                // passengers come from the change info's passenger list.
                if (queryFlight?.isChange == true) {
                    RankTravelerParams(ArrayList()).also {
                        it.setRefundChangePassengers(queryFlight.queryChangeInfo?.psgList)
                    }.let {
                        val body = JsonUtil.toJson3(it).toJsonRequestBody()
                        NetHelper.getInstance().apiKt().getFlightTravelStandard(body)
                    }
                } else {
                    RankTravelerParams(queryFlight?.beforeTravelers).let {
                        val body = JsonUtil.toJson3(it).toJsonRequestBody()
                        NetHelper.getInstance().apiKt().getFlightTravelStandard(body)
                    }
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.getFlightTravelStandardSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

}
