/*
 * Defines a train details screen that searches seats for a route, seats for a transfer trip and
 * the travel standard. Each search is keyed by a QueryTrainBean and, for seat searches, a
 * searchKey. Route seats arrive as a TrainSeatResult and transfer seats as a flat seat-price list.
 * onTrainSeatsLoaded takes a McpTrainSeatsResult and has no Presenter call named for it here.
 */
package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.McpTrainSeatsResult
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainSeatPriceEntity
import com.base.app.core.model.entity.train.book.TrainSeatResult
import com.base.app.core.model.entity.train.book.TrainTripSeatResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TrainQueryDetailsContract {

    interface View : IBaseView {
        fun onTrainSeatsLoaded(result: McpTrainSeatsResult?)
        fun searchSeatsSuccess(seatResult: TrainSeatResult?)
        fun searchTransferSeatsSuccess(seatPrices: MutableList<TrainSeatPriceEntity>?)
        /**
         * The travel standard result is non-null here.
         */
        fun getTrainTravelStandardSuccess(travelStandard: TravelStandardResult)
    }

    interface Presenter : AbsPresenter<View> {
        fun searchSeats(queryTrain: QueryTrainBean?, searchKey: String?, routeInfo: TrainRouteInfoEntity?)
        /**
         * The transfer search takes a TrainTripSeatResult as input instead of a route.
         */
        fun searchTransferSeats(queryTrain: QueryTrainBean?, searchKey: String?, seatResult: TrainTripSeatResult?)
        fun getTrainTravelStandard(queryTrain: QueryTrainBean?)
    }
}
