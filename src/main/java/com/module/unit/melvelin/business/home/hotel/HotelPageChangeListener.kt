/*
 * Keeps a banner's "current/total" counter text in step with the selected page; for example,
 * position 2 of 5 images shows "3/5".
 */
package com.module.unit.melvelin.business.home.hotel

import android.widget.TextView
import app.util.StringUtils
import com.youth.banner.listener.OnPageChangeListener

/**
 * 轮播图页码变化监听器，用于显示“当前页/总页数”文本
 */
class HotelPageChangeListener(
    private val mImgList: List<String>,
    private val mImgCountView: TextView
) : OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // An empty image list leaves the counter text as it was.
        if (mImgList.size > 0) {
            mImgCountView.text = StringUtils.concatNonEmpty("${position + 1}/${mImgList.size}")
        }
    }
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(pos: Int, offset: Float, off: Int) {}
}
