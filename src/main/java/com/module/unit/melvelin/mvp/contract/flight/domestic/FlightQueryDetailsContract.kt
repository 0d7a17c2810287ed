/*
 * Declares the presenter and view pair for the domestic one-way cabin list. The presenter loads
 * cabins for a QueryFlightBean, fetches a cabin rule or the travel standard, and rechecks the
 * seats left. The view receives each of these results. The Presenter is an AbsPresenter typed on
 * this View.
 */
package com.module.unit.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.model.params.flight.domestic.FlightQueryCabinParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description:国内机票仓位列表契约
 */
interface FlightQueryDetailsContract {

    /**
     * getFlightCabins, getFlightCabinRule and checkLeftSeat require a non-null QueryFlightBean,
     * while getFlightTravelStandard accepts null. The same isMore flag appears on
     * getFlightCabinsSuccess, so paging can be told apart from a fresh load. checkLeftSeat also
     * takes the last selected flight params.
     */
    interface Presenter : AbsPresenter<View> {

        /**
         * 获取国内机票仓位列表
         */
        fun getFlightCabins(queryFlight: QueryFlightBean, queryCabinInfo: FlightQueryCabinParams?, isMore: Boolean)

        /**
         * 仓位小贴士点击显示规则接口
         */
        fun getFlightCabinRule(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean?)

        /**
         * 获取出差标准
         */
        fun getFlightTravelStandard(queryFlight: QueryFlightBean?)

        /**
         * 更新仓位余票
         */
        fun checkLeftSeat(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean?,
                          lastSelectedFlight: SelectedBaseFlightParams?)
    }

    /**
     * showFlightCabinRule takes a non-null FlightCabinRuleResult here, unlike the round-trip
     * contract, so an implementation must not call it with null. checkLeftSeatSuccess returns the
     * selected flight with the check result.
     */
    interface View : IBaseView {

        /**获取国内机票仓位列表*/
        fun getFlightCabinsSuccess(cabinResult: FlightCabinResult?, isMore: Boolean)

        /**
         * 仓位小贴士点击显示规则接口成功
         */
        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult)

        /**
         * 获取国内机票差标信息
         */
        fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?)

        /**
         * 更新仓位余票与运价信息成功
         */
        fun checkLeftSeatSuccess(selectedFlight: SelectedFlightBean?, cabinResult: FlightCheckCabinResult?)
    }

}
