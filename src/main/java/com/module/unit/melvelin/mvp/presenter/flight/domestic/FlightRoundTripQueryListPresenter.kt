/*
 * Drives a round-trip flight list screen: it runs the first flight search, runs filtered and paged
 * searches for either tab, subscribes to a ticket reminder, and builds the departure and return
 * date strips. Each public method starts a `retrofit` block and hands it to a private companion
 * function. That function serialises the parameters to a JSON body and calls the `NetHelper` API.
 * It then routes success or failure to a handler that reports to the view. Loading is switched on
 * before a request and switched off again in that request's success or failure handler.
 */
package com.module.unit.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.model.params.flight.domestic.FlightRoundTripFilterParams
import com.base.app.core.model.params.flight.domestic.FlightRoundTripQueryParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import app.checkin.DateHelper
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightRoundTripQueryListContract
import java.util.Calendar

/**
 * 国内往返航班查询-presenter
 */
class FlightRoundTripQueryListPresenter : BasePresenter<FlightRoundTripQueryListContract.View>(), FlightRoundTripQueryListContract.Presenter {

    /**
     * Does nothing when the query is null. The first search always uses trip type 1, so loading,
     * the result code and any failure are all tied to tab 1.
     */
    override fun queryFlights(bookEditingInfo: QueryFlightBean?) {
        if (bookEditingInfo == null) return
        // Passes segment 1 on to the success handler, which uses it when initialising the result's
        // query code.
        val toCityEditingInfo = bookEditingInfo.getQuerySegment(1)
        view?.showLoading(true)
        view?.customloading(1, true)
        retrofit<FlightRoundTripQueryResult> {
            queryFlights(bookEditingInfo, this@FlightRoundTripQueryListPresenter, 1, toCityEditingInfo, this)
        }
    }

    /**
     * 订阅 抢票提醒
     */
    override fun remindFlight(bookEditingInfo: QueryFlightBean?) {
        // Only a success handler is registered for this call, so a failed subscription produces no
        // view callback here.
        retrofit<RemindResult?> {
            remindFlight(bookEditingInfo, this@FlightRoundTripQueryListPresenter, this)
        }
    }

    /**
     * 生成日期的时间date列表，间隔1天
     */
    private fun buildDayTimestamps(selectTime: Long, now: Long = Calendar.getInstance().timeInMillis): List<Long> {
        // One day is 86,400,000 ms; the value is divided by `secondMillion` so the loop can step
        // in whole seconds.
        val dayMillion = 24 * 3600 * 1000L
        val secondMillion = 1000L
        val dayList = mutableListOf<Long>()
        // Takes the first branch when `DateHelper.isDayAfter` reports the selected date beyond now
        // plus 14 days. That branch gives 7 days starting 3 days before the selection, so the
        // selection sits at index 3. Otherwise the list is 15 days, from today through 14 days
        // ahead.
        if (DateHelper.isDayAfter(selectTime, now + 2 * (7 * dayMillion))) {
            //当前日期选择已大于了大于2周，前移3天
            val start = selectTime - 3 * dayMillion
            for (i in 0 until 7) {
                // Integer division by 1000 drops the milliseconds. For example, a start of
                // 1,000,500 ms gives 1,000,000 at i = 0 and 87,400,000 at i = 1.
                val dayTimestamps: Long = (start / secondMillion + i * dayMillion / secondMillion) * secondMillion
                dayList.add(dayTimestamps)
            }
        } else {
            //默认从当前计算2周
            for (i in 0 until 15) {
                val dayTimestamps: Long = (now / secondMillion + i * dayMillion / secondMillion) * secondMillion
                dayList.add(dayTimestamps)
            }
        }
        return dayList
    }

    /***
     * 更新往返选择日期
     * @param goTime 去程时间，出发
     * @param backTime 返程时间，返回
     */
    override fun setDateList(goTime: Long, backTime: Long) {
        // Both indexes stay 0 when no entry is on the same day as the requested time, for example
        // a date before today.
        var goIndex = 0
        var backIndex = 0

        // The departure and return strips are built independently, so each one may take a
        // different branch of `buildDayTimestamps`.
        val goDayList = buildDayTimestamps(goTime)
        for ((index, timestamps) in goDayList.withIndex()) {
            if (DateHelper.isSameDay(timestamps, goTime)) {
                goIndex = index
                break
            }
        }

        val backDayList = buildDayTimestamps(backTime)
        for ((index, timestamps) in backDayList.withIndex()) {
            if (DateHelper.isSameDay(timestamps, backTime)) {
                backIndex = index
                break
            }
        }


        //开始日期合并
        view?.setDateSuccess(goDayList, goIndex, backDayList, backIndex)
    }

    /**
     * 进入筛选查询航班
     * @param tripType 当前选择的筛选tab类型,1：去程；2：返程
     * @param goSelectedFlightNo 已经选择的去程航班
     * @param pageIndex 当前筛选的页码
     */
    override fun filterFlights(tripType: Int, selectedFlightNo: String?, bean: QueryFlightSegmentBean?, filterParams: FlightRoundTripFilterParams?, goSelectedFlightNo: String?, pageIndex: Int) {
        // Only the first page (`pageIndex` 0 or 1) switches on the tab's loading state. The
        // handlers still switch it off for every page.
        if (pageIndex < 2) {
            //首页滚动加载，禁用tab
            view?.customloading(tripType, true)
        }
        retrofit<FlightRoundTripQueryResult> {
            filterFlights(filterParams, pageIndex, tripType, goSelectedFlightNo, this@FlightRoundTripQueryListPresenter, bean, selectedFlightNo, this)
        }
    }

