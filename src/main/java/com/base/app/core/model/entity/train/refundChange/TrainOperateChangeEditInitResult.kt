package com.base.app.core.model.entity.train.refundChange

import com.custom.util.StringUtils

class TrainOperateChangeEditInitResult {
    var CanChangeDays: Int = 0
    var CanChangeStation: Boolean = false
    var CanManualChangeChooseMultPassenger: Boolean = false
    var CanMyselfTicketChangeChooseMultPassenger: Boolean = false
    var CanNormalChangeChooseMultPassenger: Boolean = false
    var CannotChooseMultPassengerDesc: String? = null
    var IsDisplayManualChange: Boolean = false
    var IsDisplayMyselfTicketChange: Boolean = false
    var IsDisplayNormalChange: Boolean = false
    var IsMyselfTicketChangeBindOfficialUser: Boolean = false
    var ManualChangeTip: String? = null
    var MyselfTicketChangeTip: String? = null
    var NoChangeChannelDesc: String? = null
    var Passengers: List<TrainOperatePsgEntity>? = null
    var RouteInfo: TrainOperateRouteInfoEntity? = null

    // Shallow copy: references are shared with the new instance
    fun copy(): TrainOperateChangeEditInitResult {
        val result = TrainOperateChangeEditInitResult()
        result.Passengers = Passengers
        result.RouteInfo = RouteInfo
        result.CanChangeStation = CanChangeStation
        result.CanChangeDays = CanChangeDays
        result.CannotChooseMultPassengerDesc = CannotChooseMultPassengerDesc
        result.NoChangeChannelDesc = NoChangeChannelDesc
        result.IsDisplayManualChange = IsDisplayManualChange
        result.CanManualChangeChooseMultPassenger = CanManualChangeChooseMultPassenger
        result.ManualChangeTip = ManualChangeTip
        result.IsDisplayMyselfTicketChange = IsDisplayMyselfTicketChange
        result.CanMyselfTicketChangeChooseMultPassenger = CanMyselfTicketChangeChooseMultPassenger
        result.MyselfTicketChangeTip = MyselfTicketChangeTip
        result.IsMyselfTicketChangeBindOfficialUser = IsMyselfTicketChangeBindOfficialUser
        result.IsDisplayNormalChange = IsDisplayNormalChange
        result.CanNormalChangeChooseMultPassenger = CanNormalChangeChooseMultPassenger
        return result
    }

    /**
     * True only when none of the manual, myself-ticket or normal change channels is displayed and
     * NoChangeChannelDesc has text. If the description is blank, the result is false even with no
     * channel shown.
     */
    val isCanChange: Boolean
        get() = !IsDisplayManualChange && !IsDisplayMyselfTicketChange && !IsDisplayNormalChange && StringUtils.hasText(
            NoChangeChannelDesc
        )
}
