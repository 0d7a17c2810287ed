/*
 * Shows a room's photos as a full-screen swipeable banner with the room name and a page counter.
 * The image list and the room name come in through the constructor, and build only inflates the
 * layout and shows the dialog. initData fills in the name, sets the banner adapter and keeps the
 * counter in step with the selected page. initView wires the title bar's right action to dismiss.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.widget.TextView
import com.base.app.core.util.banner.HotelImgBannerAdapter
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * 酒店房型图片弹窗
 */
class HotelRoomImgDialog(
    context: Activity,
    private var imgList: MutableList<String>,
    private val roomName: String
) :
    BaseDialog(context, com.lib.app.core.R.style.DialogFullTheme) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar)
    private val mBanner: Banner<String, HotelImgBannerAdapter> by bindView(R.id.banner)
    private val tvRoomName: TextView by bindView(R.id.tv_room_name)
    private val tvDot: TextView by bindView(R.id.tv_dot)

    fun build() {
        setContentView(R.layout.p_dialog_hotel_room_img)
        show()
    }

    override fun initView() {
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        tvRoomName.text = roomName
        // The counter starts at the first page, e.g. "1/5" for five images, and an empty list
        // reads "1/0".
        tvDot.text = StrJavaUtil.appendTo("1/" + imgList.size)
        mBanner.setAdapter(HotelImgBannerAdapter(imgList))
        mBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                if (imgList.size > 0) {
                    // Positions are zero-based, so selecting position 2 of five images shows
                    // "3/5".
                    tvDot.text = StrJavaUtil.appendTo("${position + 1}/" + imgList.size)
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun initEvent() {

    }
}
