/*
 * Contract for the round-trip flight list screen. One queryFlights call covers the whole query.
 * Filtering, results, failures and the custom loading indicator are each keyed by a segment index,
 * so each direction's list is updated on its own. setDateList takes both dates, and the view gets
 * a date list and a selected position for each direction.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.FlightRoundTripFilterParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Describe：机票往返查询界面
 */
interface FlightRoundTripQueryListContract {
    /**
     * filterFlights works on one segment at a time. Its segment index and page index also appear
     * in getFlightsSuccess, so the matching list and page can be updated.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 查询航班列表数据
         */
        fun queryFlights(flightQuery: QueryFlightBean?)

        /**
         * 过滤航班列表数据
         * @param segmentIndex 当前航段
         * @param querySegment 当前筛选航段
         * @param filterParams 过滤参数条件
         * @param pageIndex 当前页数
         */
        fun filterFlights(segmentIndex: Int, querySegment: QueryFlightSegmentBean, filterParams: FlightRoundTripFilterParams, pageIndex: Int)

        /**
         * 初始化去回程日期列表
         */
        fun setDateList(curDateGo: Long, curDateBack: Long)

        /**
         * 提醒查询
         */
        fun remindFlight(flightQuery: QueryFlightBean?)
    }

    /**
     * customloading takes a segment index and a show flag, so loading can be shown for one segment
     * rather than for the whole screen.
     */
    interface View : IBaseView {
        /**
         * 显示查询的航班数据
         * @param queryResult
         * @param pageIndex 当前页数
         */
        fun getFlightsSuccess(segmentIndex: Int, queryResult: FlightRoundTripQueryResult?, pageIndex: Int)

        /**
         * 查询的航班数据失败
         * @param isLoadMore 是否是加载更多
         */
        fun getFlightsFailed(segmentIndex: Int, isLoadMore: Boolean)

        /**
         * 显示航班舱位列表
         */
        fun skipCabinDetail()

        /**
         * 自定义Loading
         */
        fun customloading(segmentIndex: Int, isShow: Boolean)

        /**
         * 设置机票日期列表
         */
        fun setDateSuccess(dateListGo: List<Long>, curDatePostionGo: Int, dateListBack: List<Long>, curDatePostionBack: Int)

        /**
         * Result of Presenter.remindFlight; may be null.
         */
        fun showRemind(remindResult: RemindResult?)
    }
}
