/*
 * Shows the page passed in the "url" extra in an X5 WebView, and uses the "fromType" and "orderID"
 * extras to decide how the screen is left. Back first steps through the page history. Once there
 * is none, the back button or isFinishOnBackPressed calls checkWebUrl. For fromType 1, checkWebUrl
 * asks the server for the drive order status and then either returns a result or jumps to the
 * order details. For any other fromType it just finishes. The WebViewClient hands mailto and tel
 * links to system apps and stops loading on SSL errors, and the activity itself is registered for
 * page scripts under the name "melvelin".
 */
package com.module.unit.melvelin.business.car

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.MyLog
import com.module.unit.melvelin.databinding.ActyCarWebViewBinding
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class CarWebViewActivity : BaseActy<ActyCarWebViewBinding>(com.module.unit.melvelin.R.layout.acty_car_web_view) {
    /**
     * A value of 1 means leaving must check the order status first; any other value, including the
     * default 0, finishes at once.
     */
    private var fromType = 0
    /**
     * Sent as OrderId in the status request and passed to the order details; it is empty if the
     * extra is missing.
     */
    var orderId = ""
    override fun initEvent() {
        super.initEvent()
        binding.rlBack.setOnClickListener {
            checkWebUrl()
        }
        binding.webview.webViewClient = webViewClient
        binding.webview.addJavascriptInterface(this, "melvelin")
    }

    //初始化viewbinding
    override fun createBinding(): ActyCarWebViewBinding {
        return ActyCarWebViewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.webview.setBackgroundColor(
            ContextCompat.getColor(
                context, com.custom.widget.R.color.gray_bg
            )
        )
        val intent = intent
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        orderId = IntentHelper.getString(intent, "orderID", "")
        val url = IntentHelper.getString(intent, "url")
        binding.webview.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var isHandled = false
        // If the page has history, the key moves back one page and is consumed; otherwise, or for
        // any other key, the base class handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack() //返回上一页
                isHandled = true
            } else {
                isHandled = super.onKeyDown(keyCode, event)
            }
        } else {
            isHandled = super.onKeyDown(keyCode, event)
        }
        return isHandled
    }

    override fun isFinishOnBackPressed(): Boolean {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack() //返回上一页
        } else {
            checkWebUrl()
        }
        // Returns false in both branches, so this screen is left only through the finish calls in
        // checkWebUrl.
        return false
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // For example, "tel:123" is opened as ACTION_VIEW in the dialer and returns true, so
            // the WebView does not try to load it. If no app can open it, the link is only logged.
            // Every other URL gets default handling.
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    MyLog.i("No app to open $url")
                }
                return true
            }
            MyLog.i("滴滴URl=$url")
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedSslError(
            webView: WebView,
            handler: SslErrorHandler,
            sslError: SslError
        ) {
            super.onReceivedSslError(webView, handler, sslError)
            // Cancelling after super means any certificate error stops the load, whatever super
            // did with the handler.
            handler.cancel() // SSL证书验证失败时停止加载页面
        }
    }

    private fun checkWebUrl() {
        if (fromType == 1) {
            showLoading()
            retrofit(this) {
                api {
                    // The request body has a single OrderId field, built as a map and converted by
                    // HsUtil.getRequestBody.
                    val map: MutableMap<String, String> = LinkedHashMap()
                    map["OrderId"] = orderId
                    NetHelper.getInstance().apiKt().getDriveOrderStatus(HsUtil.getRequestBody(map))
                }
                onSuccess { data ->
                    hideLoading()

                    // An outOrderStatus of 0 sends result code 10086 with the launching intent
                    // back to the caller. Any other value clears the activity stack back to home,
                    // opens order details type 14 for orderId, and then finishes this screen.
                    if (data.resultData.outOrderStatus == 0) { //返回自定义

                        setResult(10086, intent)
                        finish()
                    } else {  //跳转订单中心
                        ActyCollector.getInstance().removeActivityToHome(context)
                        OrderCenter.HSU.toOrderDetails(14, orderId) //跳转详情
                        finish()
                    }
                }
                // On failure the screen closes without a toast or a result.
                onFailed { msg, _ ->
                    hideLoading()
                    finish()
                }

            }
        } else {
            finish()
        }
    }

}
