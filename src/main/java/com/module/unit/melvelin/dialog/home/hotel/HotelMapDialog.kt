/*
 * Shows a hotel's name, address and location on a web map that slides in from the right. showMap
 * stores the hotel and shows the dialog. initData then builds a query from the coordinates and
 * name and loads it into the XWebView, using either a native-map URL or a web-map URL with key
 * fields, depending on useNativeMap. The go-to-hotel button passes the Chinese name and
 * coordinates to AndroidUtils.navigateWithMap, and every dismissal also destroys the web view.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.hs.net.ApiHost
import com.custom.util.AppGlobals
import com.custom.util.StringUtils as CustomStringUtils
import com.custom.widget.R.color
import com.custom.widget.webview.XWebView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.entity.WebMapKeyInfo
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.LocaleUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import android.webkit.WebView
import app.util.StringUtils
import java.util.LinkedHashMap

/**
 * 酒店地图
 */
class HotelMapDialog(activity: Activity, val useNativeMap: Boolean) : BaseDialog(activity, true) {
    private val backLayout by bindView<RelativeLayout>(R.id.rl_back)
    private val webView by bindView<XWebView>(R.id.webview)
    private val hotelNameView by bindView<TextView>(R.id.tv_hotel_name_ch)
    private val addressView by bindView<TextView>(R.id.tv_hotel_address)
    private val goHotelView by bindView<TextView>(R.id.tv_go_hotel)
    var hotelInfo: HotelInfoNewEntity? = null

    companion object {


        fun onBackClick(dialog: HotelMapDialog, v: View) {
            dialog.dismiss()
        }

        fun onGoHotelClick(dialog: HotelMapDialog, v: View) {
            // Does nothing when no hotel was set; in that case initEvent has already hidden this
            // button.
            dialog.hotelInfo?.let {
                AndroidUtils
                    .navigateWithMap(dialog.getActivity(), it.chName, it.latLng);
            }
        }

        private fun logMapLoaded(view: WebView, s: String?) {
            LogUtils.logInfo("地图加载成功=$s")
        }

        fun onLocaleReset(dialog: HotelMapDialog) {
            LocaleUtil.applyLocale(AppGlobals.getAppContext())
            LocaleUtil.applyLocale(dialog.context)
        }


    }


    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss on every close path, including the back button, so the web
        // view is torn down whenever the dialog goes away.
        webView.destroy()
    }

    override fun initEvent() {
        backLayout.setOnClickListener {
            onBackClick(this, it)
        }
        // The button is hidden when showMap was given no hotel.
        goHotelView.visibility = if (hotelInfo != null) View.VISIBLE else View.GONE
        goHotelView.setOnClickListener {
            onGoHotelClick(this, it)
        }
        webView.setBackgroundColor(ContextCompat.getColor(context, color.color_bg_gray))

    }

    override fun initData() {
        // The English name is used only when the app is set to English and that name is non-empty;
        // otherwise the Chinese name is used, which may be null.
        val hotelName =
            if (SettingsStore.isEnglish() && StringUtils.isNotEmpty(hotelInfo?.enName)) hotelInfo?.enName else hotelInfo?.chName

        hotelNameView.text = hotelName
        addressView.text = hotelInfo?.address
        // LinkedHashMap keeps insertion order, so the parameters appear as latitude and longitude,
        // then either name alone for the native map, or key, securityJsCode, mapSource and name
        // for the web map.
        val queryMap = LinkedHashMap<String, Any?>().apply {
            put("latitude", hotelInfo?.latitude)
            put("longitude", hotelInfo?.longitude)
            if (useNativeMap) {
                put("name", hotelName)
            } else {
                val info = WebMapKeyInfo()
                put("key", info.key)
                put("securityJsCode", info.securityJsCode)
                put("mapSource", info.mapSource)
                put("name", hotelName)
            }
        }
        // The base URL is chosen by useNativeMap, then joined with "?" and the query string built
        // from the map above.
        val mapUrl =
            StringUtils.concatNonEmpty(
                ApiHost.buildHotelMapURL(useNativeMap), "?",
                CustomStringUtils.buildQueryString(queryMap)
            )
        webView.loadUrl(mapUrl)
        webView.setPageFinishedListener { view, s ->
            logMapLoaded(view, s)
        }
        // WebView 重置语言时，重新应用全局与当前对话框的语言设置
        webView.setLocaleResetCallback {
            onLocaleReset(this)

        }

    }

    /**
     * The hotel is stored before the layout is set and the dialog shown, because both initData and
     * initEvent read hotelInfo.
     */
    fun showMap(hotel: HotelInfoNewEntity?) {
        this.hotelInfo = hotel
        setContentView(R.layout.u_dialog_hotel_map)
        show()
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }
}
