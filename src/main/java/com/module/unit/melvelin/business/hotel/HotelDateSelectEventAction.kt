/*
 * Uses the same guard as the date select action: it calls the activity's date chooser only when
 * the more-loading view isn't visible.
 */
package com.module.unit.melvelin.business.hotel

import android.view.View

internal class HotelDateSelectEventAction(private val activity: HotelQueryDetailsNewActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.binding.llMoreLoading.visibility != View.VISIBLE) {
            activity.chooseHotelDate()
        }
    }
}
