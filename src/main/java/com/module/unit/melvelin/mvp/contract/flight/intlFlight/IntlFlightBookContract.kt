/*
 * Declares the Presenter and View pair for booking with a QueryIntlBean query. The Presenter takes
 * queries, order and check parameters and traveler lists, and the View has one callback for each
 * result type: init data, cabin rules, notice page, unused tickets, approval info, fees, the
 * booking check and the saved order. The Presenter is bound to this View through
 * BaseHsBookContract.Presenter<View>, and the View extends BaseHsBookContract.View. The interfaces
 * hold no state and enforce no call order.
 */
package com.module.unit.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.params.flight.intlflight.IntlFlightCheckBookParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightOrderParams
import com.module.unit.melvelin.mvp.contract.BaseHsBookContract

interface IntlFlightBookContract {
    interface Presenter : BaseHsBookContract.Presenter<View> {
        fun getFlightBookInitInfo(bookEditingInfo: QueryIntlBean?)
        fun getFlightCabinRule(bookEditingInfo: QueryIntlBean?)

        /**
         * isChange and both parameter objects go in together. The matching
         * checkIsExistsNoUseTicketSuccess takes the same order and check parameter types, plus a
         * SegmentNoUseTicketResult.
         */
        fun checkIsExistsNoUseTicket(
            isChange: Boolean,
            orderParams: IntlFlightOrderParams?,
            checkBookParams: IntlFlightCheckBookParams?
        )

        fun getApprovalInitInfo(approvalParams: IntlFlightCheckBookParams?)
        fun remindIntlFlight(bookEditingInfo: QueryIntlBean?)

        /**
         * isInit and isLoading are separate flags. travelers and quickTravelers are two lists, and
         * each may be null. The fee result comes back as a FlightChargeResult in
         * reCalculateFeeSuccess.
         */
        fun reCalculateFee(
            isInit: Boolean, isLoading: Boolean,
            initParams: IntlFlightCheckBookParams?,
            travelers: List<TravelerEntity>?,
            quickTravelers: List<TravelerEntity>?
        )

        fun checkBooking(
            orderParams: IntlFlightOrderParams?,
            checkBookParams: IntlFlightCheckBookParams?,
        )

        fun submitOrder(orderParams: IntlFlightOrderParams?)
    }

    interface View : BaseHsBookContract.View {
        fun getFlightBookInitSuccess(bookInit: FlightBookChangeInit?)
        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?)
        fun showBookNotice(pageInfo: FlightStaticPageInfoResult?)
        fun checkIsExistsNoUseTicketSuccess(
            orderParams: IntlFlightOrderParams?,
            checkBookParams: IntlFlightCheckBookParams?,
            segmentNoUseTicket: SegmentNoUseTicketResult?
        )

        fun getApprovalInitInfoSuccess(vettingInfoResult: CheckVettingResult?)
        fun reCalculateFeeSuccess(chargeInfoResult: FlightChargeResult?)
        /**
         * Receives the order parameters again next to the CheckBookingResult, so a follow-up step
         * can use both.
         */
        fun checkBookingSuccess(orderParams: IntlFlightOrderParams?, checkResult: CheckBookingResult?)
        fun submitOrderSuccess(orderParams: IntlFlightOrderParams?, saveResult: IntlFlightSaveResult?)
        /**
         * This is the only View method in the contract that returns a value. It gets an Int error
         * code and a message that may be null, and it answers with a Boolean.
         */
        fun verifyInput(errorCode: Int, message: String?): Boolean
    }
}
