/*
 * Shows a room's photos full screen in a swipeable banner, with the room name and a
 * "current/total" page counter. build sets the layout and shows the dialog. initData fills the
 * banner and keeps the counter in step with the selected page.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.widget.TextView

import com.base.app.core.util.banner.HotelImgBannerAdapter as ImgBannerAdapter
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

class HotelRoomImgDialog(context: Activity, private var imgList: List<String>, private val roomName: String) : BaseDialog(context, com.lib.app.core.R.style.DialogFullTheme) {

    private val topBar: HsTitleBar by bindView(this, R.id.top_bar)
    private val mBanner: Banner<String, ImgBannerAdapter> by bindView(this, R.id.banner)

    private val tvRoomName: TextView by bindView(this, R.id.tv_room_name)
    private val tvDot: TextView by bindView(this, R.id.tv_dot)

    fun build() {
        setContentView(R.layout.dialog_hotel_room_img)
        show()
    }

    override fun initView() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        tvRoomName.text = roomName
        // The counter starts at the first page, e.g. "1/5" for five images.
        tvDot.text = StrUtil.appendTo("1/${imgList.size}")
        mBanner.setAdapter(ImgBannerAdapter(imgList))
        mBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // position is zero-based, so it is shown plus one: selecting the third of five images
            // reads "3/5".
            override fun onPageSelected(position: Int) {
                if (imgList.size > 0)
                    tvDot.text = StrUtil.appendTo("${position + 1}/${imgList.size}")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initEvent() {
    }
}
