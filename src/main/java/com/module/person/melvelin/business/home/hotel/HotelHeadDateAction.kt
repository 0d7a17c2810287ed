/*
 * Opens the date picker when the header date is tapped, unless the more-loading layout is visible.
 */
package com.module.person.melvelin.business.home.hotel

import android.view.View

/**
 * show: 点击日期
 */
internal class HotelHeadDateAction(
    private val activity: HotelQueryDetailsPActy
) : () -> Unit {
    override fun invoke() {
        // GONE or INVISIBLE both let the picker open.
        if (activity.binding.moreLoadingLayout.visibility != View.VISIBLE) {
            activity.showDatePicker()
        }
    }
}
