/*
 * Sets the more-price success text to GONE, which takes it out of the layout rather than only
 * hiding it.
 */
package com.module.person.melvelin.business.home.hotel

import android.view.View

/**
 * show: 隐藏更多价格成功提示
 */
internal class HotelMorePriceSuccessHide(private val activity: HotelQueryDetailsPActy) {
    fun hide() {
        activity.binding.morePriceSuccessText.visibility = View.GONE
    }
}
