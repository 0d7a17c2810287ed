/*
 * Opens the order list with type 6 when an international flight query is needed, otherwise type 1.
 */
package com.module.unit.melvelin.business.flight

import com.base.hs.configlayer.arouter.OrderCenter

/**
 * 订单列表
 */
internal class OrderListAction(private val activity: FlightQueryActivity) : Function0<Unit> {

	override operator fun invoke() {
		OrderCenter.HSU.toOrderList(if (activity.isNeedQueryIntlFlight()) 6 else 1)
	}
}
