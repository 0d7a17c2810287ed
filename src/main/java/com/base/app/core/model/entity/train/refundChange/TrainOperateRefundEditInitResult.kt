/*
 * Holds the setup data for a train refund, read by Gson from the keys named in each
 * SerializedName. It has the same shape as the change result, but without day or station limits.
 * The manual, myself-ticket and normal refund channels each have a display flag and a
 * multi-passenger flag, with tips for the first two. copy duplicates the flags and texts while
 * sharing the passenger list and route. isNotCanRefund combines the display flags with
 * noRefundChannelDesc to mark the case where no refund channel is offered.
 */
package com.base.app.core.model.entity.train.refundChange

import com.custom.util.StringUtils
import com.google.gson.annotations.SerializedName

class TrainOperateRefundEditInitResult {
    @SerializedName("CanManualRefundChooseMultPassenger")
    var canManualRefundChooseMultPassenger: Boolean = false
    @SerializedName("CanMyselfTicketRefundChooseMultPassenger")
    var canMyselfTicketRefundChooseMultPassenger: Boolean = false
    @SerializedName("CanNormalRefundChooseMultPassenger")
    var canNormalRefundChooseMultPassenger: Boolean = false
    @SerializedName("CannotChooseMultPassengerDesc")
    var cannotChooseMultPassengerDesc: String? = null
    @SerializedName("IsDisplayManualRefund")
    var isDisplayManualRefund: Boolean = false
    @SerializedName("IsDisplayMyselfTicketRefund")
    var isDisplayMyselfTicketRefund: Boolean = false
    @SerializedName("IsDisplayNormalRefund")
    var isDisplayNormalRefund: Boolean = false
    @SerializedName("IsMyselfTicketRefundBindOfficialUser")
    var isMyselfTicketRefundBindOfficialUser: Boolean = false
    @SerializedName("ManualRefundTip")
    var manualRefundTip: String? = null
    @SerializedName("MyselfTicketRefundTip")
    var myselfTicketRefundTip: String? = null
    /**
     * Only counts toward isNotCanRefund when it has text, so an absent or empty value never marks
     * the refund as blocked.
     */
    @SerializedName("NoRefundChannelDesc")
    var noRefundChannelDesc: String? = null
    @SerializedName("Passengers")
    var passengers: List<TrainOperatePsgEntity>? = null
    @SerializedName("RouteInfo")
    var routeInfo: TrainOperateRouteInfoEntity? = null

    // Shallow copy: references are shared with the new instance
    fun copy(): TrainOperateRefundEditInitResult {
        // Every field is assigned by hand; a new field must be added here or the copy keeps its
        // default.
        val result = TrainOperateRefundEditInitResult()
        // The list and its passenger objects are shared, so selection changes made through the
        // copy show in the source too.
        result.passengers = passengers
        result.routeInfo = routeInfo
        result.cannotChooseMultPassengerDesc = cannotChooseMultPassengerDesc
        result.noRefundChannelDesc = noRefundChannelDesc
        result.isDisplayManualRefund = isDisplayManualRefund
        result.canManualRefundChooseMultPassenger = canManualRefundChooseMultPassenger
        result.manualRefundTip = manualRefundTip
        result.isDisplayMyselfTicketRefund = isDisplayMyselfTicketRefund
        result.canMyselfTicketRefundChooseMultPassenger = canMyselfTicketRefundChooseMultPassenger
        result.myselfTicketRefundTip = myselfTicketRefundTip
        result.isMyselfTicketRefundBindOfficialUser = isMyselfTicketRefundBindOfficialUser
        result.isDisplayNormalRefund = isDisplayNormalRefund
        result.canNormalRefundChooseMultPassenger = canNormalRefundChooseMultPassenger
        return result
    }

    /**
     * True only when no refund channel is displayed and noRefundChannelDesc has text. A blank
     * description yields false even when nothing is displayed.
     */
    val isNotCanRefund: Boolean
        get() = !isDisplayManualRefund && !isDisplayMyselfTicketRefund && !isDisplayNormalRefund && StringUtils.hasText(
            noRefundChannelDesc
        )
}
