/*
 * Opens the order list filtered by the query page's businessType.
 */
package com.module.unit.melvelin.business.hotel

import com.base.hs.configlayer.arouter.OrderCenter

/**
 * 打开酒店订单列表
 */
class OpenOrderListAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // The list is chosen only through businessType.
        OrderCenter.HSU.toOrderList(activity.businessType)
    }

}
