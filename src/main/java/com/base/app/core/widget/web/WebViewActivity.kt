/*
 * Shows a web page described by the WebEntity passed as the "webData" extra. The page is never
 * loaded straight from that URL: the URL first goes through the checkWebUrl API, and the address
 * the server returns is loaded or shared as a link. webType picks the header: 0 shows the title
 * bar with an optional share button, 3 the transparent bar with the status bar enabled, and 1 a
 * lone back button. The page can reach back through URL prefixes caught by the WebViewClient and
 * through the JavaScript interface methods below. These close the screen, open other screens,
 * return a pay result or share a screenshot. All of these handlers read webData.
 */
package com.base.app.core.widget.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.databinding.HsActyWebViewBinding
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.share.ShareDialog
import com.base.app.core.widget.share.ShareImageDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.WebEntity
import com.base.hs.configlayer.data.WebResultEntity
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.provider.SkipHandle
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.getSerializableExtra
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

// This older form names two title bars (plain and transparent); the layout has one, which serves both.
private val HsActyWebViewBinding.topTitleDefault get() = titleBar
/**
 * Both properties return the same view, so hiding one also hides the other. The webType branch in
 * initData then decides how that single bar ends up set up.
 */
private val HsActyWebViewBinding.topTitleTransparent get() = titleBar

class WebViewActivity : BaseActy<HsActyWebViewBinding>(R.layout.hs_acty_web_view) {
    /**
     * Stays null until isStatusBarEnabled or initData reads the extra. The handlers treat null as
     * no sharing, no toHome and no key interception.
     */
    var webData: WebEntity? = null

    override fun createBinding(): HsActyWebViewBinding = HsActyWebViewBinding.inflate(layoutInflater)

    /**
     * Reads the extra with an empty default entity and stores it in webData as a side effect.
     * Returns true only for webType 3; a null webType counts as 0.
     */
    override fun isStatusBarEnabled(): Boolean = intent.getSerializableExtra("webData", WebEntity("")).let { webData = it; (it?.webType ?: 0) == 3 }

    override fun initEvent() {
        super.initEvent()
        // All three headers start hidden, and initData makes at most one of them visible. Any
        // webType other than 0, 1 or 3 leaves all of them hidden.
        binding.topTitleDefault.visibility = View.GONE
        binding.topTitleTransparent.visibility = View.GONE
        binding.rlBack.visibility = View.GONE
        binding.rlBack.setOnClickListener { toBack() }
        binding.topTitleDefault.setBackClickListener { toBack() }
        // shareType 1 shares a screenshot of the page. shareType 2 asks the server for the link
        // again and opens a link-share dialog. Any other value does nothing.
        binding.topTitleDefault.setRightClickListener {
            if (webData?.shareType == 1) shareCallBack() else if (webData?.shareType == 2) checkWebUrl(true, webData?.url ?: "")
        }
        binding.topTitleTransparent.setBackClickListener { toBack() }
        binding.topTitleTransparent.setRightClickListener {
            if (webData?.shareType == 1) shareCallBack() else if (webData?.shareType == 2) checkWebUrl(true, webData?.url ?: "")
        }
        binding.webview.webViewClient = webViewClient
        // Page scripts can call every @JavascriptInterface method of this activity under this
        // name. The WebView runs those calls on its own bridge thread, not the UI thread.
        binding.webview.addJavascriptInterface(this, "melvelin")
    }

    override fun initData() {
        // Reads the same extra again, so webData is set even if isStatusBarEnabled has not run.
        webData = (intent.getSerializableExtra("webData", WebEntity("")))
        when (webData?.webType) {
            0 -> {
                binding.topTitleDefault.visibility = View.VISIBLE
                binding.topTitleDefault.setTitle(webData?.title)
                val shareType = webData?.shareType
                // The share icon appears only for the two shareType values that the right-click
                // handler acts on.
                binding.topTitleDefault.setRightImgVisibility(if (shareType == 1 || shareType == 2) View.VISIBLE else View.GONE)
            }
            3 -> {
                binding.topTitleTransparent.visibility = View.VISIBLE
                binding.topTitleTransparent.setTitle(webData?.title)
                binding.topTitleTransparent.setRightImgVisibility(View.GONE)
            }
            1 -> binding.rlBack.visibility = View.VISIBLE
        }
        // A null URL is sent as an empty string. Whatever URL the server returns is the one that
        // gets loaded.
        checkWebUrl(false, webData?.url ?: "")
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // Returning true stops the WebView from loading these special URLs. All other URLs
            // fall through to the default handling.
            if (url.startsWith("homsomshare:")) shareCallBack() else if (url.startsWith("close:")) close() else return super.shouldOverrideUrlLoading(webView, url)
            return true
        }

