/*
 * Hides the more-price-success view. As a suspend function, it must be called from a coroutine.
 */
package com.module.unit.melvelin.business.hotel

import android.view.View

internal class HotelMorePriceSuccessHide(private val activity: HotelQueryDetailsNewActivity) {
    suspend fun run() {
        activity.binding.tvMorePriceSuccess.visibility = View.GONE
    }
}
