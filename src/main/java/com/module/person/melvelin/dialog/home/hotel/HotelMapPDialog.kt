/*
 * Shows a hotel's location on a web map page inside a dialog, with the hotel name, the address and
 * a button that hands off to an external navigation app. build stores the hotel entity, inflates
 * the layout and shows the dialog. initEvent binds the back and navigation clicks and shows the
 * navigation button only when a hotel is set. initData picks the display name, builds the query
 * parameters and loads the page from ApiHost.buildHotelMapURL. The isIntl constructor flag chooses
 * both the base URL and which parameters are sent, and dismiss also destroys the web view.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.hs.net.ApiHost
import com.custom.util.StrUtil
import com.custom.util.java.StrJavaUtil
import com.custom.widget.webview.XWebView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.entity.WebMapKeyInfo
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.module.person.melvelin.R

/**
 * 加载腾讯组件显示地图
 */
class HotelMapPDialog(activity: Activity, private val isIntl: Boolean = false) :
    BaseDialog(activity, true) {

    private var hotelInfo: HotelInfoNewEntity? = null
    private val rlBack: RelativeLayout by bindView(R.id.rl_back)
    private val webView: XWebView by bindView(R.id.webview)
    private val tvHotelName: TextView by bindView(R.id.tv_hotel_name_ch)
    private val tvHotelAddress: TextView by bindView(R.id.tv_hotel_address)
    private val tvGoHotel: TextView by bindView(R.id.tv_go_hotel)

    fun build(hotelInfo: HotelInfoNewEntity?) {
        this.hotelInfo = hotelInfo
        setContentView(R.layout.p_dialog_hotel_map)
        show()
    }

    override fun initEvent() {
        rlBack.setOnClickListener {
            dismiss()
        }
        //是否显示到店导航
        tvGoHotel.visibility = if (hotelInfo != null) View.VISIBLE else View.GONE
        tvGoHotel.setOnClickListener {
            hotelInfo?.let {
                // Navigation always uses chName and latLng, whatever the display language is.
                AppUtils.openMapToGuide(getActivity(), it.chName, it.latLng)
            }
        }

        webView.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.color_bg_gray))


    }

    override fun initData() {
        //酒店显示的名称
        val hotelShowName = if (SPUtil.isLanguageEN() && StrJavaUtil.isNotEmpty(hotelInfo?.enName)) {
            // The English name is used only when the app language is English and enName is
            // non-empty; otherwise chName is used, and it may be null.
            hotelInfo?.enName
        } else {
            hotelInfo?.chName
        }

        //酒店名称
        tvHotelName.text = hotelShowName
        //酒店地址
        tvHotelAddress.text = hotelInfo?.address

        //地图参数
        val mapParams = mutableMapOf<String, Any?>().apply {
            put("latitude", hotelInfo?.latitude)
            put("longitude", hotelInfo?.longitude)
            // International maps get only latitude, longitude and name, while the domestic branch
            // also sends key, securityJsCode and mapSource from a new WebMapKeyInfo.
            if (isIntl) {
                put("name", hotelShowName)
            } else {
                val webMapKeyInfo = WebMapKeyInfo()
                put("key", webMapKeyInfo.key)
                put("securityJsCode", webMapKeyInfo.securityJsCode)
                put("mapSource", webMapKeyInfo.mapSource)
                put("name", hotelShowName)
            }
        }
        // The URL is the base from buildHotelMapURL, then "?", then the query string that
        // StrUtil.buildMapUrl makes from mapParams.
        webView.loadUrl(
            StrJavaUtil.appendTo(ApiHost.buildHotelMapURL(isIntl), "?", StrUtil.buildMapUrl(mapParams))
        )
        //网页加载完成
        webView.setPageFinishedListener { _, url ->
            MyLog.i("地图加载成功=$url")

        }

    }

    override fun dismiss() {
        super.dismiss()
        // The web view is destroyed after the base dismiss, which releases the loaded map page
        // along with the dialog.
        webView.destroy()
    }



    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

}
