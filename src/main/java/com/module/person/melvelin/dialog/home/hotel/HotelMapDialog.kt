/*
 * Shows a hotel's name and address above a web page map, with a button that hands the hotel's
 * location to a map navigation helper. showHotel stores the hotel, sets the layout and shows the
 * dialog. initData then builds a query from the coordinates and name and appends it to the map URL
 * chosen by the overseas flag. Non-overseas maps also get key, security code and source values
 * from WebMapKeyInfo. Dismissing destroys the web view after the dialog closes.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.hs.net.ApiHost
import com.custom.util.StringUtils as UrlUtils
import com.custom.widget.webview.XWebView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.entity.WebMapKeyInfo
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import android.webkit.WebView
import app.util.StringUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as CoreR

/**
 * Des: 酒店地图弹窗
 */
class HotelMapDialog(activity: Activity, private val overseas: Boolean) : BaseDialog(activity, true) {

    val backContainer by bindView<RelativeLayout>(this, R.id.rl_back)
    val webView by bindView<XWebView>(this, R.id.webview)
    val nameView by bindView<TextView>(this, R.id.tv_hotel_name_ch)
    val addressView by bindView<TextView>(this, R.id.tv_hotel_address)
    val goHotelView by bindView<TextView>(this, R.id.tv_go_hotel)
    var hotelInfo: HotelInfoNewEntity? = null

    override fun setAnimation(): Int {
        return CoreR.style.animation_popup_right
    }

    override fun dismiss() {
        super.dismiss()
        webView.destroy()
    }

    override fun initData() {
        // The English name is used only when the app is in English and that name is non-empty;
        // otherwise it falls back to the Chinese name, which may be null.
        val name = if (SettingsStore.isEnglish() && StringUtils.isNotEmpty(hotelInfo?.getEnName())) hotelInfo?.getEnName() else hotelInfo?.getChName()
        nameView.setText(name)
        addressView.setText(hotelInfo?.getAddress())

        // LinkedHashMap keeps insertion order, so the query lists latitude and longitude first,
        // then the other keys in the order they are added.
        val data = LinkedHashMap<String, Any?>()
        data["latitude"] = hotelInfo?.getLatitude()
        data["longitude"] = hotelInfo?.getLongitude()
        if (overseas){
            data["name"] = name
        }else{
            val mapInfo = WebMapKeyInfo()
            data["key"] = mapInfo.getKey()
            data["securityJsCode"] = mapInfo.getSecurityJsCode()
            data["mapSource"] = mapInfo.getMapSource()
            data["name"] = name
        }
        webView.loadUrl(StringUtils.concatNonEmpty(ApiHost.buildHotelMapURL(overseas), "?", UrlUtils.buildQueryString(data)))
        webView.setPageFinishedListener { view: WebView, url: String? ->
            LogUtils.logInfo("地图加载成功=$url")
        }
    }

    override fun initEvent() {
        backContainer.setOnClickListener(View.OnClickListener { dismiss() })
        goHotelView.setVisibility(if (hotelInfo != null) View.VISIBLE else View.GONE)
        goHotelView.setOnClickListener(View.OnClickListener {
            // The button is hidden when hotelInfo is null, but the click still returns early in
            // that case; navigation always passes the Chinese name, whatever the app language.
            val hotel = hotelInfo ?: return@OnClickListener
            AndroidUtils.navigateWithMap(getActivity(), hotel.getChName(), hotel.getLatLng())
        })
        webView.setBackgroundColor(ContextCompat.getColor(context, WidgetR.color.color_bg_gray))
    }

    fun showHotel(hotel: HotelInfoNewEntity?) {
        hotelInfo = hotel
        setContentView(R.layout.p_dialog_hotel_map)
        show()
    }
}
