/*
 * Keeps a page counter text in step with the image banner. Each page selection writes the 1-based
 * position over the image count, and scroll callbacks do nothing.
 */
package com.module.person.melvelin.business.home.hotel

import android.widget.TextView

import com.custom.util.StrUtil
import com.youth.banner.listener.OnPageChangeListener

/**
 * show: 酒店图片 页码监听
 */
class HotelImgPageChangeListener(
    private val hotelImgList: List<String>,
    private val tvHotelImgCount: TextView
) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // With an empty list the text stays as it was. Otherwise position 2 with 5 images shows
        // 3/5.
        if (hotelImgList.isNotEmpty()) {
            tvHotelImgCount.text = StrUtil.appendTo("${position + 1}/${hotelImgList.size}")
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
