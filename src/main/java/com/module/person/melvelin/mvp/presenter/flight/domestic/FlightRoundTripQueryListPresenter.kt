/*
 * Runs a round-trip flight list screen. queryFlights loads the outbound list as trip type 1 and
 * asks for a flight reminder once that load succeeds. filterFlights reloads one leg's list with
 * filters and paging, and setDateList builds the date strips for both legs. Each request builds a
 * JSON body from a params object through the retrofit DSL and reports back to the view. A leg's
 * loading indicator is cleared on both success and failure, and a missing resultData becomes an
 * empty FlightRoundTripQueryResult.
 */
package com.module.person.melvelin.mvp.presenter.flight.domestic

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.model.params.flight.domestic.FlightRoundTripFilterParams
import com.base.app.core.model.params.flight.domestic.FlightRoundTripQueryParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import app.checkin.DateHelper
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightRoundTripQueryListContract
import java.util.ArrayList
import java.util.Calendar

class FlightRoundTripQueryListPresenter : BasePresenter<FlightRoundTripQueryListContract.View>(), FlightRoundTripQueryListContract.Presenter {

    override fun filterFlights(tripType: Int, flightNo: String?, segmentBean: QueryFlightSegmentBean?, filterParams: FlightRoundTripFilterParams?, selectedFlightNo: String?, page: Int) {
        // Only the first page (page 0 or 1) shows the leg's loading indicator, so loading later
        // pages does not cover the list.
        if (page < 2) {
            view?.customloading(tripType, true)
        }
        retrofit {
            api {
                // filterParams is changed in place before it is serialized, so the caller's object
                // keeps this page index and selected flight number afterwards.
                filterParams?.setPageIndex(page)
                filterParams?.setSelectedFlightNo(tripType, selectedFlightNo)
                val params = TravelUtils.toJsonRequestBody(JsonUtil.toJson(filterParams))
                ApiServices.instance.flightService.filtRoundTripFlights(params)
            }

            onSuccess {
                view?.customloading(tripType, false)
                val result = it.resultData ?: FlightRoundTripQueryResult()
                result.initQueryCode(tripType, segmentBean)
                view?.getFlightsSuccess(false, tripType, flightNo, result, page)
            }

            onFailed { throwable, _ ->
                view?.customloading(tripType, false)
                // page > 1 tells the view whether the failure came from loading more rather than
                // from a fresh filter.
                view?.getFlightsFailed(tripType, page > 1)
                ToastUtils.showText(throwable.message)
            }
        }
    }

    override fun setDateList(departDate: Long, returnDate: Long) {
        val departDateList = buildDateList(departDate)
        // If no entry falls on the same day, such as a departure before today, coerceAtLeast(0)
        // selects the first date instead of -1.
        val departDateIndex = departDateList.indexOfFirst { DateHelper.isSameDay(it, departDate) }.coerceAtLeast(0)
        val returnDateList = buildDateList(returnDate)
        val returnDateIndex = returnDateList.indexOfFirst { DateHelper.isSameDay(it, returnDate) }.coerceAtLeast(0)

        view?.setDateSuccess(departDateList, departDateIndex, returnDateList, returnDateIndex)
    }

    /**
     * For a departure 20 days out, the list has 7 entries running from 3 days before to 3 days
     * after it. For a departure 5 days out, it has 15 entries starting at currentTime. Each entry
     * keeps the time of day of its start point.
     */
    fun buildDateList(departTime: Long, currentTime: Long = Calendar.getInstance().timeInMillis): List<Long> {
        // 出发日期在两周之后：取出发日前3天起共7天；否则从当前日期起取15天
        val dateList = ArrayList<Long>()
        if (DateHelper.isDayAfter(departTime, currentTime + 1209600000L)) {
            val startDepartTime = departTime - 259200000L
            for (i in 0..6) {
                // Dividing by 1000 and multiplying back drops the milliseconds, and i * 86400000L
                // / 1000 adds i days in seconds.
                val date = startDepartTime / 1000 + i * 86400000L / 1000
                dateList.add(date * 1000)
            }
        } else {
            for (i in 0..14) {
                val date = currentTime / 1000 + i * 86400000L / 1000
                dateList.add(date * 1000)
            }
        }
        return dateList
    }

    override fun queryFlights(queryFlightBean: QueryFlightBean?) {
        queryFlightBean ?: return
        // The segment is taken before the request so initQueryCode can tag the outbound result
        // with it.
        val segmentBean = queryFlightBean.getQuerySegment(1)

        view?.showLoading(true)
        view?.customloading(1, true)

        retrofit {
            api {
                val params = FlightRoundTripQueryParams(queryFlightBean)
                val jsonParams = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                ApiServices.instance.flightService.searchRoundTripGoFlights(jsonParams)
            }

            onSuccess {
                view?.hideLoading()
                view?.customloading(1, false)
                val result = it.resultData ?: FlightRoundTripQueryResult()
                result.initQueryCode(1, segmentBean)
                // true marks this as the initial outbound load, with no flight number and the
                // default page.
                view?.getFlightsSuccess(true, 1, null, result)
                // The reminder is requested only after the outbound list loads successfully.
                remindFlight(queryFlightBean)
            }

            onFailed { throwable, _ ->
                view?.hideLoading()
                view?.customloading(1, false)
                view?.getFlightsFailed(1, false)
                ToastUtils.showText(throwable.message)
            }
        }
    }

    override fun remindFlight(queryFlightBean: QueryFlightBean?) {
        retrofit {
            api {
                val params = FlightQueryRemindParams(queryFlightBean)
                val jsonParams = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                ApiServices.instance.hsService.remindFlight(jsonParams)
            }

            // The view is updated only on success, with resultData passed through unchanged.
            onSuccess {
                view?.showRemind(it.resultData)
            }
        }
    }
}
