/*
 * Shows a hotel order's confirmation document in a WebView and offers sharing its link or sending
 * it. initData reads the order id, hotel name and file path from the intent, then loads the file
 * through an office or PDF viewer URL chosen by its file type. Those same fields later feed the
 * share and send buttons set up in initEvent. Back presses step through the WebView's history
 * before the screen closes.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.graphics.Bitmap
import android.view.KeyEvent

import androidx.core.content.ContextCompat

import com.base.app.core.util.HsUtil
import com.base.app.core.widget.share.ShareDialog
import com.base.hs.net.HostUrl
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.file.FileUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelConfirmBinding
import com.module.unit.melvelin.dialog.hotel.HotelSendConfirmDialog
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 电子确认单
 */
class HotelConfirmActivity : BaseActy<ActyHotelConfirmBinding>(R.layout.acty_hotel_confirm) {

    /**
     * Filled from the intent in initData; each stays empty when its extra is missing.
     */
    private var orderId = ""
    private var hotelName = ""
    private var fileUrl = ""

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // mailto and tel links are handed to HsUtil.callWebPhone and reported as handled, so
            // the WebView does not try to load them.
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                HsUtil.callWebPhone(context, url)
                return true
            }
            return super.shouldOverrideUrlLoading(webView, url)
        }

        override fun onReceivedSslError(
            webView: WebView,
            sslErrorHandler: SslErrorHandler,
            sslError: SslError
        ) {
            // Any certificate error cancels the load instead of proceeding.
            sslErrorHandler.cancel()
        }

        override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
        }
    }

    override fun createBinding(): ActyHotelConfirmBinding {
        return ActyHotelConfirmBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setBackClickListener { finish() }
        binding.webview.setWebViewClient(webViewClient)
        // Page scripts can reach this activity under the name melvelin.
        binding.webview.addJavascriptInterface(this, "melvelin")
        binding.tvSharePdf.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The share uses the full file URL built by HostUrl.File, with the hotel name as
                // its title.
                ShareDialog(context as Activity, false).showShareLink(
                    HostUrl.File.getFileUrl(fileUrl), hotelName, ResUtils.getStr(com.base.app.core.R.string.ConfirmationOrder))
            }
        }
        binding.tvSend.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { HotelSendConfirmDialog(context as Activity).build(orderId) }
        }
    }

    override fun initData() {
        binding.webview.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_bg))

        val intent = intent
        orderId = IntentHelper.getString(intent, "orderID", "")
        hotelName = IntentHelper.getString(intent, "hotelName", "")
        fileUrl = IntentHelper.getString(intent, "url", "")
        // File types 1, 2 and 3 go through the office viewer URL and type 5 through the PDF viewer
        // URL. Any other type loads nothing and leaves the gray background.
        when (FileUtils.getFileType(fileUrl)) {
            1, 2, 3 -> binding.webview.loadUrl((HostUrl.File.getOfficeUrl(fileUrl)))
            5 -> binding.webview.loadUrl(HostUrl.File.getPdfUrl(fileUrl))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key only while the WebView has history; otherwise normal handling
        // applies.
        return if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Handles back itself, going back in the page history or finishing, and then returns false.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
        }
        return false
    }
}
