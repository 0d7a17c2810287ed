/*
 * Holds a user's pending counts and amounts, copies them, and turns one of them into a badge value
 * chosen by a menu item's type code.
 */
package com.base.app.core.model.entity

import com.base.app.core.R
import com.base.app.core.model.entity.menu.OrderMenuItemEntity
import com.custom.util.StringUtils
import com.custom.util.UiUtils

class MineCountInfoEntity {

    /**
     * 待审批
     */
    var MyVettingCount = 0

    /**
     * 出差申请
     */
    var TravelApplicationFormCount = 0

    /**
     * 报销待审批的
     */
    var VoucherCount = 0

    /**
     * 借款待审批的
     */
    var LXDCount = 0.0

    /**
     * 备用金待审批的
     */
    var FLDCount = 0.0

    /**
     * Builds a separate instance and copies all five counters into it one field at a time.
     */
    fun copy(): MineCountInfoEntity {
        val result = MineCountInfoEntity()
        result.MyVettingCount = MyVettingCount
        result.TravelApplicationFormCount = TravelApplicationFormCount
        result.LXDCount = LXDCount
        result.FLDCount = FLDCount
        result.VoucherCount = VoucherCount
        return result
    }

    /** The badge count of an older quick-operation item: the same counters as buildCountItem, amounts cut to whole units. */
    fun getCountItem(item: com.base.app.core.model.entity.OrderMenuItemEntity): Int = when (item.type) {
        -2 -> MyVettingCount
        -1 -> TravelApplicationFormCount
        -4 -> VoucherCount
        -3 -> LXDCount.toInt()
        -11 -> FLDCount.toInt()
        else -> 0
    }

    /**
     * Maps the same type codes as getCountItem but keeps fractional amounts and returns text; a
     * count of zero or below, or an unknown type, gives an empty string.
     */
    fun buildCountItem(item: OrderMenuItemEntity): String {
        val count: Double = when (item.type) {

            -2 -> MyVettingCount.toDouble()
            -1 -> TravelApplicationFormCount.toDouble()
            -4 -> VoucherCount.toDouble()
            -3 -> LXDCount
            -11 -> FLDCount

            else -> 0.0
        }

        // Amount-based items (-3, -11) get a unit suffix
        if ((item.type == -3 || item.type == -11) && count > 0) {
            // For example, type -3 with LXDCount 1234.5 gives the thousands-formatted amount
            // followed by the Unit_1 string.
            return "${StringUtils.formatWithThousands(count)}${UiUtils.getStringOrEmpty(R.string.Unit_1)}"
        }
        if (count > 0) {
            return StringUtils.formatWithThousands(count)
        }
        return ""
    }

}
