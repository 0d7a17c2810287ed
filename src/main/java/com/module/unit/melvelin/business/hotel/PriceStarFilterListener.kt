/*
 * Receives the result of the price and star filter dialog and passes it to the query page.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity

/**
 * 价格星级过滤弹窗返回 - listener
 */
class PriceStarFilterListener(private val activity: HotelQueryNewActivity) : (Boolean, HotelFilterPriceStarEntity?) -> Unit {

    // 执行
    override fun invoke(isIntl: Boolean, entity: HotelFilterPriceStarEntity?) {
        // Forwards the dialog's isIntl, not the activity's own flag, and a null entity is passed
        // through as is.
        activity.setFilterPriceStar(isIntl, entity)
    }

}
