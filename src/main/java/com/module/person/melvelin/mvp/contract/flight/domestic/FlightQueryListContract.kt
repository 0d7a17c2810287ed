package com.module.person.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.domestic.FlightQueryFilterParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 机票 列表
 */
interface FlightQueryListContract {

    /**
     * curSegmentIndex is the index of the current segment within queryFlight, and
     * lastSelectedFlight is nullable. filterFlights works on one segment at a time and is paged by
     * pageIndex; its filter params may be null.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 查询机票
         * @param queryFlight 查询参数
         * @param curSegmentIndex 当前航段索引
         * @param lastSelectedFlight 前一程已选机票
         */
        fun queryFlights(
            queryFlight: QueryFlightBean,
            curSegmentIndex: Int,
            lastSelectedFlight: SelectedFlightBean?
        )

        /**
         * 过滤与排序机票列表
         * @param querySegment 当前航段信息
         * @param filterParams 过滤参数
         * @param pageIndex 页码
         */
        fun filterFlights(
            querySegment: QueryFlightSegmentBean,
            filterParams: FlightQueryFilterParams?,
            pageIndex: Int
        )

        /**
         * 改变日期列表
         * @param curDate 当前日期
         */
        fun setDateList(curDate: Long)
    }

    /**
     * The listener of getFlightsFailed defaults to null and, per its own doc, runs after the
     * loading dialog closes. In setDateSuccess, curDatePostion indexes into dateList, which may be
     * null.
     */
    interface View : IBaseView {
        /**
         * 查询机票 成功
         * @param isSearch 是否更换查询条件进行查询
         * @param flightResult 机票列表
         * @param pageIndex 页码
         */
        fun getFlightsSuccess(
            isSearch: Boolean,
            flightResult: FlightQueryResult?,
            pageIndex: Int
        )

        /**
         * 查询机票 失败
         * @param isLoadMore 是否加载更多
         * @param listener loading框关闭后的回调
         */
        fun getFlightsFailed(
            isLoadMore: Boolean,
            listener: (() -> Unit)? = null
        )

        /**
         * 根据已选机票跳转到舱位详情页
         * @param selectedFlight 已选机票
         */
        fun skipCabinDetail(selectedFlight: FlightInfoEntity)

        /**
         * 生成日期数据 成功
         * @param dateList 日期列表
         * @param curDatePostion 当前日期位置
         */
        fun setDateSuccess(dateList: List<Long>?, curDatePostion: Int)

        /**
         * 展示查询前提示语
         * @param remindResult 提示文字
         */
        fun showRemind(remindResult: RemindResult)
    }
}
