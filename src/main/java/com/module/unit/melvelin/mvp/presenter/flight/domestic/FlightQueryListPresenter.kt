/*
 * Runs the requests behind a flight list screen: flight list queries (normal or change), paged
 * flight filtering, train reminders, a traveler refresh before opening a train route, travel
 * standard lookups, and the date strip. Each request goes through a `retrofit` block whose `api`
 * step builds a JSON body and calls a `NetHelper` service, and whose `onSuccess` and `onFailed`
 * steps report back to the view. The view is reached through `view?`, so results are dropped when
 * no view is attached. The presenter keeps no state between calls and works only from each call's
 * arguments.
 */
package com.module.unit.melvelin.mvp.presenter.flight.domestic

import app.checkin.DateHelper
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.RefreshFrequentParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.model.params.flight.domestic.FlightQueryFilterParams
import com.base.app.core.model.params.flight.domestic.FlightQueryParams
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.model.params.flight.FlightChangeQueryParams
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.base.app.core.model.params.train.TrainQueryRemindParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightQueryListContract
import com.lib.app.core.base.activity.mvp.BasePresenter
import java.util.Calendar
import kotlinx.coroutines.async

class FlightQueryListPresenter : BasePresenter<FlightQueryListContract.View>(), FlightQueryListContract.Presenter {

    // Seven days around the date when it lies more than two weeks ahead, otherwise the next fifteen days
    private fun buildDateOptions(originDate: Long, now: Long = Calendar.getInstance().timeInMillis): MutableList<Long> {
        val list = ArrayList<Long>()
        // A day is 86400000 ms, so this asks whether the date falls after the moment fourteen days
        // from now.
        val isAfterQueryDate = DateHelper.isDayAfter(originDate, now + 86400000 * 14)
        if (isAfterQueryDate) {
            // Starting three days early puts the original date at index 3 of the seven entries.
            val firstDay = originDate - 86400000 * 3
            for (ins in 0 until 7) {
                // Dividing by 1000 and multiplying back drops any leftover milliseconds. `ins *
                // 86400000` is computed as an Int, and it stays in range because `ins` is at most
                // 6 here.
                val day = firstDay / 1000 + ins * 86400000 / 1000
                list.add(day * 1000)
            }
        } else {
            // Entries start at the current time of day. At `ins = 14` the Int product is
            // 1,209,600,000, which is still below the Int limit.
            for (ins in 0 until 15) {
                val day = now / 1000 + ins * 86400000 / 1000
                list.add(day * 1000)
            }
        }
        return list
    }

    override fun filterFlights(segment: QueryFlightSegmentBean?, filterParams: FlightQueryFilterParams?, page: Int) {
        // Only the first page shows the custom loader, but both result paths clear it on every
        // page.
        if (page < 2) view?.customloading(true)
        retrofit {
            api {
                // Query codes are set and paging fields are written into the caller's params
                // object before it is serialized, so the object keeps these values after the call.
                filterParams?.initQueryCode(segment)
                filterParams?.pageIndex = page
                filterParams?.pageSize = 20
                val json = JsonUtil.toJson(filterParams)
                val requestBody = TravelUtils.toJsonRequestBody(json)
                NetHelper.getInstance().apiFlight().filtFlights(requestBody)
            }
            onSuccess { data ->
                val callback = view
                callback?.customloading(false)
                // A missing payload becomes an empty result, so `getFlightsSuccess` always
                // receives an object.
                val result = data.resultData ?: FlightQueryResult()
                result.initQueryCode(segment)
                // The sort comes from the filter params and falls back to 0 when there are none.
                result.sort = filterParams?.sort ?: 0
                // Passing `false` marks this as a filter result; `queryFlights` passes `true`.
                callback?.getFlightsSuccess(false, result, page)
            }
            onFailed { error, showToast ->
                view?.customloading(false)
                // The flag is true only for pages after the first, e.g. page 3 gives true and page
                // 1 gives false.
                view?.getFlightsFailed(page > 1)
                ToastUtils.showToast(error.message)
            }
        }
    }

