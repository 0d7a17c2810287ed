package com.module.unit.melvelin.business.hotel

import com.base.hs.configlayer.arouter.ARouterCenter

/**
 * Stateless object; toHotelVip always receives the fixed argument 1.
 */
object OpenHotelVipAction : () -> Unit {

    override fun invoke() {
        ARouterCenter.HSU.toHotelVip(1)
    }

}
