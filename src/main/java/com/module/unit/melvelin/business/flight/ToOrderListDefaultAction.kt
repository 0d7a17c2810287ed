/*
 * Stateless singleton that opens the order list for the fixed business type -13.
 */
package com.module.unit.melvelin.business.flight

import com.base.hs.configlayer.arouter.OrderCenter

/** 跳订单列表（业务类型 -13）。 */
internal object ToOrderListDefaultAction : () -> Unit {
    override fun invoke() {
        OrderCenter.HSU.toOrderList(-13)
    }
}
