package com.module.person.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightSelectInfoBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.params.flight.domestic.CabinRoundTripFilterParams
import app.callback.VoidAction
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 机票 列表-航班查询详情-往返程
 */
interface FlightRoundTripQueryDetailsContract {

    /**
     * Round-trip cabin presenter. checkLeftSeat takes the whole round-trip selection plus one
     * combined cabin. getFlightCabinRule takes a single SelectedFlightBean, so rules are fetched
     * one leg at a time.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取舱位列表
         * @param queryFlight 查询信息
         * @param queryCabinInfo 筛选参数
         * @param isMore 是否加载更多
         */
        fun getFlightCabins(
            queryFlight: QueryFlightBean,
            queryCabinInfo: CabinRoundTripFilterParams?,
            isMore: Boolean
        )

        /**
         * 验舱
         * @param queryFlight 查询信息
         * @param flightSelectInfo 往返程航班，除次日标识由于要显示，其余不存在外往返程情况
         * @param cabin 往返程舱位
         */
        fun checkLeftSeat(
            queryFlight: QueryFlightBean,
            flightSelectInfo: FlightSelectInfoBean?,
            cabin: FlightRoundTripCabinEntity?
        )

        /**
         * 获取舱位政策
         * @param queryFlight 查询信息
         * @param selectedFlight 去程或返程
         */
        fun getFlightCabinRule(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean?)
    }

    /**
     * checkLeftSeatSuccess returns the go and back flights separately, both nullable, together
     * with a nullable check result. The cabin list result is nullable as well.
     */
    interface View : IBaseView {
        /**
         * 获取舱位列表 成功
         * @param cabinResult 舱位列表
         * @param isMore 是否加载更多
         */
        fun getFlightCabinsSuccess(cabinResult: FlightRoundTripCabinResult?, isMore: Boolean)

        /**
         * 验舱 成功
         * @param selectedFlightGo 去程航班
         * @param selectedFlightBack 返程航班
         * @param cabinResult 舱位检查结果
         */
        fun checkLeftSeatSuccess(
            selectedFlightGo: SelectedFlightBean?, selectedFlightBack: SelectedFlightBean?,
            cabinResult: FlightCheckCabinResult?
        )

        /** 展示舱位政策 */
        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?)

        /** 舱位列表加载失败，listener 重新加载 */
        fun showLoadFailed(listener: VoidAction?)
    }
}
