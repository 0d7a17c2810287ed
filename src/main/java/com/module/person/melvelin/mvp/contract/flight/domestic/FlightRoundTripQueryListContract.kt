package com.module.person.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.domestic.FlightRoundTripFilterParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 机票 列表-往返程
 */
interface FlightRoundTripQueryListContract {

    /**
     * filterFlights defaults goSelectedFlightNo to null and pageIndex to 1, and overrides cannot
     * change these defaults. tripType selects the outbound or return list being queried.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 查询机票
         * @param flightQuery 查询信息
         */
        fun queryFlights(flightQuery: QueryFlightBean?)

        /**
         * 过滤与排序机票列表
         * @param tripType
         * @param flightNo
         * @param querySegment 查询航段信息
         * @param filterParams 筛选参数
         * @param goSelectedFlightNo
         * @param pageIndex 页码
         */
        fun filterFlights(
            tripType: Int,
            flightNo: String?,
            querySegment: QueryFlightSegmentBean?,
            filterParams: FlightRoundTripFilterParams?,
            goSelectedFlightNo: String? = null,
            pageIndex: Int = 1
        )

        /**
         * 提醒航班
         * @param bookEditingInfo 查询信息
         */
        fun remindFlight(bookEditingInfo: QueryFlightBean?)

        /**
         * 改变日期列表
         * @param curDateGo 去程当前日期
         * @param curDateBack 返程当前日期
         */
        fun setDateList(curDateGo: Long, curDateBack: Long)
    }

    /**
     * tripType in each callback tells which trip's list or loading box the result belongs to.
     * getFlightsSuccess defaults pageIndex to 1. In setDateSuccess only the outbound date list may
     * be null; the return list is non-null.
     */
    interface View : IBaseView {
        /**
         * 查询机票 成功
         * @param isSearch 是否更换查询条件进行查询
         * @param tripType
         * @param flightNo
         * @param queryResult 查询结果
         * @param pageIndex 页码
         */
        fun getFlightsSuccess(
            isSearch: Boolean,
            tripType: Int,
            flightNo: String?,
            queryResult: FlightRoundTripQueryResult?,
            pageIndex: Int = 1
        )

        /**
         * 查询机票 失败
         * @param tripType
         * @param isLoadMore 是否加载更多
         */
        fun getFlightsFailed(tripType: Int, isLoadMore: Boolean)

        /** 显示或隐藏对应行程的加载框 */
        fun customloading(tripType: Int, isShow: Boolean)

        /** 跳转到舱位详情页面 */
        fun skipCabinDetail()

        /**
         * 生成日期数据 成功
         * @param dateListGo 去程日期列表
         * @param curDatePostionGo 去程当前日期位置
         * @param dateListBack 返程日期列表
         * @param curDatePostionBack 返程当前日期位置
         */
        fun setDateSuccess(
            dateListGo: List<Long>?,
            curDatePostionGo: Int,
            dateListBack: List<Long>,
            curDatePostionBack: Int
        )

        /**
         * 展示查询前提示语
         * @param remindResult 提示文字
         */
        fun showRemind(remindResult: RemindResult?)
    }
}
