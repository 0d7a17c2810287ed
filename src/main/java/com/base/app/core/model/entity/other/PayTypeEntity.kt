/*
 * Describes one payment type for a booking: whether it needs approval or a reservation password,
 * whether it can book, and the reason text shown with it.
 */
package com.base.app.core.model.entity.other

import app.util.StringUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PayTypeEntity(@SerializedName("PayType") var payType: Int, @SerializedName("PayTypeName") var payTypeName: String?) : Serializable {
    @SerializedName("PayTypeDesc")
    var payTypeDesc: String? = null
    @SerializedName("PayTip")
    var payTip: String? = null
    @SerializedName("IsChecked")
    var isChecked = false

    /**
     * 是否需要审批
     */
    @SerializedName("IsNeedVetting")
    var isNeedVetting = false

    /**
     * 是否需要密码
     */
    @SerializedName("IsNeedReservationPassword")
    var isNeedReservationPassword = false

    /**
     * 是否可预订
     */
    @SerializedName("CanBook")
    var canBook = false

    /**
     * 密码显示页上的金额
     */
    @SerializedName("ReservationPasswordDisplayAmount")
    var reservationPasswordDisplayAmount = 0.0

    /**
     * 是否展示原因
     */
    @SerializedName("IsDisplayReasonCodeInfo")
    var isDisplayReasonCodeInfo = false

    /**
     * 是否为"其他"
     */
    var isOther = false

    @SerializedName("VettingFlag")
    var vettingFlag = 0
    var position = 0
    var reason: String? = null
    /**
     * Adds the 其他: prefix only when reason display is on, isOther is set and
     * StringUtils.isNotEmpty(reason) holds, so reason late gives 其他:late; otherwise reason is
     * returned as is, possibly null.
     */
    val reasonCodeStr: String?
        get() = if (isDisplayReasonCodeInfo && isOther && StringUtils.isNotEmpty(reason)) "其他:" + reason else reason

    /**
     * Gives Gson a no-argument constructor, with payType 0 and payTypeName null.
     */
    constructor() : this(0, null)
}
