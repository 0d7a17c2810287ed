/*
 * Defines a train list screen. The Presenter queries trains with paging, filters them, loads the
 * travel standard and builds a date list around a chosen date. Both the query and the filter take
 * isLinkRoute. The View receives results, failures with an optional listener, reminders, a travel
 * standard, the date list and a selected linked route to open.
 */
package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TrainQueryListNewContract {

    interface View : IBaseView {
        fun queryTrainSuccess(isSearch: Boolean, trainResult: TrainQueryResult)
        /**
         * listener defaults to null, so a failure may be reported with no action attached.
         */
        fun getTrainsFailed(isLoadMore: Boolean, listener: (() -> Unit)? = null)
        fun showRemind(remindResult: RemindResult?)
        fun getTrainTravelStandardSuccess(travelStandard: TravelStandardResult)
        /**
         * The dates are held as Long values, with curDatePostion given as an Int beside them.
         */
        fun setDatePickSuccess(dateList: MutableList<Long>, curDatePostion: Int)
        fun skipRoutDetail(selectedTrain: TrainLinkRouteEntity?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getTrainTravelStandard(queryTrain: QueryTrainBean?)
        /**
         * queryTrains takes a pageIndex, but queryTrainSuccess reports isSearch rather than a
         * page.
         */
        fun queryTrains(isLinkRoute: Boolean, queryParams: TrainQueryParams, pageIndex: Int, isTab: Boolean)
        /**
         * The filter call takes its own TrainQueryFilterParams and no page index.
         */
        fun filterTrains(isLinkRoute: Boolean, filterParams: TrainQueryFilterParams)
        /**
         * Takes the current date as a Long and an optional QueryTrainBean.
         */
        fun setDatePickList(curDate: Long, queryTrain: QueryTrainBean?)
    }
}
