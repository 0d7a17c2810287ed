package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.train.TrainQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

//火车票列表页面
interface TrainQueryListContract {

    /**
     * queryTrainSuccess is flagged by isQuery, while queryTrainFailed is flagged by isLoadMore.
     * curDatePostion is an index into dateList, which holds Long values of the same type as
     * curDate in setDatePickList.
     */
    interface View : IBaseView {
        /**
         * init select city success
         * @param cityList city info
         */
        fun getTrainCityListSuccess(cityList: List<CityEntity>?)

        /**
         * get train query info success
         * @param trainQueryResult query result
         */
        fun queryTrainSuccess(isQuery: Boolean, trainQueryResult: TrainQueryResult?)

        /**
         * query train failed
         */
        fun queryTrainFailed(isLoadMore: Boolean)

        /**
         * get train date list
         * @param dateList 日期表列表
         * @param curDatePostion 当前日期index
         */
        fun setDatePickSuccess(dateList: List<Long>?, curDatePostion: Int)

        /**
         * show remind
         * @param remindResult remind result
         */
        fun showRemind(remindResult: RemindResult?)

        /**
         * skip routedetail
         * @param trainRouteInfo route info
         */
        fun skipRoutDetail(trainRouteInfo: TrainLinkRouteEntity?)

        /**
         * 出差标准
         * @param travelStandard[TravelStandardResult]出差标准
         * @param isShow 是否显示
         */
        fun getTrainTravelStandardSuccess(travelStandard: TravelStandardResult?, isShow: Boolean)
    }

    /**
     * Only queryTrain takes a pageIndex, and filtTrain has no paging argument. queryParams may be
     * null in both. The isShow passed to getTrainTravelStandard comes back as the isShow of
     * getTrainTravelStandardSuccess.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * get train query info
         */
        fun queryTrain(isLinkRoute: Boolean, pageIndex: Int, queryParams: TrainQueryParams?)

        /**
         * filter train query info
         */
        fun filtTrain(isLinkRoute: Boolean, queryParams: TrainQueryParams?)

        /**
         * get train city list
         */
        fun getTrainCityList()

        /**
         * 出差标准获取
         * @param isShow 是否显示
         */
        fun getTrainTravelStandard(isShow: Boolean)

        /**
         * set date list
         * @param curDate 当前显示日期
         * @param canBookDays 可预订天数
         */
        fun setDatePickList(curDate: Long, canBookDays: Int)

        /**
         * 查询联程价格
         * @param searchKey 价格查询key
         * @param trainRouteInfo 火车路线信息
         */
        fun queryLinkTrainPrice(
            searchKey: String?,
            trainRouteInfo: TrainLinkRouteEntity?
        )
    }
}