        override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, sslError: SslError) {
            super.onReceivedSslError(webView, handler, sslError)
            // Cancelling on any certificate error stops the page from loading.
            handler.cancel() //拒绝无效证书
        }

        override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {}
    }

    /**
     * Posts {"callbackUrl": trimmed url} as JSON, and resultData holds the URL to use. A failure
     * shows the error message and finishes the screen, and this happens for a share request as
     * well as for the first load.
     */
    private fun checkWebUrl(isShare: Boolean, url: String) = retrofit(this) {
        api {
            val map = LinkedHashMap<String, String>()
            map["callbackUrl"] = url.trim()
            NetHelper.instance.apiAuth().checkWebUrl(HsUtil.getRequestBody(JSONTools.objectToJson(map)))
        }
        onSuccess {
            if (isShare) {
                val shareDialog = ShareDialog(context as Activity, false)
                shareDialog.showShareLinkWithThumb(it.resultData, webData?.title, webData?.desc, webData?.iconUrl)
            } else {
                binding.webview.loadUrl(it.resultData)
            }
        }
        onFailed { e, _ -> ToastUtils.show(e.message); finish() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When isIntercept is true, every key is swallowed, including back.
        if (webData?.isIntercept == true) {
            return true
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through the page history first, and only the first page lets the base
            // class handle it.
            if (binding.webview.canGoBack()) { //当页面可以退回时，退回上一页
                binding.webview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns false whenever back was handled here, either as a history step or through toBack,
     * which finishes the activity itself. Returning true lets the base class finish it.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
            return false
        } else if (webData?.toHome == true) {
            toBack()
            return false
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        //暂停
        binding.webview.evaluateJavascript("javascript:_suspend()", null)
    }

    /**
     * 分享
     */
    @JavascriptInterface
    fun shareCallBack() = runOnUiThread {
        // Wrapped in runOnUiThread because the JavaScript bridge can call this method off the UI
        // thread.
        showLoading() //显示加载框
        // Copies the view's drawing cache into a separate bitmap so the background resize does not
        // use the cache itself. A null cache ends the share quietly.
        val bitmap = createBitmap(binding.webview)?.copy(Bitmap.Config.ARGB_8888, false)
        if (bitmap == null) {
            hideLoading()
            return@runOnUiThread
        }
        //分享
        ThreadUtil.execute(Runnable {
            // Scaling runs on a worker thread with target sizes from two screen-width factors, and
            // the dialog is then shown back on the UI thread.
            val bitmap2 = resizeBitmap(bitmap, XUtils.getScreenWidth(0.65), XUtils.getScreenWidth(0.5))
            runOnUiThread {
                hideLoading()
                val shareImageDialog = ShareImageDialog(context as Activity)
                shareImageDialog.showImage(webData?.title, bitmap2)
            }
        })
    }

    private fun createBitmap(view: View?): Bitmap? {
        // Uses the view's drawing cache, which is null if the view is null or the cache could not
        // be built.
        view?.buildDrawingCache()
        return view?.drawingCache
    }

    /**
     * 调整分享的图片尺寸
     *
     * @param bitmap 原图
     * @param w      调整至的宽
     * @param h      调整至的高
     */
    private fun resizeBitmap(bitmap: Bitmap, w: Int, h: Int): Bitmap {
        val width = bitmap.width //源图片的宽度
        val height = bitmap.height //源图片的高度
        val matrix = Matrix()
        // Width and height are scaled separately, so the aspect ratio is not kept: a 1000×2000
        // source scaled to 650×500 gets factors 0.65 and 0.25.
        val scaleWidth = w.toFloat() / width //设置宽缩放比例
        val scaleHeight = h.toFloat() / height //设置高缩放比例
        matrix.postScale(scaleWidth, scaleHeight) //图片按比例放大or缩小
        // The filter flag smooths the pixels while scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true) //返回缩放后的图片
    }

    @JavascriptInterface
    fun toBack() {
        if (webData?.toHome == true) {
            // With toHome set, this clears the activity stack and opens the main screen before
            // this activity finishes.
            ActyCollector.getInstance().removeAllActivity(context as Activity)
            ARouterCenter.HSU.toUnitMain(context)
        }
        finish()
    }

    @JavascriptInterface
    fun close() = finish()

    @JavascriptInterface
    fun openWeb(url: String?) = ARouterCenter.APP.toWebUrl(url, 0)

    @JavascriptInterface
    fun onPayResult(payResult: String?) {
        // Hands the page's payResult string back to the caller under the "payResult" extra with
        // RESULT_OK, then closes.
        val intent = Intent()
        intent.putExtra("payResult", payResult)
        setResult(RESULT_OK, intent)
        MyLog.i("个人钱包=$payResult")
        finish()
    }

    @JavascriptInterface
    fun sendMessageToParent(calBack: String?) {
        // The JSON type "Login_overdue" leads to login-expired handling, and "Invite_stall" opens
        // the staff invitation screen. Any other parsed result opens its url in a new web screen,
        // while empty or unparsable input is ignored.
        if (StrUtil.isNotEmpty(calBack)) {
            val resultEntity = JSONTools.jsonToBean(calBack, WebResultEntity::class.java)
            if (StrUtil.equals(resultEntity?.type, "Login_overdue")) {
                SkipHandle.toLoginExpired()
            } else if (StrUtil.equals(resultEntity?.type, "Invite_stall")) {
                ARouterCenter.HSU.toStaffInvitation()
            } else if (resultEntity != null) {
                ARouterCenter.APP.toWeb(WebEntity(2, resultEntity.url, true))
            }
        }
    }
}
