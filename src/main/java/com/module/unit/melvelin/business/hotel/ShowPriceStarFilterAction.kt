/*
 * Opens the price and star filter dialog with the page's current filter. The result comes back
 * through PriceStarFilterListener.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity

import com.module.unit.melvelin.dialog.hotel.HotelStarPriceFilterDialog

/**
 * 显示价格星级过滤弹窗
 */
class ShowPriceStarFilterAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException if context2 is not an Activity.
        HotelStarPriceFilterDialog(activity.context2 as Activity, PriceStarFilterListener(activity))
            .setIntl(activity.isIntl)
            .build(activity.priceStarFilter)
    }

}
