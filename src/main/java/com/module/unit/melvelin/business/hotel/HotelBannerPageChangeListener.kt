/*
 * Keeps an image counter label in step with a banner by rewriting it whenever a page is selected.
 */
package com.module.unit.melvelin.business.hotel

import android.widget.TextView

import com.custom.util.StrUtil
import com.youth.banner.listener.OnPageChangeListener

internal class HotelBannerPageChangeListener(
        private val hotelImgList: List<String>,
        private val tvHotelImgCount: TextView
) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        if (hotelImgList.size > 0) {
            // The position is zero-based, so selecting position 2 with 5 images shows 3/5. An
            // empty list leaves the text unchanged.
            tvHotelImgCount.text = StrUtil.appendTo((position + 1).toString() + "/" + hotelImgList.size)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
