/*
 * Declares the presenter and view pair for a domestic list screen that handles both flights and
 * trains. For flights it covers querying, filtering, setting up the date list and looking up the
 * travel standard. For trains it covers filtering, a reminder check and a jump to connecting train
 * routes. The Presenter is an AbsPresenter typed on this View. The view has separate success,
 * failure, reminder and navigation callbacks for the flight and train paths.
 */
package com.module.unit.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.flight.domestic.FlightQueryFilterParams
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * description: 国内航班列表Contract
 */
interface FlightQueryListContract {

    /**
     * filterFlights declares pageIndex = 1. Overrides cannot restate a default, so callers that
     * omit it always request the first page. queryFlights takes the full query bean, a
     * curSegmentIndex and the last selected flight, whereas filterFlights works on a single
     * QueryFlightSegmentBean. filterTrains and checkNextTrain take non-null arguments.
     */
    interface Presenter : AbsPresenter<View> {

        /**设置日期列表*/
        fun setDateList(curDate: Long)

        /**
         * 根据查询条件获取国内机票航班列表
         */
        fun queryFlights(queryFlight: QueryFlightBean?, curSegmentIndex: Int, lastSelectedFlight: SelectedFlightBean?)

        /**
         * 根据自定义筛选条件搜索国内机票航班列表
         */
        fun filterFlights(querySegment: QueryFlightSegmentBean?, filterParams: FlightQueryFilterParams?, pageIndex: Int = 1)

        /**
         * 获取国内机票航班差标信息
         */
        fun getFlightTravelStandard(queryFlight: QueryFlightBean?)

        /**
         * 列车行前确认
         */
        fun remindTrain(bookEditingInfo: QueryTrainBean?)

        /**
         * 根据查询条件获取列车列表
         */
        fun filterTrains(filterParams: TrainQueryFilterParams)

        /**
         * 跳转接续换乘页
         */
        fun checkNextTrain(queryTrain: QueryTrainBean, searchKey: String?, selectedTrain: TrainLinkRouteEntity)
    }

    /**
     * setDateSuccess pairs a nullable date list with the position curDatePostion. getFlightsFailed
     * defaults its listener to null, so callers may omit it. Its isLoadMore flag, which
     * getTrainsFailed also has, separates a failure while paging from a failure on the first load.
     * queryTrainSuccess and skipTrainRoutDetail take non-null values.
     */
    interface View : IBaseView {

        /**
         * 查询列车列表成功
         */
        fun queryTrainSuccess(trainResult: TrainQueryResult)

        /**
         * 设置日期成功
         */
        fun setDateSuccess(dateList: MutableList<Long>?, curDatePostion: Int)

        /**
         * 获取国内机票航班列表成功
         */
        fun getFlightsSuccess(isSearch: Boolean, flightResult: FlightQueryResult,
                              pageIndex: Int)

        /**
         * 获取国内机票航班列表失败
         */
        fun getFlightsFailed(isLoadMore: Boolean, listener: (() -> Unit)? = null)

        /**
         * 跳转仓位列表
         */
        fun skipCabinDetail(selectedFlight: FlightInfoEntity?)

        /**
         * 需要行前确认提示
         */
        fun showRemind(remindResult: RemindResult?)

        /**
         * 获取国内机票差标信息
         */
        fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?)

        /**
         * 获取列车列表失败
         */
        fun getTrainsFailed(isLoadMore: Boolean)

        /**
         * 跳转接续车次列表
         */
        fun skipTrainRoutDetail(queryTrain: QueryTrainBean, searchKey: String?, selectedTrain: TrainLinkRouteEntity)

        /**
         * 需要列车行前确认提示
         */
        fun showTrainRemind(remindResult: RemindResult?)
    }
}
