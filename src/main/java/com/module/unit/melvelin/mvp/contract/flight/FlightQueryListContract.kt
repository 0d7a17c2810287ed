package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.FlightInfoEntity
import com.base.app.core.model.entity.flight.FlightQueryResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.SelectedFlightBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.FlightQueryFilterParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Describe：机票查询界面
 */
interface FlightQueryListContract {
    /**
     * setDateList answers in setDateSuccess with a date list and the position of curDate in it.
     * queryFlights and filterFlights both answer in getFlightsSuccess.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 初始化日期列表
         */
        fun setDateList(curDate: Long)

        /**
         * 查询航班列表数据
         * @param flightQuery 查询航班的必须参数
         * @param curSegmentIndex 当前航班
         * @param lastSelectedFlight 上个选择的航班
         */
        fun queryFlights(flightQuery: QueryFlightBean, curSegmentIndex: Int, lastSelectedFlight: SelectedFlightBean)

        /**
         * 过滤航班列表数据
         * @param querySegment 当前筛选航段
         * @param filterParams 过滤参数条件
         * @param pageIndex 当前页数
         */
        fun filterFlights(querySegment: QueryFlightSegmentBean, filterParams: FlightQueryFilterParams, pageIndex: Int)

        /**
         * 获取机票商旅标准
         */
        fun getFlightTravelStandard(isShow: Boolean)
    }

    /**
     * getFlightsSuccess uses isSearch to tell a first search from a filter. getFlightsFailed gets
     * only isLoadMore, not a page index.
     */
    interface View : IBaseView {
        /**
         * 显示查询的航班数据
         * @param isSearch true 正常首次查询航班 false 是过滤航班
         * @param flightResult
         * @param pageIndex 当前页数
         */
        fun getFlightsSuccess(isSearch: Boolean, flightResult: FlightQueryResult, pageIndex: Int)

        /**
         * 查询的航班数据失败
         * @param isLoadMore 是否是加载更多
         */
        fun getFlightsFailed(isLoadMore: Boolean)

        /**
         * 显示航班舱位列表
         * @param selectedFlight 下个界面选择航班的基础bean
         */
        fun skipCabinDetail(selectedFlight: FlightInfoEntity?)

        /**
         * 显示机票商旅标准
         */
        fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?, isShow: Boolean)

        /**
         * 设置机票日期列表
         */
        fun setDateSuccess(dateList: List<Long>?, curDatePostion: Int)

        /**
         * Shows a RemindResult.
         */
        fun showRemind(remindResult: RemindResult?)
    }
}
