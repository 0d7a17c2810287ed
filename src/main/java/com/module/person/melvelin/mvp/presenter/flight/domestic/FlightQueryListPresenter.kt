/*
 * Loads domestic flight lists and a date strip for an OnScrollAdapterListener view. queryFlights
 * starts a reminder request and a flight-list request concurrently inside one retrofit block,
 * attaches the reminder to the list result and shows it as page 1. filterFlights re-queries with
 * filter parameters one page at a time. loadDateOptions builds the day timestamps the view lists
 * and picks the one to select. Each request clears the list loading state in both its success and
 * failure callbacks.
 */
package com.module.person.melvelin.mvp.presenter.flight.domestic

import app.api.ApiServices
import app.checkin.DateHelper
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.model.params.flight.domestic.FlightQueryFilterParams
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.model.params.flight.FlightChangeQueryParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.model.params.flight.domestic.PersonFlightQueryParams
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.BasePresenter
import contract.OnScrollAdapterListener
import java.util.Calendar

class FlightQueryListPresenter : BasePresenter<OnScrollAdapterListener>() {
    /**
     * 根据查询数据查询最终航班列表
     */
    fun queryFlights(queryFlight: QueryFlightBean?,curSegmentIndex:Int,lastSelectedFlight: SelectedFlightBean?){
        // Both indicators are raised here and cleared in onSuccess or onFailed.
        view?.showLoading(true)
        view?.setListLoading(true)

        val querySegment = queryFlight?.getQuerySegment(curSegmentIndex)
        // When non-null, this following segment's departDay becomes backDepartDate in the regular
        // query.
        val nextSegment = queryFlight?.getQuerySegment(curSegmentIndex+1)

        retrofit<FlightQueryResult> {
            api {
                /**
                 * 查询航班提醒信息
                 */
                val remindApi = async {
                    val remindParams = FlightQueryRemindParams(false, querySegment)
                    ApiServices.instance.hsService.remindFlight(
                            TravelUtils.toJsonRequestBody(JsonUtil.toJson(remindParams))
                    )
                }

                // This runs alongside remindApi. When isChange is true it calls the change-list
                // endpoint with the segment index; otherwise it calls the regular list endpoint.
                val queryApi = async {
                    //通过航班变更接口查询
                    if (queryFlight?.isChange == true){
                        val changeParams = FlightChangeQueryParams(curSegmentIndex,querySegment)

                        ApiServices.instance.flightService.getFlightChangeList(
                                TravelUtils.toJsonRequestBody(JsonUtil.toJson(changeParams))
                        )
                    }
                    //常规查询
                    else {
                        val queryParams =
                                PersonFlightQueryParams(queryFlight, querySegment).apply {
                                    // This is an empty string when no flight was selected earlier.
                                    goSelectedFlightArrivalDate = lastSelectedFlight?.lastArrivalDateTime ?: ""
                                    // This is the segment index minus one, so index 1 gives 0 and
                                    // index 2 gives 1.
                                    roundTripType = curSegmentIndex - 1
                                    setLastSelectedFlight(lastSelectedFlight?.let { SelectedBaseFlightParams(it) })
                                    nextSegment?.apply {
                                        backDepartDate = DateHelper.formatMillis(departDay)
                                    }
                                }
                        ApiServices.instance.flightService.getFlightList(
                                TravelUtils.toJsonRequestBody(JsonUtil.toJson(queryParams)))
                    }
                }
                // The list is awaited first. The reminder is awaited only when resultData is
                // non-null, so a null list never uses the reminder.
                val flightsResult = queryApi.await()
                val result = flightsResult.resultData
                result?.apply {
                    setRemindResult(remindApi.await())
                }
                flightsResult
            }

            onSuccess {
                view?.hideLoading()
                view?.setListLoading(false)
                // A null resultData becomes an empty FlightQueryResult, so the view always
                // receives an object tagged with the segment's query code.
                val listResult = it.resultData ?: FlightQueryResult()
                listResult.initQueryCode(querySegment)
                view?.showFlightResult(true,listResult,1)
                view?.showRemindResult(listResult.remindResult)
            }

            // This passes false to showLoadFailed, the same value filterFlights passes for its
            // first page.
            onFailed { throwable, b ->
                view?.hideLoading()
                view?.setListLoading(false)
                view?.showLoadFailed(false)
                ToastUtils.showText(throwable.message)
            }
        }
    }

