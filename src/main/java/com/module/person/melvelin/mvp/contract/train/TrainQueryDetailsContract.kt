package com.module.person.melvelin.mvp.contract.train

import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainSeatPriceEntity
import com.base.app.core.model.entity.train.book.TrainSeatResult
import com.base.app.core.model.entity.train.book.TrainTripSeatResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 火车票查询详情
 */
interface TrainQueryDetailsContract {

    /**
     * Single-train and transfer searches report through different callbacks. A single train
     * returns a whole TrainSeatResult, while a transfer returns only a seat price list.
     */
    interface View : IBaseView {
        /**
         * 查询席等成功
         *
         * @param seatResult TrainSeatResult 查询到的坐席等级信息
         */
        fun searchSeatsSuccess(seatResult: TrainSeatResult?)

        /**
         * 联程查询席等成功
         *
         * @param seatPrices List<TrainSeatPriceEntity> 坐席价格列表
         */
        fun searchTransferSeatsSuccess(seatPrices: MutableList<TrainSeatPriceEntity>?)
    }

    /**
     * searchSeats starts from a selected route, but searchTransferSeats starts from a
     * TrainTripSeatResult already obtained. Both take a searchKey along with the query.
     */
    interface Presenter : AbsPresenter<View> {

        /**
         * 查询席等
         *
         * @param queryTrain QueryTrainBean 查询参数
         * @param searchKey String 搜索关键值
         * @param routeInfo TrainRouteInfoEntity 选中的车次
         */
        fun searchSeats(
            queryTrain: QueryTrainBean?,
            searchKey: String?,
            routeInfo: TrainRouteInfoEntity?
        )

        /**
         * 查询联程车次席等
         *
         * @param searchKey String 搜索关键值
         * @param seatResult TrainTripSeatResult 查询到的坐席等级信息
         */
        fun searchTransferSeats(
            queryTrain: QueryTrainBean?,
            searchKey: String?,
            seatResult: TrainTripSeatResult?
        )
    }

}
