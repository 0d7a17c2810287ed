/*
 * Opens the order list for the activity's business type, read when clicked rather than when built.
 */
package com.module.unit.melvelin.business.flight

import com.base.hs.configlayer.arouter.OrderCenter

/** 跳订单列表。 */
internal class ToOrderListAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        OrderCenter.HSU.toOrderList(activity.businessType)
    }
}
