/*
 * Holds the setup data for editing a train ticket change, filled by Gson from the capitalized JSON
 * keys named in each SerializedName. There are three change channels: manual, myself-ticket and
 * normal. Each has a display flag and a multi-passenger flag, and the first two also carry a tip
 * text. Booleans start false and strings, the list and the route start null. copy builds a new
 * instance field by field, so the passenger list and route object stay shared with the source.
 * isCanChange derives one flag from the three display flags and noChangeChannelDesc.
 */
package com.base.app.core.model.entity.train.refundChange

import com.custom.util.StringUtils
import com.google.gson.annotations.SerializedName

class TrainOperateChangeEditInitResult {
    @SerializedName("CanChangeDays")
    var canChangeDays: Int = 0
    @SerializedName("CanChangeStation")
    var canChangeStation: Boolean = false
    @SerializedName("CanManualChangeChooseMultPassenger")
    var canManualChangeChooseMultPassenger: Boolean = false
    @SerializedName("CanMyselfTicketChangeChooseMultPassenger")
    var canMyselfTicketChangeChooseMultPassenger: Boolean = false
    @SerializedName("CanNormalChangeChooseMultPassenger")
    var canNormalChangeChooseMultPassenger: Boolean = false
    @SerializedName("CannotChooseMultPassengerDesc")
    var cannotChooseMultPassengerDesc: String? = null
    @SerializedName("IsDisplayManualChange")
    var isDisplayManualChange: Boolean = false
    @SerializedName("IsDisplayMyselfTicketChange")
    var isDisplayMyselfTicketChange: Boolean = false
    @SerializedName("IsDisplayNormalChange")
    var isDisplayNormalChange: Boolean = false
    @SerializedName("IsMyselfTicketChangeBindOfficialUser")
    var isMyselfTicketChangeBindOfficialUser: Boolean = false
    @SerializedName("ManualChangeTip")
    var manualChangeTip: String? = null
    @SerializedName("MyselfTicketChangeTip")
    var myselfTicketChangeTip: String? = null
    @SerializedName("NoChangeChannelDesc")
    var noChangeChannelDesc: String? = null
    @SerializedName("Passengers")
    var passengers: List<TrainOperatePsgEntity>? = null
    @SerializedName("RouteInfo")
    var routeInfo: TrainOperateRouteInfoEntity? = null

    // Shallow copy: references are shared with the new instance
    fun copy(): TrainOperateChangeEditInitResult {
        // Every field is assigned here, including canChangeDays and canChangeStation; a field left
        // out of this list would silently keep its default in the copy.
        val result = TrainOperateChangeEditInitResult()
        // The same list holds the same passenger objects, so toggling isSelect on a passenger
        // reached through the copy also changes it in the source.
        result.passengers = passengers
        result.routeInfo = routeInfo
        result.canChangeStation = canChangeStation
        result.canChangeDays = canChangeDays
        result.cannotChooseMultPassengerDesc = cannotChooseMultPassengerDesc
        result.noChangeChannelDesc = noChangeChannelDesc
        result.isDisplayManualChange = isDisplayManualChange
        result.canManualChangeChooseMultPassenger = canManualChangeChooseMultPassenger
        result.manualChangeTip = manualChangeTip
        result.isDisplayMyselfTicketChange = isDisplayMyselfTicketChange
        result.canMyselfTicketChangeChooseMultPassenger = canMyselfTicketChangeChooseMultPassenger
        result.myselfTicketChangeTip = myselfTicketChangeTip
        result.isMyselfTicketChangeBindOfficialUser = isMyselfTicketChangeBindOfficialUser
        result.isDisplayNormalChange = isDisplayNormalChange
        result.canNormalChangeChooseMultPassenger = canNormalChangeChooseMultPassenger
        return result
    }

    /**
     * True only when none of the three channels is displayed and noChangeChannelDesc has text; all
     * flags false with an empty description gives false, and any single display flag true gives
     * false.
     */
    val isCanChange: Boolean
        get() = !isDisplayManualChange && !isDisplayMyselfTicketChange && !isDisplayNormalChange && StringUtils.hasText(
            noChangeChannelDesc
        )
}
