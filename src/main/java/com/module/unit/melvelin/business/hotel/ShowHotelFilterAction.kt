/*
 * Action that shows the hotel filter bar.
 */
package com.module.unit.melvelin.business.hotel

/**
 * 显示酒店筛选栏
 */
class ShowHotelFilterAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // Passing true shows the bar.
        activity.showHotelFilter(true)
    }

}
