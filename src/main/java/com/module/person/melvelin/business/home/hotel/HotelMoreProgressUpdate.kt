/*
 * Writes a progress value fixed at construction into the more-loading progress bar, so each
 * instance applies one value.
 */
package com.module.person.melvelin.business.home.hotel

/**
 * show: 更新加载进度
 */
internal class HotelMoreProgressUpdate(
    private val activity: HotelQueryDetailsPActy,
    private val progressed: Int
) {
    fun update() {
        activity.binding.moreLoadingProgress.progress = progressed
    }
}