    /**
     * 获取日期选择列表
     */
    fun loadDateOptions(date:Long){
        val dates = arrayListOf<Long>()

        val calendar = Calendar.getInstance()
        // now is read before apply shifts the calendar, because twoWeekLaterCalendar is the same
        // mutated Calendar instance.
        val now = calendar.timeInMillis
        //加两周后的日期
        val twoWeekLaterCalendar = calendar.apply {
            timeInMillis += 14 * 24 * 60 * 60 * 1000L
        }

        //若起飞时间在两周之后 ，则日期部分展示起飞时间前后几天一共七天日期
        //若起飞时间在当前时间2周以内，则日期部分展示从当前时间起一共十五天日期。
        //当前已经按天排序，这样写基本不会有性能问题
        var selectPos = 0
        // A date after now plus 14 days yields seven days from date minus 3 days to date plus 3
        // days. Otherwise the list holds fifteen days starting from now.
        if(DateHelper.isDayAfter(date,twoWeekLaterCalendar.timeInMillis)){
            val before3days = date - 3 * 24 * 60 * 60 * 1000
            for (a in 0 until 7){
                // Dividing by 1000 and multiplying back truncates to whole seconds. For example,
                // before3days of 1000500 with a=1 gives (1000 + 86400) * 1000 = 87400000.
                val item = (before3days/1000 + a*(24 * 60 * 60 * 1000)/1000)*1000
                dates.add(item)
            }
        }else{
            for (a in 0 until 15){
                val item = (now/1000 + a*(24 * 60 * 60 * 1000)/1000)*1000
                dates.add(item)
            }
        }
       // selectPos ends as the last index on the same day as date. It stays 0 when no entry
       // matches.
       dates.forEachIndexed { index, l ->
           if(DateHelper.isSameDay(l,date)) selectPos = index
       }
        view?.showDateOptions(dates,selectPos);
    }

    /**
     * 查询机票列表后续筛选或排序操作
     */
    fun filterFlights(querySegment: QueryFlightSegmentBean?,
                      filterParams: FlightQueryFilterParams?,
                      pageIndex: Int) {
        //第一次查询需要加载动画
        if (pageIndex < 2) view?.setListLoading(true)

        retrofit<FlightQueryResult> {
            api {
                // filterParams is filled in place with the query code, the page index and a page
                // size of 20 before it is serialised.
                filterParams?.initQueryCode(querySegment)
                filterParams?.pageIndex = pageIndex
                filterParams?.pageSize = 20

                val jsonParams = TravelUtils.toJsonRequestBody(JsonUtil.toJson(filterParams))

                ApiServices.instance.flightService.filtFlights(jsonParams)
            }

            onSuccess {
                view?.setListLoading(false)
                val listResult = it.resultData ?: FlightQueryResult()
                listResult.initQueryCode(querySegment)
                // The request's sort is copied back so the result carries its order; it is 0 when
                // filterParams is null.
                listResult.sort = filterParams?.sort ?: 0
                view?.showFlightResult(false, listResult, pageIndex)
            }

            onFailed { throwable, _ ->
                view?.setListLoading(false)
                // This passes true only for pages beyond the first.
                view?.showLoadFailed(pageIndex > 1)
                ToastUtils.showText(throwable.message)
            }
        }
    }

    companion object {
        /**
         * This exposes BasePresenter.PAGE_SIZE as a static field to Java callers; filterFlights
         * sends its own literal 20.
         */
        @JvmField
        val pageSize = BasePresenter.PAGE_SIZE
    }
}
