/*
 * Contract for the round-trip cabin list screen. Cabins are loaded for a round-trip filter with an
 * isMore flag. Seat checks take the outbound and return selections together, and
 * checkLeftSeatSuccess returns both along with the result. Cabin rules are fetched for one
 * selected flight at a time.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.params.flight.CabinRoundTripFilterParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Describe：机票往返舱位列表页面
 */
interface FlightRoundTripQueryDetailsContract {
    /**
     * checkLeftSeat takes non-null outbound and return flights, while the view callback receives
     * them as nullable.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 检测剩余位数
         */
        fun checkLeftSeat(selectedFlightGo: SelectedFlightBean, selectedFlightBack: SelectedFlightBean)

        /**
         * 获取航班舱位列表数据
         * @param isMore
         */
        fun getFlightCabins(queryCabinInfo: CabinRoundTripFilterParams, isMore: Boolean)

        /**
         * 获取机票舱位规定
         */
        fun getFlightCabinRule(selectedFlight: SelectedFlightBean?)
    }

    /**
     * getFlightCabinsSuccess receives a FlightRoundTripCabinResult, and isMore tells a further
     * page from a fresh list.
     */
    interface View : IBaseView {
        /**
         * 显示航班舱位列表
         * @param cabinResult
         * @param isMore
         */
        fun getFlightCabinsSuccess(cabinResult: FlightRoundTripCabinResult?, isMore: Boolean)

        /**
         * 返回检测剩余位数结果
         * @param cabinResult
         */
        fun checkLeftSeatSuccess(selectedFlightGo: SelectedFlightBean?, selectedFlightBack: SelectedFlightBean?, cabinResult: FlightCheckCabinResult?)

        /**
         * 显示航班舱位规定弹窗
         * @param rule
         */
        fun showFlightCabinRule(rule: FlightCabinRuleResult?)
    }
}
