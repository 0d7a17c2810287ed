/*
 * Contract for the flight order details screen, built on BaseOrderContract. The presenter loads an
 * order by id and type. It can then cancel it, request online check-in for a segment and passenger
 * ids, load the seat map, fetch an insurance policy download URL, or handle an approval. Each of
 * these actions has a success callback on the view.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.AirFlightSeatEntity
import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.FlightOrderDetails
import com.base.app.core.model.entity.flight.FlightQueryInit
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

/**
 * Describe：机票订单详情界面
 */
interface FlightOrderDetailsContract {
    /**
     * cancelOrderSuccess and vettingHandleOrderSuccess report only a Boolean outcome, not new
     * order details.
     */
    interface View : BaseOrderContract.View {
        /**
         * 取消订单成功
         * @param isSuccess
         */
        fun cancelOrderSuccess(isSuccess: Boolean)

        /**
         * 显示机票商旅标准
         */
        fun getFlightTravelStandardSuccess(queryInit: FlightQueryInit)

        /**
         * 获取在线值机
         * @param airOnline
         */
        fun checkInOnlineSuccess(airOnline: AirOnlineEntity?)

        /**
         * 初始化选座目录成功
         * @param seatInfo
         */
        fun getChooseSeatMapInitInfoSuccess(seatInfo: AirFlightSeatEntity)

        /**
         * details is nullable, so the screen must cope with having no order to show.
         */
        fun getOrderDetailSuccess(details: FlightOrderDetails?)

        /**
         * The view gets a nullable URL string, not the file contents.
         */
        fun getInsurancePolicyDownloadUrlSuccess(downLoadUrl: String?)

        /**
         * Reports whether the approval action from Presenter.vettingHandleOrder went through.
         */
        fun vettingHandleOrderSuccess(isSuccess: Boolean)
    }

    /**
     * Bound to this file's View through BaseOrderContract.Presenter.
     */
    interface Presenter : BaseOrderContract.Presenter<View> {
        /**
         * The result arrives in View.getOrderDetailSuccess; this contract does not define the
         * values of type.
         */
        fun getOrderDetail(orderID: String, type: Int)


        /**
         * 获取在线值机
         * @param orderID 订单id
         * @param segmentID 航段id
         * @param psgIdList
         */
        fun checkInOnline(orderID: String, segmentID: String, psgIdList: MutableList<String>)

        /**
         * 取消订单
         */
        fun cancelOrder(travelID: String)

        /**
         * 初始化选座目录
         * @param orderID 订单id
         * @param segmentID
         */
        fun getChooseSeatMapInitInfo(orderID: String, segmentID: String)

        /**
         * Both the order id and the policy number are nullable; the result comes back through
         * getInsurancePolicyDownloadUrlSuccess.
         */
        fun getInsurancePolicyDownloadUrl(orderID: String?, policyNo: String?)

        /**
         * Takes the loaded FlightOrderDetails rather than an id, plus an Int approval decision and
         * a memo text; the outcome goes to vettingHandleOrderSuccess.
         */
        fun vettingHandleOrder(details: FlightOrderDetails, vettingContent: Int, vettingMemo: String)
    }
}
