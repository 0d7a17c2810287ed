/*
 * Shows a room's photos full-screen in a banner, along with the room name and a position counter
 * such as "2/5". The image list and room name come in through the constructor, and build applies
 * the layout and shows the dialog. initData sets the banner adapter and updates the counter as
 * pages are selected. The title bar's right button dismisses the dialog.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.base.app.core.util.banner.HotelImgBannerAdapter
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import app.util.StringUtils

class RoomImageDialog(context: Activity, private var imgList: List<String>, private val roomName: String) :
    BaseDialog(context, com.lib.app.core.R.style.DialogFullTheme) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar)
    private val banner by bindView<Banner<String, HotelImgBannerAdapter>>(R.id.banner)
    private val roomNameView by bindView<TextView>(R.id.tv_room_name)
    private val dotView by bindView<TextView>(R.id.tv_dot)

    companion object {


        fun onCloseClick(dialog: RoomImageDialog, v: View) {
            dialog.dismiss()
        }
    }

    fun build() {
        setContentView(R.layout.u_dialog_hotel_room_img)
        show()
    }

    override fun initView() {
        // The close listener is attached in initView, while initEvent is left empty.
        topBar.setRightClickListener { v -> onCloseClick(this, v) }

    }

    override fun initData() {
        roomNameView.text = roomName
        // The counter starts on the first image before any page-selected callback arrives.
        dotView.text = StringUtils.concatNonEmpty("1/" + imgList.size)
        banner.setAdapter(HotelImgBannerAdapter(imgList))
        // Only onPageSelected acts; the scroll callbacks are left empty, so the counter changes
        // once per settled page rather than during drags.
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (imgList.size > 0) {
                    // position is zero-based, so it is shifted by one: the third of five images gives
                    // "3/5".
                    dotView.text = StringUtils.concatNonEmpty("${position + 1}/${imgList.size}")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun initEvent() {
    }
}
