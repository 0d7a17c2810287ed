/*
 * Resets the price and star filter by passing a new entity built only from the current isIntl
 * flag.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity

/**
 * 操作: 重置 - 清除筛选星级 & 价格
 */
class SetFilterPriceStarAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // A new instance is built on every reset.
        activity.setFilterPriceStar(activity.isIntl, HotelFilterPriceStarEntity(activity.isIntl))
    }

}
