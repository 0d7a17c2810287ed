/*
 * Shows a hotel room's images in a full-screen dialog as a swipeable banner, with the room name
 * and a "current/total" page counter. build() sets the layout and shows the dialog. initView wires
 * the close button, and initData fills the name, the counter, the adapter and a page listener that
 * keeps the counter in step.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.util.StringUtils
import com.base.app.core.util.banner.HotelImgBannerAdapter
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

class HotelRoomImageDialog(context: Activity, imgList: List<String>, private val roomName: String) :
    BaseDialog(context, LibR.style.DialogFullTheme) {

    private var imageList: List<String> = imgList

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar)
    private val banner by bindView<Banner<*, HotelImgBannerAdapter>>(R.id.banner)
    private val roomNameView by bindView<TextView>(R.id.tv_room_name)
    val pageIndicator by bindView<TextView>(R.id.tv_dot)

    fun build() {
        setContentView(R.layout.p_dialog_hotel_room_img)

        show()
    }

    override fun initView() {


        topBar.setRightClickListener { onRightClick(it) }
    }

    override fun initData() {
        roomNameView.text = roomName
        // The counter starts at the first page; for example, 5 images give "1/5".
        pageIndicator.text = StringUtils.concatNonEmpty("1/" + imageList.size)

        banner.setAdapter(HotelImgBannerAdapter(imageList))

        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // position starts at zero, so it is shifted by one; with 5 images, position 2 shows
            // "3/5". An empty list leaves the initial text as it is.
            override fun onPageSelected(position: Int) {
                if (imageList.size > 0) {
                    pageIndicator.text = StringUtils.concatNonEmpty("${position + 1}/" + imageList.size)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun initEvent() {

    }

    private fun onRightClick(view: View) {
        dismiss()
    }

}
