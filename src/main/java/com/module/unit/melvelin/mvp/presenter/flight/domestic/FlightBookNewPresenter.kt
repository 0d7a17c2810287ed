/*
 * Drives the domestic flight booking screen: each request serializes its params to a JSON body,
 * calls the flight or general API through the retrofit DSL, then hides loading and forwards the
 * result data to a matching view callback. On failure, most requests show the error message as a
 * toast. The view is always reached through safe calls, so results arriving after detach are
 * dropped. Booking init fetches settings and booking data in parallel, refreshes ConfigResp before
 * completing, and separately fires a reminder query. The unused-ticket check and the booking check
 * form an optional two-step sequence whose second step is left to the view.
 */
package com.module.unit.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightVettingResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightSaveResult
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.flight.domestic.FlightBookChangeInitParams
import com.base.app.core.model.params.flight.domestic.FlightBookInitParams
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.model.params.flight.domestic.FlightCheckBookParams
import com.base.app.core.model.params.flight.domestic.FlightNoUseTicketParams
import com.base.app.core.model.params.flight.domestic.FlightOrderParams
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.BaseHsBookPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightBookNewContract
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import kotlinx.coroutines.async

/**
 * Traveler and travel-standard loading are delegated to BaseHsBookPresenter helpers; every other
 * contract call here is an independent request with no state kept between calls.
 */
class FlightBookNewPresenter : BaseHsBookPresenter<FlightBookNewContract.View>(), FlightBookNewContract.Presenter {
    /**
     * A null beforeTravelers becomes an empty mutable list, so the helper never receives null.
     */
    override fun quickFrequentTraveler(travelType: Int, businessType: Int, beforeTravelers: MutableList<TravelerEntity>?) =
        loadQuickFrequentTravelers(travelType, businessType, beforeTravelers ?: mutableListOf())

    override fun getTravelStandard(businessType: Int, travelerParams: RankTravelerParams) = loadTravelStandard(businessType, travelerParams)

