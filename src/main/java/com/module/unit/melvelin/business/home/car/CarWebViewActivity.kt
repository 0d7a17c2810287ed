/*
 * Shows a web page from the intent's "url" extra in a WebView and controls how the screen closes.
 * The toolbar back button goes straight to checkWebUrl. The back key and back press first step
 * back through the WebView history, and only call checkWebUrl once no history is left. checkWebUrl
 * asks the server for the order status when fromType is 1 and picks an exit from the answer. The
 * WebView client sends mailto and tel links to outside apps and refuses pages that have
 * certificate errors.
 */
package com.module.unit.melvelin.business.home.car

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.rank.TraveInfoResult
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.HostUrl
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.MyLog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyCarWebViewBinding
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 用车网页
 */
class CarWebViewActivity: BaseActy<ActyCarWebViewBinding>(R.layout.acty_car_web_view) {

    //fromType  1 表示返回前需查询用车订单状态
    private var fromType =0
    /**
     * Read from the "orderID" extra in initData, with an empty default. It is sent as "OrderId" in
     * the status request and is also used to build the order details URL.
     */
    var orderId = ""

    override fun createBinding(): ActyCarWebViewBinding {
        return ActyCarWebViewBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.rlBack.setOnClickListener { checkWebUrl() }
        binding.webview.webViewClient = webViewClient
        // Page scripts reach this activity under the name "melvelin".
        binding.webview.addJavascriptInterface(this,"melvelin")
    }

    override fun initData() {
        binding.webview.setBackgroundColor(ContextCompat.getColor(context,com.custom.widget.R.color.gray_bg))
        val intent = getIntent()
        // The default is 0, so a caller that leaves out this extra gets an immediate finish on
        // exit.
        fromType = IntentHelper.getInt(intent,"fromType",0)
        orderId = IntentHelper.getString(intent,"orderID","")
        binding.webview.loadUrl(IntentHelper.getString(intent,"url"))
    }

    /**
     * Returning true uses up the key once the WebView has stepped back. Any other key, or back
     * with no history, goes to the base handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var result = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(binding.webview.canGoBack()){
                result = true
                binding.webview.goBack()
            }else{
                result = super.onKeyDown(keyCode, event)
            }
        } else {
            result = super.onKeyDown(keyCode, event)
        }
        return result
    }

    /**
     * Both branches return false, so this method never asks for a finish itself. Closing only
     * happens through checkWebUrl.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if(binding.webview.canGoBack()){
            binding.webview.goBack()
        }else{
            checkWebUrl()
        }
        return false
    }

    /**
     * Every path ends in finish(). A fromType other than 1 finishes at once. For 1, the request's
     * success or failure hides the loading view and then finishes.
     */
    private fun checkWebUrl(){
        if(fromType == 1){
            showLoading()
            retrofit<TraveInfoResult> {
                api {
                    val map = mutableMapOf("OrderId" to orderId)
                    NetHelper.getInstance().apiKt().getDriveOrderStatus(HsUtil.getRequestBody(map))
                }
                onSuccess { data ->
                    hideLoading()
                    // For example, outOrderStatus 0 returns result code 10086 with the launching
                    // intent. Any other value, such as 2, clears the stack back to home and opens
                    // the order details page instead.
                    if(data.resultData.outOrderStatus == 0) {
                        setResult(10086, intent)
                        finish()
                    }else{
                        ActyCollector.getInstance().removeToHome(context)
                        ARouterCenter.APP.toWebUrl(HostUrl.Car.getCarOrderDetailsUrl(orderId))
                        finish()
                    }
                }
                // A failed request closes the screen without setting any result.
                onFailed { _, _ ->
                    hideLoading()
                    finish()
                }
            }
        }else{
            finish()
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // 处理mailto: 和 tel: 协议
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                // Handed to a system app. If no app can take it, the error is only logged, and
                // true is still returned so the WebView never loads it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    MyLog.i("No app to open $url")
                }
            } else {
                MyLog.i("滴滴URl=$url")
                // 其他链接交由 WebView 处理
                return super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        }

        override fun onReceivedSslError(
            webView: WebView,
            handler: SslErrorHandler,
            sslError: SslError
        ) {
            super.onReceivedSslError(webView, handler, sslError)
            // Any certificate error stops the load, because the handler is cancelled and never
            // allowed to proceed.
            handler.cancel()
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the WebView's own onActivityResult.
        binding.webview.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroyWebView()
    }
}
