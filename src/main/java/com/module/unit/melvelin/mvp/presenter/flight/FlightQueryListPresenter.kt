/*
 * Presenter for a flight search list screen. It turns the query bean and the user's choices into
 * JSON request bodies, calls the flight APIs through the retrofit helper, and passes results or
 * failures to the attached view. queryFlights picks the change-query or normal-query parameters
 * based on a stored flag and then hands off to queryFlight. queryFlight runs the flight list and
 * remind requests concurrently and merges them. filterFlights serves filtered, sorted and paged
 * reloads, setDateList builds the date strip, and getFlightTravelStandard fetches the travel
 * standard for the stored travelers. Every view call uses view?, so callbacks do nothing once the
 * view is detached.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightQueryResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.SelectedFlightBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.FlightChangeQueryParams
import com.base.app.core.model.params.flight.FlightQueryFilterParams
import com.base.app.core.model.params.flight.FlightQueryParams
import com.base.app.core.model.params.flight.FlightQueryRemindParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryListContract
import kotlinx.coroutines.async
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.Calendar

class FlightQueryListPresenter : BasePresenter<FlightQueryListContract.View>(),
    FlightQueryListContract.Presenter {

    //查询
    override fun queryFlights(
        flightQuery: QueryFlightBean?,
        curSegmentIndex: Int,
        lastSelectedFlight: SelectedFlightBean?
    ) {
        // A null query sends no request and leaves the loading state untouched.
        if (flightQuery == null) return
        // The shared-preferences flag, which defaults to false, decides which parameter type and
        // which endpoint are used.
        val isFlightChange = SPUtil.get("IsFlightChange", false)
        val querySegment = flightQuery.getQuerySegment(curSegmentIndex)
        // This is the segment after the current one. When it exists, its depart day is sent as
        // backDepartDate through DateUtils.forYMD.
        val backQuerySegment = flightQuery.getQuerySegment(curSegmentIndex + 1)
        // An empty string is sent when no earlier flight was selected.
        val goSelectedFlightArrivalDate = lastSelectedFlight?.lastArrivalDateTime ?: ""
        val lastSelectedFlightParams =
            if (lastSelectedFlight != null) SelectedBaseFlightParams(lastSelectedFlight) else null

        val oaAuthCode = flightQuery.oaAuthCode
        val isChild = flightQuery.isChildren
        val isBaby = flightQuery.isBaby
        // The change branch leaves out the child, infant and authorization-code fields that the
        // normal branch sets.
        if (isFlightChange) {
            val params =
                FlightChangeQueryParams(curSegmentIndex, querySegment).apply {
                    this.goSelectedFlightArrivalDate =
                        goSelectedFlightArrivalDate
                    this.segmentType = flightQuery.getSegmentType()
                    // The value is the segment index minus one, so index 1 sends 0 and index 2
                    // sends 1.
                    this.roundTripType = curSegmentIndex - 1
                    this.lastSelectedFlight = lastSelectedFlightParams
                    if (backQuerySegment != null) {
                        this.backDepartDate = DateUtils.forYMD(backQuerySegment.departDay)
                    }
                }
            val queryBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
            queryFlight(querySegment, true, queryBody)
        } else {
            val params = FlightQueryParams(querySegment).apply {
                this.carryChild = isChild
                this.carryInfant = isBaby
                this.goSelectedFlightArrivalDate = goSelectedFlightArrivalDate
                this.authorizationCode = oaAuthCode
                this.segmentType = flightQuery.getSegmentType()
                this.roundTripType = curSegmentIndex - 1
                this.lastSelectedFlight = lastSelectedFlightParams
                if (backQuerySegment != null) {
                    this.backDepartDate = DateUtils.forYMD(backQuerySegment.departDay)
                }
            }
            val queryBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
            queryFlight(querySegment, false, queryBody)
        }
    }

    private fun queryFlight(
        querySegment: QueryFlightSegmentBean?,
        isChange: Boolean,
        queryBody: RequestBody
    ) {
        view?.customloading(true)
        retrofit<FlightQueryResult> {
            api {

                // Both async blocks start before either is awaited, so the remind and flight
                // requests run at the same time.
                val deferredRemind = async {
                    val remindBody =
                        HsUtil.getRequestBody(JSONTools.objectToJson(FlightQueryRemindParams(querySegment)))
                    NetHelper.getInstance().apiKt().remindFlight(remindBody)
                }

                val deferredFlight = async {
                    when (isChange) {
                        true -> NetHelper.getInstance().apiFlight().getFlightChangeList(queryBody)
                        else -> NetHelper.getInstance().apiFlight().getFlightList(queryBody)
                    }
                }

                // The remind result is awaited only when the flight response has resultData.
                // Otherwise it is never attached to the result.
                val flightList = deferredFlight.await()
                flightList.apply {
                    flightList.resultData?.apply {
                        setRemindResult(deferredRemind.await())
                    }
                }
            }
            onSuccess {
                view?.customloading(false)
                // A null resultData is replaced by an empty result, so the view always receives an
                // object tagged with the segment's query code.
                val result = it.resultData ?: FlightQueryResult()
                result.initQueryCode(querySegment)
                // A full query always reports true with page 1, which sets it apart from
                // filterFlights, which reports false with the caller's page.
                view?.getFlightsSuccess(true, result, 1)
                view?.showRemind(result.remindResult)
            }
            onFailed { e, _ ->
                view?.customloading(false)
                view?.getFlightsFailed(false)
                ToastUtils.showShort(e.message)
            }
        }
    }


    //过滤排序查询
    override fun filterFlights(
        querySegment: QueryFlightSegmentBean?,
        filterParams: FlightQueryFilterParams?,
        pageIndex: Int
    ) {
        // The loader is shown only for the first page (pageIndex 0 or 1), but the success and
        // failure callbacks always hide it.
        if (pageIndex < 2) {
            view?.customloading(true)
        }
        retrofit<FlightQueryResult> {
            api {
                // The caller's filter object is changed in place with the query code, page index
                // and a fixed page size of 20. When it is null, these assignments are skipped.
                filterParams?.initQueryCode(querySegment)
                filterParams?.pageIndex = pageIndex
                filterParams?.pageSize = 20
                val queryBody = HsUtil.getRequestBody(JSONTools.objectToJson(filterParams))
                NetHelper.getInstance().apiFlight().filtFlights(queryBody)
            }
            onSuccess {
                view?.customloading(false)
                val result = it.resultData ?: FlightQueryResult()
                result.initQueryCode(querySegment)
                // The requested sort is copied onto the result, falling back to 0, so the view
                // knows which ordering it received.
                result.sort = filterParams?.sort ?: 0
                view?.getFlightsSuccess(false, result, pageIndex)
            }
            onFailed { e, _ ->
                view?.customloading(false)
                // getFlightsFailed gets true only for pages after the first.
                view?.getFlightsFailed(pageIndex > 1)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun setDateList(curDate: Long) {
        val dateList = mutableListOf<Long>().apply {
            val calendar = Calendar.getInstance()
            val startDate = calendar.timeInMillis
            // If curDate is more than 14 days past now, a 7-day window centered on curDate is
            // built. Otherwise the 15 days starting today are built.
            if (DateUtils.isGreaterThanDay(
                    curDate,
                    calendar.timeInMillis + 86400000L * 14
                )
            ) { //日期大于当前14天,生成7天的的选择表
                // The window starts three days before curDate, so curDate lands at index 3 of the
                // 7 entries.
                val startTime = curDate - 86400000L * 3
                for (i in 0 until 7) {
                    // Dividing by 1000 and multiplying back drops the sub-second part. For
                    // example, a start of 1000500 ms gives 1000000 at i=0 and 87400000 at i=1.
                    val time = (startTime / 1000 + i * 86400000L / 1000) * 1000
                    add(time)
                }
            } else { //生成15天的选择表
                for (i in 0 until 15) {
                    val time = (startDate / 1000 + i * 86400000L / 1000) * 1000
                    add(time)
                }
            }
        }
        //默认选中的日期
        var defSelectIndex = 0
        // If no entry matches curDate, index 0 stays selected. If several match, the last one
        // wins.
        dateList.forEachIndexed { index, it ->
            if (DateUtils.isSameDay(it, curDate)) {
                defSelectIndex = index
            }
        }
        view?.setDateSuccess(dateList, defSelectIndex)

    }

    override fun getFlightTravelStandard(isShow: Boolean) {
        if (isShow) {
            view?.showLoading()
        }
        retrofit<TravelRankResult> {
            api {
                // The traveler list comes from the "BeforeTravelerList" preference and defaults to
                // an empty list.
                val params = HsUtil.getRequestBody(
                    JSONTools.objectToJson(
                        RankTravelerParams(SPUtil.get("BeforeTravelerList", ArrayList()))
                    )
                )
                NetHelper.getInstance().apiKt().getFlightTravelStandard(params)
            }
            onSuccess {
                // The loader is hidden on success only when it was shown. The isShow flag is
                // passed on so the view can tell a visible request from a silent one.
                if (isShow) {
                    view?.hideLoading()
                }
                view?.getFlightTravelStandardSuccess(it.resultData, isShow)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
