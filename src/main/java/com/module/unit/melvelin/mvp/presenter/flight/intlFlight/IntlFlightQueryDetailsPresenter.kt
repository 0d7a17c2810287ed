/*
 * Sends the international flight cabin page's requests (cabin list, fare rules, travel standard,
 * trip reminders and the seat and price check) and passes each result to the bound view. Each
 * method builds a params object from the QueryIntlBean, serializes it to a JSON request body and
 * posts it through NetHelper inside a retrofit block. In that block, onSuccess casts resultData to
 * the expected type and onFailed toasts the error message. The methods share no state besides the
 * view, which is reached with null-safe calls, so results arriving after the view is gone are
 * dropped.
 */
package com.module.unit.melvelin.mvp.presenter.flight.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.TripRemindEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlCablinResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCheckCabinResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightCabinRuleParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightCheckCabinParams
import com.base.app.core.model.params.flight.intlflight.IntlQueryCabinParams
import com.base.app.core.model.params.flight.intlflight.LastSelectIntlFlightParams
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryDetailsContract
import okhttp3.RequestBody

import java.util.ArrayList

/**
 * Presenter for the international flight cabin page; every request reports back through the bound
 * IntlFlightQueryDetailsContract.View, and each call that shows a loader hides it on both success and failure.
 */
class IntlFlightQueryDetailsPresenter : BasePresenter<IntlFlightQueryDetailsContract.View>(), IntlFlightQueryDetailsContract.Presenter {

    /**查询舱位结果*/
    override fun getFlightCabins(queryFlight: QueryIntlBean) {
        // Unlike the other requests here, the cabin query uses customloading instead of
        // showLoading, and on failure it pairs this with showLoadFailed.
        view?.customloading(true)
        retrofit {
            // Runs the api, onSuccess and onFailed builder calls with queryFlight as the receiver.
            queryFlight.run {
                api{
                    val params = IntlQueryCabinParams(this)
                    // Every request in this presenter sends its params as a JSON body produced by
                    // JsonUtil.
                    val body = JsonUtil.toJson(params).toJsonRequestBody()
                    NetHelper.getInstance().apiFlight().getIntlFlightCabins(body)
                }
                onSuccess { data ->
                    view?.customloading(false)
                    // The cast is to a nullable type, so a response with no resultData reaches the
                    // view as null rather than throwing; a resultData of another type would throw.
                    view?.getFlightCabinsSuccess(data.resultData as IntlCablinResult?)
                }
                onFailed { throwable, isParseError ->
                    view?.customloading(false)
                    // Offer a retry that repeats the cabin query
                    view?.showLoadFailed { getFlightCabins(queryFlight) }
                    // The toast is shown in addition to the retry screen, not instead of it.
                    ToastUtils.showText(throwable.message)
                }
            }
        }
    }

    /**获取使用规则*/
    override fun getFlightCabinRule(bookEditingInfo: QueryIntlBean, fareInfo: FareInfoEntity?) {
        view?.showLoading()
        retrofit {
            bookEditingInfo.run {
                api{
                    val params = IntlFlightCabinRuleParams(this)
                    //筛选的舱位
                    params.selectedFareInfoID = fareInfo?.fareInfoID ?: ""
                    val body = JsonUtil.toJson(params).toJsonRequestBody()
                    NetHelper.getInstance().apiFlight().getIntlFlightCabinRule(body)
                }
                onSuccess { data ->
                    view?.hideLoading()
                    // A null resultData is passed to the view as null, as in the cabin query.
                    view?.showFlightCabinRule(data.resultData as FlightCabinRuleResult?)
                }
                onFailed { throwable, isParseError ->
                    view?.hideLoading()
                    ToastUtils.showText(throwable.message)
                }
            }
        }
    }

    /**获取差标*/
    override fun getFlightTravelStandard(queryFlight: QueryIntlBean?) {
        view?.showLoading()
        retrofit {
            queryFlight.run {
                api{
                    val standardParams: RankTravelerParams
                    // In a change flow, travelers come from the change info's passenger list, set
                    // on params built with an empty list. Otherwise they come from
                    // beforeTravelers. For example, a null queryFlight takes the else branch and
                    // builds RankTravelerParams(null).
                    if (queryFlight != null && queryFlight.isChange) {
                        standardParams = RankTravelerParams(ArrayList())
                        standardParams.setRefundChangePassengers(queryFlight.queryChangeInfo?.psgList)
                        val body: RequestBody = JsonUtil.toJson(standardParams).toJsonRequestBody()
                        // Both branches post to the same endpoint, which comes from apiKt rather
                        // than apiFlight, and differ only in the travelers they send.
                        NetHelper.getInstance().apiKt().getIntlFlightTravelStandard(body)
                    } else {
                        standardParams = RankTravelerParams(queryFlight?.beforeTravelers)
                        val body: RequestBody = JsonUtil.toJson(standardParams).toJsonRequestBody()
                        NetHelper.getInstance().apiKt().getIntlFlightTravelStandard(body)
                    }
                }
                onSuccess { data ->
                    view?.hideLoading()
                    view?.getFlightTravelStandardSuccess(data.resultData as TravelStandardResult?)
                }
                onFailed { throwable, isParseError ->
                    view?.hideLoading()
                    ToastUtils.showText(throwable.message)
                }
            }
        }
    }

    /**出行提醒*/
    override fun getTripReminds(bookEditingInfo: QueryIntlBean) {
        // No loader is shown for reminders, so a failure produces only a toast.
        retrofit{
            bookEditingInfo.run {
                api{
                    // Reminders reuse the cabin query's params type, so both requests are built
                    // from the same bean fields.
                    val params = IntlQueryCabinParams(this)
                    val body = JsonUtil.toJson(params).toJsonRequestBody()
                    NetHelper.getInstance().apiFlight().getIntlFlightTripReminds(body)
                }
                onSuccess { data ->
                    view?.let {
                        // The list cast is unchecked, and a null result is replaced with an empty
                        // list, so the view always receives a non-null list when it is attached.
                        val listData = data.resultData as List<TripRemindEntity>?
                        it.getTripRemindsSuccess((listData ?: arrayListOf()))
                    }
                }
                onFailed { throwable, isParseError ->
                    ToastUtils.showText(throwable.message)
                }
            }
        }
    }

    /**验价*/
    override fun checkLeftSeat(queryFlight: QueryIntlBean, fareInfo: FareInfoEntity, lastSelectedFlight: LastSelectIntlFlightParams?) {
        view?.showLoading()
        retrofit{
            queryFlight.run {
                api{
                    val params = IntlFlightCheckCabinParams(this, fareInfo)
                    // lastSelectedFlight may be null and is assigned as given.
                    params.lastSelectedFlight = lastSelectedFlight
                    val body = JsonUtil.toJson(params).toJsonRequestBody()
                    NetHelper.getInstance().apiFlight().checkIntlFlightLowestPrice(body)
                }
                onSuccess { data ->
                    view?.hideLoading()
                    // The fareInfo that was checked is passed back together with the result, so
                    // the view can match the outcome to that fare.
                    view?.checkLeftSeatSuccess(fareInfo, data.resultData as IntlFlightCheckCabinResult?)
                }
                onFailed { throwable, isParseError ->
                    view?.hideLoading()
                    ToastUtils.showText(throwable.message)
                }
            }
        }
    }
}
