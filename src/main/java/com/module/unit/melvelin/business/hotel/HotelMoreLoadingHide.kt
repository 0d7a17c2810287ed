/*
 * Hides the more-loading view. As a suspend function, it must be called from a coroutine.
 */
package com.module.unit.melvelin.business.hotel

import android.view.View

internal class HotelMoreLoadingHide(private val activity: HotelQueryDetailsNewActivity) {
    suspend fun run() {

        activity.binding.llMoreLoading.visibility = View.GONE
    }
}