    override fun queryFlights(query: QueryFlightBean?, page: Int, lastSelected: SelectedFlightBean?) {
        view?.showLoading()
        view?.customloading(true)
        // `page` picks the segment being queried, and `page + 1` picks the following segment,
        // which supplies the return date below.
        val segment = query?.getQuerySegment(page)
        val queryFlight = query?.getQuerySegment(page + 1)
        retrofit {
            api {
                // The remind request and the list request run concurrently inside the same `api`
                // step.
                val remindDeferred = async {
                    val param = FlightQueryRemindParams(false, segment)
                    val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
                    NetHelper.getInstance().apiKt().remindFlight(requestBody)
                }
                val queryDeferred = async {
                    if (query?.isChange == true) {
                        val param = FlightChangeQueryParams(page, segment)
                        val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
                        NetHelper.getInstance().apiFlight().getFlightChangeList(requestBody)
                    } else {
                        val param = FlightQueryParams(query, segment)
                        param.goSelectedFlightArrivalDate = lastSelected?.lastArrivalDateTime ?: ""
                        // Derived from the page, e.g. page 1 gives 0 and page 2 gives 1.
                        param.roundTripType = page - 1
                        param.lastSelectedFlight = lastSelected?.let { SelectedBaseFlightParams(it) }
                        // A return departure date is sent only when a next segment exists.
                        if (queryFlight != null) param.backDepartDate = DateHelper.formatMillis(queryFlight.departDay)
                        val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
                        NetHelper.getInstance().apiFlight().getFlightList(requestBody)
                    }
                }
                val responseDeferred = queryDeferred.await()
                // The list response is awaited first and the reminder is attached to its payload.
                // When the payload is null, the argument is never evaluated, so no reminder is
                // attached.
                responseDeferred.resultData?.setRemindResult(remindDeferred.await())
                responseDeferred
            }
            onSuccess { data ->
                view?.hideLoading()
                val callback = view
                callback?.customloading(false)
                val result = data.resultData ?: FlightQueryResult()
                result.initQueryCode(segment)
                // Always reports page 1 with `true`, whatever `page` was passed in.
                callback?.getFlightsSuccess(true, result, 1)
                view?.showRemind(result.remindResult)
            }
            onFailed { error, showToast ->
                view?.hideLoading()
                view?.customloading(false)
                view?.getFlightsFailed(false)
                ToastUtils.showToast(error.message)
            }
        }
    }

