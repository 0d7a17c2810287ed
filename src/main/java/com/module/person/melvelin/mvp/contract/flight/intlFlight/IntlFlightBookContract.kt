/*
 * Declares the presenter and view pair for the international flight booking screen, built on the
 * BaseHsBookContract pair so that the shared booking behaviour declared there applies here too.
 * Every Presenter method returns Unit, so results can reach the screen only through View
 * callbacks, such as reCalculateFee with reCalculateFeeSuccess and submitOrder with
 * submitOrderSuccess. The order params and check params passed into the checking methods appear
 * again in the matching View callbacks. This lets the view get them together with the result.
 */
package com.module.person.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.flight.intlflight.IntlFlightCheckBookParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightOrderParams
import com.module.person.melvelin.mvp.contract.BaseHsBookContract

interface IntlFlightBookContract {

    interface Presenter : BaseHsBookContract.Presenter<View> {

        /** 获取预订页面初始化数据 */
        fun getFlightBookInitInfo(bookEditingInfo: QueryIntlBean)

        /** 获取舱位规则 */
        fun getFlightCabinRule(bookEditingInfo: QueryIntlBean)

        /** 获取机票公司提示 */
        fun remindIntlFlight(bookEditingInfo: QueryIntlBean)

        /** 重新计算费用 */
        fun reCalculateFee(
            isLoading: Boolean,
            initParams: IntlFlightCheckBookParams,
            travelers: List<TravelerEntity>?,
            quickTravelers: List<TravelerEntity>?
        )

        /**
         * Takes both parameter sets. Only the order params come back in checkBookingSuccess, next
         * to a CheckBookingResult that may be null.
         */
        fun checkBooking(orderParams: IntlFlightOrderParams, checkBookParams: IntlFlightCheckBookParams)

        /**
         * isChange is a plain flag passed in beside both parameter sets. The matching View
         * callback receives both sets again, plus a SegmentNoUseTicketResult that is never null.
         */
        fun checkIsExistsNoUseTicket(isChange: Boolean, orderParams: IntlFlightOrderParams, checkBookParams: IntlFlightCheckBookParams)

        fun submitOrder(orderParams: IntlFlightOrderParams)

    }

    interface View : BaseHsBookContract.View {

        /**
         * The init result is nullable, so an implementation must cope with receiving null instead
         * of a FlightBookChangeInit.
         */
        fun getFlightBookInitSuccess(bookInit: FlightBookChangeInit?)

        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?)

        fun showBookNotice(pageInfo: FlightStaticPageInfoResult?)

        fun reCalculateFeeSuccess(chargeInfoResult: FlightChargeResult?)

        fun checkBookingSuccess(orderParams: IntlFlightOrderParams, checkResult: CheckBookingResult?)

        /**
         * Has an empty default body, so a View may leave it unimplemented, and a call then does
         * nothing.
         */
        fun checkIsExistsNoUseTicketSuccess(orderParams: IntlFlightOrderParams, checkBookParams: IntlFlightCheckBookParams, segmentNoUseTicket: SegmentNoUseTicketResult) {}

        /**
         * The save result is nullable. The view must decide what a null result means before it
         * moves on from the order.
         */
        fun submitOrderSuccess(saveResult: IntlFlightSaveResult?)

    }

}
