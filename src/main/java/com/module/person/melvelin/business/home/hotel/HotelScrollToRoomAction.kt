/*
 * Smoothly scrolls the hotel list so that position 1 sits 250dp below the top, with the dp value
 * converted to pixels.
 */
package com.module.person.melvelin.business.home.hotel

import com.custom.util.SizeUtils

/**
 * show: 列表平滑滚动至位置 1，距顶部 250dp
 */
internal class HotelScrollToRoomAction(
    private val activity: HotelQueryDetailsPActy
) : () -> Unit {
    override fun invoke() {
        activity.binding.exHotelView.smoothScrollToPositionFromTop(1, SizeUtils.dp2px(250f))
    }
}
