package com.module.unit.melvelin.business.hotel

import com.module.unit.melvelin.arouter.URouterCenter

object OpenHotelVipAction : () -> Unit {

    /**
     * Stateless singleton that opens the hotel VIP page through URouterCenter with the fixed
     * argument 1.
     */
    override fun invoke() {
        URouterCenter.toHotelVip(1)
    }

}
