/*
 * Full-screen dialog that pages through a room's images in a banner, with the room name and a
 * current/total counter. Images and name come in through the constructor, and build sets the
 * layout and shows the dialog. initData fills the views and keeps the counter in step with the
 * selected page.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.widget.TextView
import com.base.app.core.util.banner.HotelImgBannerAdapter
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

class HotelRoomImgDialog(context: Activity, private var imgList: List<String>, private val roomName: String) :
    BaseDialog(context, com.lib.app.core.R.style.DialogFullTheme) {
    private val topBar: HsTitleBar by bindView(R.id.top_bar)
    private val mBanner: Banner<String, HotelImgBannerAdapter> by bindView(R.id.banner)
    private val tvRoomName: TextView by bindView(R.id.tv_room_name)
    private val tvDot: TextView by bindView(R.id.tv_dot)

    fun build() {
        setContentView(R.layout.u_dialog_hotel_room_img)
        show()
    }

    override fun initView() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initEvent() {}

    override fun initData() {
        tvRoomName.text = roomName
        // Shows the first page's number before any page change has been reported.
        tvDot.text = StrJavaUtil.appendTo("1/".plus(imgList.size))
        mBanner.setAdapter(HotelImgBannerAdapter(imgList))
        mBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Positions are zero-based, so index 2 of 5 images reads 3/5. The size check leaves
            // the counter unchanged for an empty list.
            override fun onPageSelected(position: Int) {
                if (imgList.size > 0)
                    tvDot.text = StrJavaUtil.appendTo("${position + 1}/".plus(imgList.size))
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
    }


}