    /**
     * flightData is not sent to the server; it is only passed back unchanged to
     * checkBookingSuccess together with the server result.
     */
    override fun checkBooking(flightData: FlightOrderParams?, checkBookParams: FlightCheckBookParams?) {
        view?.apply {
            showLoading()
        }
        retrofit<CheckBookingResult> {
            api {
                // The flag is written into the caller's own params object, so it stays set on that
                // object after this call returns.
                checkBookParams?.setReturnItineraryConflictInfo(true)
                TravelUtils.toJsonRequestBody(JsonUtil.toJson(checkBookParams)).let {
                    NetHelper.getInstance().apiFlight().checkFlightBookNew(it)
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.checkBookingSuccess(flightData, it.resultData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable?.message)
            }
        }
    }

    /**
     * With isDirect true, the unused-ticket query is skipped and checkBooking runs at once with
     * its own loading indicator.
     */
    override fun checkIsExistsNoUseTicket(isDirect: Boolean, flightData: FlightOrderParams?, checkBookParams: FlightCheckBookParams?) {
        if (isDirect) {
            checkBooking(flightData, checkBookParams)
        } else {
            // 检测是否存在未使用的机票
            view?.apply {
                showLoading()
            }
            retrofit<SegmentNoUseTicketResult> {
                api {
                    FlightNoUseTicketParams(checkBookParams).let {
                        TravelUtils.toJsonRequestBody(JsonUtil.toJson(it)).let { body ->
                            NetHelper.getInstance().apiFlight().checkIsExistsNoUseTicket(body)
                        }
                    }
                }
                onSuccess {
                    view?.hideLoading()
                    // Both inputs are handed back with the result, leaving any follow-up booking
                    // check to the view.
                    view?.checkIsExistsNoUseTicketSuccess(flightData, checkBookParams, it.resultData)
                }
                onFailed { throwable, _ ->
                    view?.hideLoading()
                    ToastUtils.showText(throwable?.message)
                }
            }
        }
    }

    override fun getApprovalInitInfo(approvalParams: FlightCheckBookParams?) {
        view?.apply {
            showLoading(true)
        }
        retrofit<FlightVettingResult> {
            api {
                TravelUtils.toJsonRequestBody(JsonUtil.toJson(approvalParams)).let {
                    NetHelper.getInstance().apiFlight().getFlightVettingInfo(it)
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.getApprovalInitInfoSuccess(it.resultData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable?.message)
            }
        }
    }

    override fun getFlightBookInitInfo(bookEditingInfo: QueryFlightBean?) {
        view?.apply {
            showLoading(true)
        }
        // The reminder query is a separate request that is not awaited; its outcome never changes
        // the init success or failure path below.
        remindFlight(bookEditingInfo)
        retrofit<FlightBookChangeInit> {
            api {
                // 配置与预订信息并行请求，配置先刷新
                val configJob = async {
                    NetHelper.getInstance().apiKt().getSettingsAndPermission()
                }
                val bookInitApi = async {
                    // isChange true selects the change-booking init endpoint with
                    // FlightBookChangeInitParams; false or a null bookEditingInfo selects the
                    // normal booking init endpoint.
                    if (bookEditingInfo?.isChange == true) {
                        FlightBookChangeInitParams(bookEditingInfo).let { params ->
                            TravelUtils.toJsonRequestBody(JsonUtil.toJson(params)).let {
                                NetHelper.getInstance().apiFlight().getFlightChangeBookInitInfo(it)
                            }
                        }
                    } else {
                        FlightBookInitParams(bookEditingInfo).let { params ->
                            TravelUtils.toJsonRequestBody(JsonUtil.toJson(params)).let {
                                NetHelper.getInstance().apiFlight().loadFlightBookingInfoNew(it)
                            }
                        }
                    }
                }
                ConfigResp.refreshData(configJob.await())
                // As the last expression of the api block, this awaited booking response is what
                // onSuccess receives.
                bookInitApi.await()
            }
            onSuccess {
                view?.hideLoading()
                view?.hideErrorView()
                view?.getFlightBookInitSuccess(it.resultData)
                // The notice data comes from the same init response, so it is shown right after
                // the main init callback.
                view?.showBookNotice(it.resultData?.flightBookNoticeData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable?.message)
                // The retry action repeats the whole init with the same bookEditingInfo, which
                // also sends the reminder query again.
                view?.showErrorView(throwable) {
                    getFlightBookInitInfo(bookEditingInfo)
                }
            }
        }
    }

    override fun getFlightCabinRule(ruleParams: FlightCabinRuleParams?) {
        view?.apply {
            showLoading()
        }
        retrofit<FlightCabinRuleResult> {
            api {
                TravelUtils.toJsonRequestBody(JsonUtil.toJson(ruleParams)).let {
                    NetHelper.getInstance().apiFlight().getFlightCabinRuleNew(it)
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.showFlightCabinRule(it.resultData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable?.message)
            }
        }
    }

    /**
     * isShowLoading only controls whether loading is shown and hidden on success; the failure
     * branch hides loading whatever its value.
     */
    override fun reCalculateFee(show: Boolean, isShowLoading: Boolean, initParams: FlightCheckBookParams?, selectPric: List<TravelerEntity>?, selLuggagePric: List<TravelerEntity>?) {
        if (isShowLoading) {
            view?.apply { showLoading() }
        }
        retrofit<FlightChargeResult> {
            api {
                TravelUtils.toJsonRequestBody(JsonUtil.toJson(initParams)).let {
                    NetHelper.getInstance().apiFlight().reCalculateFeeFlightNew(it)
                }
            }
            onSuccess {
                if (isShowLoading) {
                    view?.hideLoading()
                }
                // The selection is refreshed only when selectPric is non-null, with both lists
                // copied into new mutable lists; selLuggagePric may still be null. The fee result
                // is delivered afterwards in either case.
                selectPric?.let { _ ->
                    view?.showSelection(show, selectPric.toMutableList(), selLuggagePric?.toMutableList())
                }
                view?.reCalculateFeeSuccess(it.resultData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable?.message)
            }
        }
    }

    /**
     * This reuses the same init endpoints as getFlightBookInitInfo, but without the settings
     * request or the reminder query, and only the insurance part of the response is used.
     */
    override fun refreshInsurances(bookEditingInfo: QueryFlightBean?) {
        view?.showLoading(true)
        retrofit<FlightBookChangeInit> {
            api {
                if (bookEditingInfo?.isChange == true) {
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson(FlightBookChangeInitParams(bookEditingInfo))).let {
                        NetHelper.getInstance().apiFlight().getFlightChangeBookInitInfo(it)
                    }
                } else {
                    FlightBookInitParams(bookEditingInfo).let { params ->
                        TravelUtils.toJsonRequestBody(JsonUtil.toJson(params)).let {
                            NetHelper.getInstance().apiFlight().loadFlightBookingInfoNew(it)
                        }
                    }
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.refreshInsurancesSuccess(it.resultData?.insuranceInfo,true)
                // For change bookings, charge info built from the same response with
                // buildChargeInfo(true) is also pushed, so the fee display follows the refreshed
                // insurance.
                if (bookEditingInfo?.isChange == true) {
                    view?.reCalculateFeeSuccess(it.resultData?.buildChargeInfo(true))
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable?.message)
            }
        }
    }

    /**
     * There is no loading indicator and no failure handler here, so a failed reminder query leaves
     * the screen unchanged.
     */
    override fun remindFlight(bookEditingInfo: QueryFlightBean?) {
        retrofit<RemindResult?> {
            api {
                TravelUtils.toJsonRequestBody(JsonUtil.toJson(FlightQueryRemindParams(bookEditingInfo))).let {
                    NetHelper.getInstance().apiKt().remindFlight(it)
                }
            }
            onSuccess {
                it.resultData?.apply {
                    // The reminder is shown only when travelTips holds at least one entry; an
                    // empty list shows nothing.
                    if (null != it.resultData && it.resultData?.travelTips!!.isNotEmpty()) {
                        view?.apply {
                            showRemindResult(it.resultData)
                        }
                    }
                }
            }
        }
    }

    override fun submitOrder(orderParams: FlightOrderParams?) {
        view?.run {
            showLoading()
        }
        retrofit<FlightSaveResult> {
            api {
                TravelUtils.toJsonRequestBody(JsonUtil.toJson(orderParams)).let {
                    NetHelper.getInstance().apiFlight().submitFlightBookNew(it)
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.submitOrderSuccess(orderParams, it.resultData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                // The view's verifyInput first gets the error code and message; the toast appears
                // only when no view is attached or verifyInput returns false.
                if (null == view || !view!!.verifyInput(throwable.errorCode, throwable?.message)) {
                    ToastUtils.showText(throwable?.message)
                }
            }
        }
    }

    companion object {
        @JvmField
        val requestType = BasePresenter.REQUEST_CODE
    }

}
