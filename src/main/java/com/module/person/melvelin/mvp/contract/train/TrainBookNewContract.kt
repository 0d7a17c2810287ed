/*
 * Declares the booking screen's contract as two nested interfaces. The Presenter takes the user's
 * query bean together with order, check, fee or seat inputs. The View has one result callback for
 * each of the first five requests, and each callback's parameter types match what its request
 * produces. Apart from the Boolean flags, every parameter on both sides is nullable, so
 * implementations must accept null inputs and null results.
 */
package com.module.person.melvelin.mvp.contract.train

import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.book.TrainBookChangeInit
import com.base.app.core.model.entity.train.book.TrainCheckBookingResult
import com.base.app.core.model.entity.train.book.TrainSaveResult
import com.base.app.core.model.entity.train.book.TrainSeatSectionEntity
import com.base.app.core.model.entity.train.price.TrainChargeNewResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainCheckBookParams
import com.base.app.core.model.params.train.ZalraLioParams
import com.module.person.melvelin.mvp.contract.BaseHsBookContract

/**
 * 火车票预订契约接口
 */
interface TrainBookNewContract {

    interface View : BaseHsBookContract.View {
        fun getTrainInitInfoSuccess(bookInit: TrainBookChangeInit?)

        /**
         * Order parameters are handed back together with the check result. submitOrder takes the
         * same ZalraLioParams type.
         */
        fun checkBookingSuccess(orderParams: ZalraLioParams?, checkResult: TrainCheckBookingResult?)
        fun submitOrderSuccess(saveResult: TrainSaveResult?)

        fun reCalculateFeeSuccess(chargeInfoResult: TrainChargeNewResult?)

        /**
         * The isShow flag mirrors the parameter of the same name on Presenter.getSnatchTrainSeats.
         */
        fun getSnatchTrainSeatsSuccess(snatchSeatList: MutableList<TrainSeatSectionEntity>?, isShow: Boolean)

        fun showBookNotice(pageInfo: StaticPageInfoResult?)
    }

    interface Presenter : BaseHsBookContract.Presenter<View> {
        fun getTrainBookInitInfo(bookEditingInfo: QueryTrainBean?)

        fun checkBooking(
            bookEditingInfo: QueryTrainBean?,
            orderParams: ZalraLioParams?,
            checkBookParams: TrainCheckBookParams?
        )

        fun submitOrder(bookEditingInfo: QueryTrainBean?, orderParams: ZalraLioParams?)

        /**
         * isLoading is a separate flag from the data. travelers and quickTravelers are two
         * distinct nullable lists, so an implementation must handle either one being null or
         * empty.
         */
        fun reCalculateFee(
            isLoading: Boolean,
            initParams: TrainBookInitParams?,
            travelers: MutableList<TravelerEntity>?,
            quickTravelers: MutableList<TravelerEntity>?
        )

        /**
         * selectedTrains is a read-only List, while selectedSeats is a MutableList of seat
         * strings, and either may be null.
         */
        fun getSnatchTrainSeats(
            bookEditingInfo: QueryTrainBean?,
            selectedTrains: List<TrainBaseRouteEntity>?,
            selectedSeats: MutableList<String>?,
            isShow: Boolean
        )

        fun remindTrain(bookEditingInfo: QueryTrainBean?)
    }
}