    companion object {
        /**
         * 查询航班接口
         */
        private fun queryFlights(bean: QueryFlightBean, p: FlightRoundTripQueryListPresenter, tripType: Int, querySegment: QueryFlightSegmentBean?, function: RetrofitDSL<FlightRoundTripQueryResult>) {
            function.api {
                val param = FlightRoundTripQueryParams(bean)
                val raw = JsonUtil.toJson3(param)
                val body = TravelUtils.toJsonRequestBody(raw)
                NetHelper.getInstance().apiFlight().searchRoundTripGoFlights(body)
            }
            function.onSuccess { data ->
                handleQuerySuccess(p, tripType, querySegment, data)
            }
            function.onFailed { e, flag ->
                handleQueryFailure(p, e, flag)
            }
        }

        /**
         * 订阅提醒接口
         */
        private fun remindFlight(bean: QueryFlightBean?, p: FlightRoundTripQueryListPresenter, function: RetrofitDSL<RemindResult?>) {
            function.api {
                val param = FlightQueryRemindParams(bean)
                val raw = JsonUtil.toJson3(param)
                val body = TravelUtils.toJsonRequestBody(raw)
                NetHelper.getInstance().apiKt().remindFlight(body)
            }
            function.onSuccess { data ->
                handleRemindSuccess(p, data)

            }
        }

        /**
         * 筛选航班接口
         */
        private fun filterFlights(filterParams: FlightRoundTripFilterParams?, pageIndex: Int, tripType: Int, goSelectedFlightNo: String?, p: FlightRoundTripQueryListPresenter, bean: QueryFlightSegmentBean?, selectedFlightNo: String?, function: RetrofitDSL<FlightRoundTripQueryResult>) {
            function.api {
                // Mutates the caller's `filterParams`: it stores the page number and the selected
                // flight number before serialising. That state stays on the object for later
                // calls.
                filterParams?.setPageIndex(pageIndex)
                filterParams?.setSelectedFlightNo(tripType, goSelectedFlightNo)
                val raw = JsonUtil.toJson3(filterParams)
                val body = TravelUtils.toJsonRequestBody(raw)
                NetHelper.getInstance().apiFlight().filtRoundTripFlights(body)
            }
            function.onSuccess { data ->
                handleFilterSuccess(p, tripType, bean, selectedFlightNo, pageIndex, data)
            }
            function.onFailed { e, flag ->
                handleFilterFailure(p, tripType, pageIndex, e, flag)
            }
        }

        /**
         * 筛选航班成功的处理
         * 回调 customloading、getFlightsSuccess
         *  */
        private fun handleFilterSuccess(p: FlightRoundTripQueryListPresenter, tripType: Int, bean: QueryFlightSegmentBean?, selectedFlightNo: String?, pageIndex: Int, data: BaseResp<FlightRoundTripQueryResult>) {
            p.view?.customloading(tripType, false)
            // A missing `resultData` is replaced with an empty result, so the view always receives
            // a non-null object.
            val bd = (data.resultData ?: FlightRoundTripQueryResult()).apply {
                initQueryCode(tripType, bean)
            }
            // Passes `false` as the first argument, which separates filter results from the
            // initial query. That query passes `true` and no selected flight number or page index.
            p.view?.getFlightsSuccess(false, tripType, selectedFlightNo, bd, pageIndex)
        }

        /**
         * 筛选航班失败的处理
         * 回调 customloading、getFlightsFailed，弹toast
         *  */
        @Suppress("UNUSED_PARAMETER")
        private fun handleFilterFailure(p: FlightRoundTripQueryListPresenter, tripType: Int, pageIndex: Int, e: HSThrowable, flag: Boolean) {
            //结束loading
            p.view?.customloading(tripType, false)
            // The second argument is true only for pages after the first. The view can use this to
            // tell a failed load of a later page from a failed first page.
            p.view?.getFlightsFailed(tripType, pageIndex > 1)
            ToastUtils.showText(e.message)
        }

        /**
         * 查询航班失败的处理
         * 回调 hideLoading、customloading、getFlightsFailed，弹toast
         *  */
        @Suppress("UNUSED_PARAMETER")
        private fun handleQueryFailure(p: FlightRoundTripQueryListPresenter, e: HSThrowable, flag: Boolean) {
            //结束loading
            p.view?.hideLoading()
            // Uses tab 1 because the initial query in `queryFlights` always runs with trip type 1.
            p.view?.customloading(1, false)
            p.view?.getFlightsFailed(1, false)
            ToastUtils.showText(e.message)
        }

        /**
         * 订阅提醒成功的处理
         * 回调 showRemind(data)
         *  */
        private fun handleRemindSuccess(p: FlightRoundTripQueryListPresenter, data: BaseResp<RemindResult?>) {
            // Passes `resultData` on as it is, so it may be null.
            p.view?.showRemind(data.resultData)
        }

        /**
         * 查询航班成功的处理
         * 回调 hideLoading、customloading、getFlightsSuccess
         *  */
        private fun handleQuerySuccess(p: FlightRoundTripQueryListPresenter, tripType: Int, bean: QueryFlightSegmentBean?, data: BaseResp<FlightRoundTripQueryResult>) {
            //结束loading
            p.view?.hideLoading()
            // Must run before `getFlightsSuccess`, so that the tab's loading state is cleared
            // before the list is updated.
            p.view?.customloading(tripType, false)
            val bd = (data.resultData ?: FlightRoundTripQueryResult()).apply {
                initQueryCode(tripType, bean)
            }
            p.view?.getFlightsSuccess(true, tripType, null, bd)
        }
    }

}
