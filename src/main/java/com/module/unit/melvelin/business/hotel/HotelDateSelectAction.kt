/*
 * Opens hotel date selection, but does nothing while the more-loading view is visible.
 */
package com.module.unit.melvelin.business.hotel

import android.view.View

internal class HotelDateSelectAction(private val activity: HotelQueryDetailsNewActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.binding.llMoreLoading.visibility != View.VISIBLE) {
            activity.chooseHotelDate()
        }
    }
}
