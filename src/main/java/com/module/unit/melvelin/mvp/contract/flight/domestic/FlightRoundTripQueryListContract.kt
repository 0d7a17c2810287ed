/*
 * Declares the presenter and view pair for the domestic round-trip flight list. It keeps separate
 * go and back date lists and passes an Int tripType through list results, failures and loading
 * state. The Presenter is an AbsPresenter typed on this View.
 */
package com.module.unit.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.domestic.FlightRoundTripFilterParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description: 国内往返机票查询列表
 */
interface FlightRoundTripQueryListContract {

    /**
     * filterFlights declares defaults for flightNo, goSelectedFlightNo = null and pageIndex = 1.
     * Overrides cannot change these, so a call that passes only tripType, querySegment and
     * filterParams requests page 1.
     */
    interface Presenter : AbsPresenter<View> {

        /**设置去程/返程日期列表*/
        fun setDateList(curDateGo: Long, curDateBack: Long)

        /**
         * 根据查询条件获取国内机票航班列表
         */
        fun queryFlights(flightQuery: QueryFlightBean?)

        /**
         * 根据自定义筛选条件搜索国内机票航班列表
         */
        fun filterFlights(tripType: Int, flightNo: String? = "", querySegment: QueryFlightSegmentBean?, filterParams: FlightRoundTripFilterParams?, goSelectedFlightNo: String? = null, pageIndex: Int = 1)

        /**
         * 行前确认
         */
        fun remindFlight(bookEditingInfo: QueryFlightBean?)
    }

    /**
     * tripType appears on getFlightsSuccess, getFlightsFailed and customloading, so each callback
     * can be matched to its list. setDateSuccess delivers both date lists and both positions in
     * one call.
     */
    interface View : IBaseView {

        /**设置日期列表成功*/
        fun setDateSuccess(dateListGo: List<Long>, curDatePostionGo: Int, dateListBack: List<Long>, curDatePostionBack: Int)

        /**
         * 获取列表成功
         */
        fun getFlightsSuccess(isSearch: Boolean, tripType: Int, flightNo: String? = "", queryResult: FlightRoundTripQueryResult?,
                              pageIndex: Int = 1)

        /**
         * 需要行前确认提示
         */
        fun showRemind(remindResult: RemindResult?)

        /**获取列表失败*/
        fun getFlightsFailed(tripType: Int, isLoadMore: Boolean)

        /**跳转舱位详情*/
        fun skipCabinDetail()

        /**显示/隐藏加载*/
        fun customloading(tripType: Int, isShow: Boolean)
    }
}
