/*
 * Sets the more-loading layout to GONE, which lets the date actions open the picker again.
 */
package com.module.person.melvelin.business.home.hotel

import android.view.View

/**
 * show: 隐藏加载
 */
internal class HotelMoreLoadingHide(private val activity: HotelQueryDetailsPActy) {
    fun hide() {
        activity.binding.moreLoadingLayout.visibility = View.GONE
    }
}
