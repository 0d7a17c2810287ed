/*
 * Sets the more-loading progress bar to the value given at construction.
 */
package com.module.unit.melvelin.business.hotel

internal class HotelMoreProgressUpdate(private val activity: HotelQueryDetailsNewActivity, private val i: Int) {
    suspend fun run() {

        activity.binding.pbMoreLoading.setProgress(i)
    }
}
