/*
 * Hosts a WebView page whose address is first sent to the server for checking; only the URL the
 * server returns is loaded, and its host becomes the reference for later navigation. The client
 * keeps links on that host inside the WebView, hands other web links to an external app, handles
 * close and tel links itself and cancels pages with SSL errors. The activity is exposed to page
 * scripts, which can close it, open other web screens or report results that route to login,
 * invitation or web screens. Back presses step through page history before leaving.
 */
package com.base.app.core.widget.web

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.databinding.HsActyXWebViewBinding
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.WebEntity
import com.base.hs.configlayer.data.WebResultEntity
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.provider.SkipHandle
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web activity
 */
class XWebViewActivity : BaseActy<HsActyXWebViewBinding>(R.layout.hs_acty_x_web_view) {

    /**
     * Stays null until the server check succeeds, so before then no http link matches it and every
     * one opens outside.
     */
    private var checkedHost: String? = null

    private val webViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // close: and tel: links are handled in the app and return true, so the WebView never
            // tries to load them. A web page on another host than the checked page opens in the
            // browser, away from the page bridge. Every other URL gets the default handling.
            if (url.startsWith("close:")) {
                //关闭当前页面
                close()
                return true
            } else if (url.startsWith("tel:")) {
                //拨打电话
                HsUtil.callWebPhone(context, url)
                return true
            } else if (url.startsWith("http") && Uri.parse(url).host != checkedHost) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)

        }

        /**
         * 页面开始加载时回调
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            // Cancelling refuses the certificate, so a page with an SSL error never finishes
            // loading.
            handler?.cancel()
        }
    }

    override fun createBinding(): HsActyXWebViewBinding {
        return HsActyXWebViewBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.topTitle.setBackClickListener { toBack() }
        binding.webview.webViewClient = webViewClient
        // Exposes this activity to page scripts as melvelin. Only the methods marked
        // @JavascriptInterface can be called from the page.
        binding.webview.addJavascriptInterface(this, "melvelin")
    }

    /**
     * The title and the raw URL both come from the launching Intent extras "title" and "url".
     */
    override fun initData() {
        binding.topTitle.title = IntentHelper.getString(intent, "title")
        val webUrl = IntentHelper.getString(intent, "url")
        checkWebUrl(webUrl)
    }

    /**
     * 网页地址检验
     *
     * @param url
     */
    private fun checkWebUrl(url: String?) {
        retrofit(this) {
            api {
                val data = mutableMapOf<String, String?>()
                // A null URL is sent as an empty string and any other URL is trimmed, so the body
                // is always a one-key JSON object.
                data["callbackUrl"] = url?.trim() ?: ""
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(data))
                NetHelper.getInstance().apiAuth().checkWebUrl(requestBody)
            }
            // The host is stored before loadUrl so navigations that follow this load are already
            // compared against the checked host.
            onSuccess { t ->
                checkedHost = Uri.parse(t.resultData.orEmpty()).host
                binding.webview.loadUrl(t.resultData)
            }
            // A failed check shows the error message and closes the screen without loading
            // anything.
            onFailed { ex, _ ->
                ToastUtils.show(ex.message)
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                true
            } else super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Returning false after going back keeps the activity open; true is returned only once the
     * page has no history left.
     */
    override fun isFinishOnBackPressed(): Boolean {
        return if (binding.webview.canGoBack()) {
            binding.webview.goBack()
            false
        } else {
            true
        }
    }

    override fun onPause() {
        super.onPause()
        // Tells the page to run its _suspend function; the null callback discards any result.
        binding.webview.evaluateJavascript("javascript:_suspend()", null)
    }

    /**
     * Page scripts call these bridge methods on a WebView background thread, not on the main
     * thread.
     */
    @JavascriptInterface
    fun toBack() {
        finish()
    }

    @JavascriptInterface
    fun close() {
        //关闭当前页面
        finish()
    }

    @JavascriptInterface
    fun openWeb(url: String?) {
        ARouterCenter.APP.toWebUrl(url, 0)
    }

    /**
     * The argument is JSON for a result with a type; input that cannot be parsed gives null, and
     * then nothing happens.
     */
    @JavascriptInterface
    fun sendMessageToParent(calBack: String?) {
        if (StrUtil.isNotEmpty(calBack)) {
            val result = JSONTools.jsonToBean(calBack, WebResultEntity::class.java)
            if (StrUtil.equals(result?.type, "Login_overdue")) {
                SkipHandle.toLoginExpired()
            } else if (StrUtil.equals(result?.type, "Invite_stall")) {
                ARouterCenter.HSU.toStaffInvitation()
            } else if (result != null) {
                // Any other parsed type opens the result's url in a new web screen.
                ARouterCenter.APP.toWeb(WebEntity(2, result.url, true))
            }
        }
    }

    /**
     * 创建图片
     *
     * @param view
     * @return
     */
    private fun createBitmap(view: View?): Bitmap? {
        // Returns null for a null view, and the drawing cache can itself be null, so callers must
        // handle both.
        view?.buildDrawingCache()
        return view?.drawingCache
    }

    /**
     * 重塑图片大小
     *
     * @param bitmap
     * @param w
     * @param h
     * @return
     */
    private fun resizeBitmap(bitmap: Bitmap, w: Double, h: Double): Bitmap {
        // The output is w by h after rounding: a 200 by 100 bitmap with w 100 and h 100 scales by
        // 0.5 and 1.0.
        val width = bitmap.width
        val height = bitmap.height
        // scaling
        val scaleWidth = w.toFloat() / width
        val scaleHeight = h.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }
}
