/*
 * Defines the view–presenter pair for booking a car, built on the shared booking contract. Each
 * presenter request has a matching view callback: OA query setup, travel standard, booking init,
 * reason-code check, repeat-order check and order submission. The checks hand the same
 * CarOrderParams back to the view together with their result, so the view can carry those
 * parameters into its next step.
 */
package com.module.unit.melvelin.mvp.contract.car

import com.base.app.core.model.entity.car.CarBookInitEntity
import com.base.app.core.model.entity.car.CarSaveResult
import com.base.app.core.model.entity.oa.OACarQueryInit
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.car.CarOrderParams
import com.base.app.core.model.params.car.CarQueryParams
import com.module.unit.melvelin.mvp.contract.BaseBookContract

interface CarBookContract {
    interface View : BaseBookContract.View {
        fun getOaCarQueryInitSuccess(orQueryInit: OACarQueryInit?)
        fun getCarTravelStandardSuccess(travelRank: TravelRankResult?)
        fun getBookInitSuccess(bookInit: CarBookInitEntity?)
        /**
         * This is the one failure callback declared in this contract, and it pairs with
         * getBookInit.
         */
        fun getBookInitFailure()
        /**
         * Both check callbacks return the order parameters that were checked, so the view does not
         * need to keep its own copy between steps.
         */
        fun checkReasonCodeSuccess(orderParams: CarOrderParams?, rankResult: CheckRankResult?)
        fun checkOrderRepeatSuccess(orderParams: CarOrderParams?, repeatResult: CheckOrderRepeatResult?)
        fun submitOrderSuccess(saveResult: CarSaveResult?)
    }

    interface Presenter : BaseBookContract.Presenter<View> {
        fun getOaCarQueryInit(authCode: String?)
        fun getCarTravelStandard(rankParams: RankTravelerParams?)
        fun getBookInit(queryParams: CarQueryParams?)
        fun checkReasonCode(orderParams: CarOrderParams?)
        fun checkOrderRepeat(orderParams: CarOrderParams?)
        /**
         * The result of the submission comes back through submitOrderSuccess as a CarSaveResult.
         */
        fun submitOrder(orderParams: CarOrderParams?)
    }
}
