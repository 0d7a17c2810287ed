/*
 * Opens the check-in and check-out date picker unless the more-loading layout is visible, the same
 * check the header date tap uses.
 */
package com.module.person.melvelin.business.home.hotel

import android.view.View

/**
 * show: 入住退房日期
 */
internal class HotelInitDateAction(private val activity: HotelQueryDetailsPActy) : () -> Unit {
    override fun invoke() {
        if (activity.binding.moreLoadingLayout.visibility != View.VISIBLE) {
            activity.showDatePicker()
        }
    }

}
