/*
 * Opens the order list with the fixed code -13 when invoked.
 */
package com.module.unit.melvelin.business.flight

import com.base.hs.configlayer.arouter.OrderCenter

/**
 * 订单列表
 */
internal object AllOrderListAction : Function0<Unit> {

	override operator fun invoke() {
		OrderCenter.HSU.toOrderList(-13)
	}
}
