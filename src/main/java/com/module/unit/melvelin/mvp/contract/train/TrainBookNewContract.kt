/*
 * Defines the train booking flow on top of BaseHsBookContract. The Presenter loads booking init
 * info, recalculates fees for travelers, checks the booking, loads approval init, finds seats to
 * grab, submits the order and sets a reminder. QueryTrainBean carries the edited booking through
 * most calls. TrainCheckBookParams feeds both the booking check and the approval init.
 */
package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.book.TrainBookChangeInit
import com.base.app.core.model.entity.train.book.TrainCheckBookingResult
import com.base.app.core.model.entity.train.book.TrainSaveResult
import com.base.app.core.model.entity.train.book.TrainSeatSectionEntity
import com.base.app.core.model.entity.train.price.TrainChargeNewResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainCheckBookParams
import com.base.app.core.model.params.train.ZalraLioParams
import com.module.unit.melvelin.mvp.contract.BaseHsBookContract

interface TrainBookNewContract {

    interface View : BaseHsBookContract.View {
        /**
         * The booking init result may be null.
         */
        fun getTrainInitInfoSuccess(bookInit: TrainBookChangeInit?)
        /**
         * The fee result may be null, so the price area must cope with a missing result.
         */
        fun reCalculateFeeSuccess(chargeInfoResult: TrainChargeNewResult?)
        /**
         * checkBookingSuccess and submitOrderSuccess get the ZalraLioParams along with their
         * result, so the params travel with the outcome.
         */
        fun checkBookingSuccess(orderParams: ZalraLioParams?, checkResult: TrainCheckBookingResult?)
        /**
         * Approval init returns a CheckVettingResult, which may be null.
         */
        fun getApprovalInitInfoSuccess(vettingInfoResult: CheckVettingResult?)
        /**
         * Receives an isShow flag beside the seat list, as getSnatchTrainSeats also takes one.
         */
        fun getSnatchTrainSeatsSuccess(snatchSeatList: MutableList<TrainSeatSectionEntity>?, isShow: Boolean)
        fun submitOrderSuccess(orderParams: ZalraLioParams?, saveResult: TrainSaveResult?)
        fun showBookNotice(pageInfo: StaticPageInfoResult?)
    }

    interface Presenter : BaseHsBookContract.Presenter<View> {
        fun getTrainBookInitInfo(bookEditingInfo: QueryTrainBean?)
        /**
         * Takes travelers and quick travelers as separate nullable lists, plus an isLoading flag,
         * beside the TrainBookInitParams.
         */
        fun reCalculateFee(isLoading: Boolean, initParams: TrainBookInitParams?, travelers: MutableList<TravelerEntity>?, quickTravelers: MutableList<TravelerEntity>?)
        /**
         * bookType is the only non-null argument. The edited booking, order params and check
         * params may all be null.
         */
        fun checkBooking(bookType: Int, bookEditingInfo: QueryTrainBean?, orderParams: ZalraLioParams?, checkBookParams: TrainCheckBookParams?)
        fun getApprovalInitInfo(approvalParams: TrainCheckBookParams?)
        /**
         * The selected trains and seats narrow the seat search, with seats given as plain strings.
         */
        fun getSnatchTrainSeats(bookEditingInfo: QueryTrainBean?, selectedTrains: List<TrainBaseRouteEntity>?,
                                selectedSeats: List<String>?, isShow: Boolean)
        /**
         * Submission takes both the edited booking and the order params, and its answer carries a
         * TrainSaveResult.
         */
        fun submitOrder(bookEditingInfo: QueryTrainBean?, orderParams: ZalraLioParams?)
        /**
         * remindTrain has no View callback named for it in this contract.
         */
        fun remindTrain(bookEditingInfo: QueryTrainBean?)
    }
}
