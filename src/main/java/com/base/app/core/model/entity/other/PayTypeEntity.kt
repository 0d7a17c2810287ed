package com.base.app.core.model.entity.other

import app.util.StringUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PayTypeEntity(var PayType: Int, var PayTypeName: String?) : Serializable {
    var PayTypeDesc: String? = null
    var PayTip: String? = null
    @SerializedName("IsChecked")
    var isChecked = false

    /**
     * 是否需要审批
     */
    var IsNeedVetting = false

    /**
     * 是否需要密码
     */
    var IsNeedReservationPassword = false

    /**
     * 是否可预订
     */
    var CanBook = false

    /**
     * 密码显示页上的金额
     */
    var ReservationPasswordDisplayAmount = 0.0

    /**
     * 是否展示原因
     */
    var IsDisplayReasonCodeInfo = false

    /**
     * 是否为"其他"
     */
    var isOther = false

    var VettingFlag = 0
    var position = 0
    var reason: String? = null
    /**
     * Adds the "其他:" prefix only when reason codes are shown, this is the "other" option, and
     * reason is non-empty. Otherwise returns reason unchanged, possibly null.
     */
    val reasonCodeStr: String?
        get() = if (IsDisplayReasonCodeInfo && isOther && StringUtils.isNotEmpty(reason)) "其他:" + reason else reason

    /**
     * PayType 0 with no name.
     */
    constructor() : this(0, null)
}
