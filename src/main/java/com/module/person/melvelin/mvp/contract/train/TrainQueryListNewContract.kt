/*
 * Declares the two sides of the train query list screen. The presenter queries trains by page,
 * filters them and builds the date picker list. It reports back through the view's callbacks for
 * success, failure, reminders and route detail navigation.
 */
package com.module.person.melvelin.mvp.contract.train

import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TrainQueryListNewContract {
    interface View : IBaseView {
        /**
         * isLoadMore tells the view whether the failed request was a follow-up page rather than a
         * first load.
         */
        fun getTrainsFailed(isLoadMore: Boolean)

        /**
         * curDatePostion is the index within dateList of the date to mark as selected.
         */
        fun setDatePickSuccess(dateList: List<Long>, curDatePostion: Int)

        /**
         * trainResult may be null even on this success path.
         */
        fun queryTrainSuccess(isSearch: Boolean, trainResult: TrainQueryResult?)
        fun showRemind(remindResult: RemindResult?)

        fun skipRoutDetail(selectedTrain: TrainLinkRouteEntity)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 查詢列車
         *
         * @param queryParams 列車查詢參數
         * @param pageIndex   頁碼
         */
        fun queryTrains(isLinkRoute: Boolean, queryParams: TrainQueryParams?, pageIndex: Int, isTab: Boolean)

        /**
         * 列車進行篩選
         *
         * @param filterParams 篩選條件
         */
        fun filterTrains(isLinkRoute: Boolean, filterParams: TrainQueryFilterParams?)

        /**
         * 設置列車日期選擇組件數據
         */
        fun setDatePickList(curDate:Long, queryTrain:QueryTrainBean?)
    }
}