    /**
     * Checks for a train reminder on the first page of the train query. There is no failure
     * handler, so the view hears nothing when the request fails.
     */
    override fun remindTrain(queryTrain: QueryTrainBean?) {
        retrofit {
            api {
                val trainQuery = TrainQueryParams(1, queryTrain)
                val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(TrainQueryRemindParams(trainQuery)))
                NetHelper.getInstance().apiTrain().remindTrain(requestBody)
            }
            onSuccess { data ->
                view?.showTrainRemind(data.resultData)
            }
        }
    }

    override fun checkNextTrain(queryTrain: QueryTrainBean, remark: String?, trainRoute: TrainLinkRouteEntity) {
        // With no travelers there is nothing to refresh, so the screen goes straight to the route
        // detail without a request.
        if (queryTrain.beforeTravelers.isNullOrEmpty()) {
            view?.skipTrainRoutDetail(queryTrain, remark, trainRoute)
            return
        }
        view?.showLoading()
        retrofit {
            api {
                val rankTravelerParams = RefreshFrequentParams(10)
                rankTravelerParams.TravelType = queryTrain.travelType
                // Sends the ids of the current travelers so their stored data can be fetched
                // again.
                rankTravelerParams.IDs = queryTrain.beforeTravelers?.map { it.id }
                val json = JsonUtil.toJson(rankTravelerParams)
                val requestBody = TravelUtils.toJsonRequestBody(json)
                com.base.app.core.api.NetHelper.getInstance().apiKt().refreshPersonsInfos(requestBody)
            }
            onSuccess { data ->
                view?.hideLoading()
                // A missing payload is treated as an empty list, so no traveler finds a match.
                val frequentList = data.resultData?.frequentTravelers ?: ArrayList()
                val trainNoticeEntity = SettingManage.getInstance().getNoticeSetting(10, true)
                queryTrain.beforeTravelers?.forEach {
                    it.setNotice(trainNoticeEntity)
                    // The chosen credential is saved before it is cleared, because it is restored
                    // only from the refreshed list.
                    val selectedCredential = it.credential
                    it.credential = null
                    it.defaultCredentialType = 0
                    // Travelers are matched to refreshed entries by id, ignoring case. Without a
                    // match, `credentials` becomes null and the credential stays cleared.
                    val frequent = frequentList.find { fre -> StringUtils.isSameIgnoreCase(fre.id, it.id) }
                    it.credentials = frequent?.credentials
                    frequent?.let { freq ->
                        it.isRequiredAuthorizationCode = freq.isRequiredAuthorizationCode
                        it.isRequiredUploadAttachFile = freq.isRequiredUploadAttachFile
                        // The first refreshed credential with the same type as the saved one
                        // replaces it. For example, a saved passport is swapped for the refreshed
                        // passport entry. With no same-type entry, `credential` stays null and
                        // `defaultCredentialType` stays 0.
                        for (credential in freq.credentials ?: ArrayList()) {
                            if (selectedCredential != null &&
                                credential.credentialType == selectedCredential.credentialType) {
                                it.credential = credential
                                it.defaultCredentialType = credential.credentialType
                                break
                            }
                        }
                    }
                }
                // Navigation happens only after every traveler has been updated. On failure there
                // is no navigation.
                view?.skipTrainRoutDetail(queryTrain, remark, trainRoute)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showToast(error.message)
            }
        }
    }

    override fun getFlightTravelStandard(query: QueryFlightBean?) {
        view?.showLoading()
        retrofit {
            api {
                // For a change query, the travel standard is requested for the passengers in the
                // change info, starting from an empty traveler list.
                if (query?.isChange == true) {
                    val rankTraveler =  RankTravelerParams(ArrayList())
                    rankTraveler.setRefundChangePassengers(query.queryChangeInfo?.psgList)
                    val json = JsonUtil.toJson(rankTraveler)
                    val requestBody = TravelUtils.toJsonRequestBody(json)
                    com.base.app.core.api.NetHelper.getInstance().apiKt().getFlightTravelStandard(requestBody)
                } else {
                    // Otherwise it is requested for the travelers selected before the query.
                    val rankTraveler =  RankTravelerParams(query?.beforeTravelers)
                    val json = JsonUtil.toJson(rankTraveler)
                    val requestBody = TravelUtils.toJsonRequestBody(json)
                    com.base.app.core.api.NetHelper.getInstance().apiKt().getFlightTravelStandard(requestBody)
                }
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.getFlightTravelStandardSuccess(data.resultData)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showToast(error.message)
            }
        }
    }

    override fun setDateList(originDate: Long) {
        val list = buildDateOptions(originDate)
        // `indexOfFirst` returns -1 when no entry is on the same day, and that becomes 0. For
        // example, a date 20 days ahead gives the seven-day list and position 3. A date 10 days
        // ahead gives the fifteen-day list and position 10. A past date gives position 0.
        val pos = list.indexOfFirst { DateHelper.isSameDay(it, originDate) }.coerceAtLeast(0)
        view?.setDateSuccess(list, pos)
    }

    override fun filterTrains(filterParams: TrainQueryFilterParams) {
        view?.showLoading()
        view?.customloading(true)
        retrofit {
            api {
                val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson(filterParams))
                NetHelper.getInstance().apiTrain().filtTrainRouteList(requestBody)
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.customloading(false)
                view?.queryTrainSuccess(data.resultData)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                view?.customloading(false)
                // Train filtering always reports its failure with `false`.
                view?.getTrainsFailed(false)
                ToastUtils.showToast(error.message)
            }
        }
    }

}
