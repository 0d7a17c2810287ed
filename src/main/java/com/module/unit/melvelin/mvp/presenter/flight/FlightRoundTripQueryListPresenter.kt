/*
 * Drives the round-trip flight list screen: the first search for outbound flights, later filtered
 * or paged requests for either leg, a reminder lookup, and the two 15-day date strips shown above
 * the lists. A leg is identified by a segment index, 1 for outbound and 2 for return, and that
 * index is passed to every loading and result callback so the view updates the matching list.
 * Search and filter results become a non-null FlightRoundTripQueryResult tagged with the leg's
 * query segment before delivery. Only the first search also fires the reminder request.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.FlightQueryRemindParams
import com.base.app.core.model.params.flight.FlightRoundTripFilterParams
import com.base.app.core.model.params.flight.FlightRoundTripQueryParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightRoundTripQueryListContract
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.Calendar

class FlightRoundTripQueryListPresenter : BasePresenter<FlightRoundTripQueryListContract.View>(),
    FlightRoundTripQueryListContract.Presenter {

    /**
     * 提醒查机票
     */
    override fun remindFlight(flightQuery: QueryFlightBean?) {
        val requestBody: RequestBody =
            HsUtil.getRequestBody(JSONTools.objectToJson(FlightQueryRemindParams(flightQuery)))
        addSubscribe(
            NetHelper.getInstance().api().remindFlight(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<RemindResult?>() {
                    override fun onSuccess(data: BaseResp<RemindResult?>) {
                        view?.showRemind(data.resultData)
                    }

                    // On failure the view is left untouched and gets no reminder.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {}
                })
        )
    }

    /**
     * 获取往返航程列表
     */
    override fun queryFlights(flightQuery: QueryFlightBean?) {
        // A null query does nothing: no request, no indicator and no callback.
        if (flightQuery != null) {
            val segmentGo = flightQuery.getQuerySegment(1)
            val segmentBack = flightQuery.getQuerySegment(2)
            val children: Boolean = flightQuery.isChildren
            val baby: Boolean = flightQuery.isBaby
            // The reminder request runs alongside the search, and neither waits for the other.
            remindFlight(flightQuery)
            val queryParams = FlightRoundTripQueryParams(segmentGo)
            queryParams.isCarryChild = children
            queryParams.isCarryInfant = baby
            // Only the return leg's departure day goes into the outbound search; when there is no
            // second segment, that field is left unset.
            if (segmentBack != null) {
                queryParams.setBackDepartDate(DateUtils.forYMD(segmentBack.departDay))
            }
            val requestBody: RequestBody =
                HsUtil.getRequestBody(JSONTools.objectToJson(queryParams))
            view?.customloading(1, true)
            addSubscribe(
                NetHelper.getInstance().api().searchRoundTripGoFlights(requestBody)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(object : BaseObserver<FlightRoundTripQueryResult?>() {
                        override fun onSuccess(data: BaseResp<FlightRoundTripQueryResult?>) {
                            view?.customloading(1, false)
                            // A missing payload is replaced by an empty result, so the view always
                            // receives a non-null result tagged by initQueryCode.
                            var result: FlightRoundTripQueryResult? = data.resultData
                            if (result == null) {
                                result = FlightRoundTripQueryResult()
                            }
                            result.initQueryCode(1, segmentGo)
                            // The first search is reported as leg 1, page 1.
                            view?.getFlightsSuccess(1, result, 1)
                        }

                        override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                            view?.customloading(1, false)
                            view?.getFlightsFailed(1, false)
                            ToastUtils.showShort(e.message)
                        }
                    })
            )
        }
    }

    /**
     * 筛选当前去程或返程航班
     */
    override fun filterFlights(
        segmentIndex: Int, querySegment: QueryFlightSegmentBean,
        filterParams: FlightRoundTripFilterParams, pageIndex: Int
    ) {
        // Only page 0 or 1 shows the indicator, but both callbacks still call the hide for every
        // page.
        if (pageIndex < 2) {
            view?.customloading(segmentIndex, true)
        }
        filterParams?.setPageIndex(pageIndex)
        filterParams?.setPageSize(2000)
        // Segment index 1 maps to round-trip type 0, and any other index maps to 1.
        filterParams?.setRoundTripType(if (segmentIndex == 1) 0 else 1)
        val requestBody: RequestBody =
            HsUtil.getRequestBody(JSONTools.objectToJson(filterParams))
        addSubscribe(
            NetHelper.getInstance().api().filtRoundTripFlights(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<FlightRoundTripQueryResult?>() {
                    override fun onSuccess(data: BaseResp<FlightRoundTripQueryResult?>) {
                        view?.customloading(segmentIndex, false)
                        var result: FlightRoundTripQueryResult? = data.resultData
                        if (result == null) {
                            result = FlightRoundTripQueryResult()
                        }
                        result.initQueryCode(segmentIndex, querySegment)
                        view?.getFlightsSuccess(segmentIndex, result, pageIndex)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.customloading(segmentIndex, false)
                        // The flag is true from page 2 on, so the view can tell a failed load-more
                        // apart from a failed first page.
                        view?.getFlightsFailed(segmentIndex, pageIndex > 1)
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    /**
     * 生成去程和返程的15天日期列表，选中位置为当前日期的前一天
     */
    override fun setDateList(curDateGo: Long, curDateBack: Long) {
        // Each strip is 15 consecutive daily timestamps, and the selected index is the one before
        // the matching day, clamped to 0.
        val dateNow = Calendar.getInstance().timeInMillis
        val dateListGo: MutableList<Long> = ArrayList()
        // One day in milliseconds as an Int. The largest offset, doubleDay * 14 = 1,209,600,000,
        // is still within Int range, so the daily offsets do not overflow.
        val doubleDay = 24 * 60 * 60 * 1000
        // When the outbound date is after now, the strip starts one day earlier. For example, an
        // outbound date of the 20th gives a strip from the 19th, which matches at index 1 and
        // selects index 0. Otherwise the strip starts on the outbound date itself, which matches
        // at index 0 and also selects 0.
        val startDateGo = if (DateUtils.isGreaterThanDay(
                curDateGo,
                dateNow
            )
        ) {
            curDateGo - doubleDay
        } else {
            curDateGo
        }
        var selectDateGoIndex = 0
        for (i in 0..14) {
            // Dividing by 1000 and multiplying back drops the start's millisecond remainder, so
            // every entry falls on a whole second.
            dateListGo.add(((startDateGo / 1000) + (doubleDay * i / 1000)) * 1000)
        }
        // If no entry is the same day, the index stays at 0.
        for (i in dateListGo.indices) {
            val date = dateListGo[i]
            if (DateUtils.isSameDay(date, curDateGo)) {
                selectDateGoIndex = if (i > 0) i - 1 else i
                break
            }
        }
        val dateListBack: MutableList<Long> = ArrayList()
        var selectDateBackIndex = 0
        // A return more than two days out gets its own strip starting one day before it, so it
        // matches at index 1 and selects 0. Otherwise the return strip starts on the outbound
        // date, so a return two days after outbound matches index 2 and selects index 1.
        if (DateUtils.differentDays(curDateGo, curDateBack) > 2) {
            val startDateBack = curDateBack - doubleDay
            for (i in 0..14) {
                dateListBack.add(((startDateBack / 1000) + (doubleDay * i / 1000)) * 1000)
            }
        } else {
            for (i in 0..14) {
                dateListBack.add(((curDateGo / 1000) + (doubleDay * i / 1000)) * 1000)
            }
        }
        for (i in dateListBack.indices) {
            val date = dateListBack[i]
            if (DateUtils.isSameDay(date, curDateBack)) {
                selectDateBackIndex = if (i > 0) i - 1 else i
                break
            }
        }
        view?.setDateSuccess(
            dateListGo,
            selectDateGoIndex,
            dateListBack,
            selectDateBackIndex
        )
    }
}
