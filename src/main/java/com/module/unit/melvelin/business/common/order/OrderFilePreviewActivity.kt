/*
 * Shows a remote document in a WebView. The intent's file URL is sorted by type, and only Office
 * types 1–3 or PDF type 5 are passed through the matching HostUrl.File builder and loaded, so any
 * other type leaves the page blank. Every back route walks the WebView history before the activity
 * closes, and a custom WebViewClient diverts mail and phone links and aborts pages with SSL
 * errors.
 */
package com.module.unit.melvelin.business.common.order

import android.graphics.Bitmap
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.base.app.core.util.HsUtil
import com.base.hs.net.HostUrl
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.file.FileUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyOrderFilePreviewBinding
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Description 文件预览页面
 */
class OrderFilePreviewActivity: BaseActy<ActyOrderFilePreviewBinding>(R.layout.acty_order_file_preview){

    override fun createBinding(): ActyOrderFilePreviewBinding {
        return ActyOrderFilePreviewBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setBackClickListener{
            finish()
        }
        binding.webview.setWebViewClient(webViewClient)
        // Exposes this activity object to page scripts under the name "melvelin".
        binding.webview.addJavascriptInterface(this, "melvelin")
    }

    override fun initData() {
        binding.webview.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_bg))
        val pdfUrl = IntentHelper.getString(intent, "fileUrl")
        val fileType = FileUtils.getFileType(pdfUrl)
        // 1/2/3 为 Office 文档，5 为 PDF
        if(fileType == 1 ||
                fileType == 2
        || fileType == 3){
            binding.webview.loadUrl(HostUrl.File.getOfficeUrl(pdfUrl))
        } else if(fileType == 5){
            binding.webview.loadUrl(HostUrl.File.getPdfUrl(pdfUrl))
        }
    }

    /**
     * The back key steps one page back in the WebView history and consumes the event; with no
     * history, or for any other key, the superclass decides.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val flag: Boolean
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            flag = super.onKeyDown(keyCode, event)
        } else {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                flag = true
            } else {
                flag = super.onKeyDown(keyCode, event)
            }
        }
        return flag
    }

    /**
     * Returns false every time, after doing the navigation itself: going back in the WebView when
     * it can, otherwise finishing the activity.
     */
    override fun isFinishOnBackPressed() : Boolean{
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
        }
        return false
    }

    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the WebView from loading mailto: and tel: links after
            // HsUtil.callWebPhone gets them; other URLs keep the default handling.
            return if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                HsUtil.callWebPhone(context, url)
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        }

        // Any certificate error cancels the request, so that page is not shown.
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            handler.cancel()
        }
    }

}
