package com.base.app.core.model.entity.train.refundChange

import com.custom.util.StringUtils

class TrainOperateRefundEditInitResult {
    var CanManualRefundChooseMultPassenger: Boolean = false
    var CanMyselfTicketRefundChooseMultPassenger: Boolean = false
    var CanNormalRefundChooseMultPassenger: Boolean = false
    var CannotChooseMultPassengerDesc: String? = null
    var IsDisplayManualRefund: Boolean = false
    var IsDisplayMyselfTicketRefund: Boolean = false
    var IsDisplayNormalRefund: Boolean = false
    var IsMyselfTicketRefundBindOfficialUser: Boolean = false
    var ManualRefundTip: String? = null
    var MyselfTicketRefundTip: String? = null
    var NoRefundChannelDesc: String? = null
    var Passengers: List<TrainOperatePsgEntity>? = null
    var RouteInfo: TrainOperateRouteInfoEntity? = null

    // Shallow copy: references are shared with the new instance
    fun copy(): TrainOperateRefundEditInitResult {
        val result = TrainOperateRefundEditInitResult()
        result.Passengers = Passengers
        result.RouteInfo = RouteInfo
        result.CannotChooseMultPassengerDesc = CannotChooseMultPassengerDesc
        result.NoRefundChannelDesc = NoRefundChannelDesc
        result.IsDisplayManualRefund = IsDisplayManualRefund
        result.CanManualRefundChooseMultPassenger = CanManualRefundChooseMultPassenger
        result.ManualRefundTip = ManualRefundTip
        result.IsDisplayMyselfTicketRefund = IsDisplayMyselfTicketRefund
        result.CanMyselfTicketRefundChooseMultPassenger = CanMyselfTicketRefundChooseMultPassenger
        result.MyselfTicketRefundTip = MyselfTicketRefundTip
        result.IsMyselfTicketRefundBindOfficialUser = IsMyselfTicketRefundBindOfficialUser
        result.IsDisplayNormalRefund = IsDisplayNormalRefund
        result.CanNormalRefundChooseMultPassenger = CanNormalRefundChooseMultPassenger
        return result
    }

    /**
     * True only when no refund channel is displayed and NoRefundChannelDesc has text. A blank
     * description yields false even when nothing is displayed.
     */
    val isNotCanRefund: Boolean
        get() = !IsDisplayManualRefund && !IsDisplayMyselfTicketRefund && !IsDisplayNormalRefund && StringUtils.hasText(
            NoRefundChannelDesc
        )
}
