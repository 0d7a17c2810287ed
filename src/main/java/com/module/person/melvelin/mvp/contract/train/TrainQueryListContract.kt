package com.module.person.melvelin.mvp.contract.train

import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 火车票查询列表
 */
interface TrainQueryListContract {

    interface View : IBaseView {
        fun queryTrainSuccess(isSearch: Boolean, trainResult: TrainQueryResult)

        /**
         * listener defaults to null. Overrides inherit this default but cannot redeclare it, so
         * callers may leave it out.
         */
        fun getTrainsFailed(isLoadMore: Boolean, listener: (() -> Unit)? = null)

        /**
         * 设置日历列表
         *
         * @param dateList List<Long> 时间集合
         * @param curDatePostion Int  默认位置
         */
        fun setDatePickSuccess(dateList: List<Long>, curDatePostion: Int)

        fun showRemind(remindResult: RemindResult?)
        /**
         * This takes a TrainLinkRouteEntity, so it serves linked routes rather than single trains.
         */
        fun skipRoutDetail(selectedTrain: TrainLinkRouteEntity?)

    }

    /**
     * isLinkRoute switches both querying and filtering between linked and direct routes. Only
     * queryTrains takes a page index, so filterTrains has no paging input.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 查询列车
         *
         * @param isLinkRoute Boolean 是否联程
         * @param queryParams TrainQueryParams 查询参数信息
         * @param pageIndex Int 页码
         * @param isTab Boolean
         */
        fun queryTrains(
            isLinkRoute: Boolean,
            queryParams: TrainQueryParams,
            pageIndex: Int,
            isTab: Boolean
        )


        /**
         *  筛选车次
         *
         * @param isLinkRoute Boolean 是否联程
         * @param filterParams TrainQueryFilterParams 筛选参数
         */
        fun filterTrains(
            isLinkRoute: Boolean,
            filterParams: TrainQueryFilterParams
        )

        /**
         * 设置日历列表
         *
         * @param curDate Long 当前时间
         * @param queryTrain QueryTrainBean 查询火车票信息
         */
        fun setDatePickList(curDate: Long, queryTrain: QueryTrainBean?)
    }

}
