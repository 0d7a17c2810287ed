/*
 * Shows an order confirmation document inside a Tencent X5 WebView, using a business type and a
 * JSON-encoded confirmation entity read from the launching intent. initData fills those fields,
 * picks a warning banner from the business type and chooses a viewer URL from the file type. The
 * share and send buttons read the same fields when they are clicked, so they see whatever initData
 * stored. Back presses step through the WebView history before the screen closes.
 */
package com.module.unit.melvelin.business.common

import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.OrderConfirmInfoEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.share.ShareDialog
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.file.FileUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.OrderSendConfirmDialog
import com.module.unit.melvelin.databinding.ActyOrderConfirmationBinding
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class OrderConfirmActivity :
    BaseActy<ActyOrderConfirmationBinding>(R.layout.acty_order_confirmation) {

    private var confirmInfo: OrderConfirmInfoEntity? = null

    private var businessType: Int = 0

    override fun createBinding(): ActyOrderConfirmationBinding =
        ActyOrderConfirmationBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setBackClickListener { finish() }

        // The client is a property initializer, so it already exists when initEvent runs, even
        // though it is declared further down.
        binding.webview.webViewClient = webViewClient
        // Page scripts reach this activity's exposed methods under the name "melvelin".
        binding.webview.addJavascriptInterface(this, "melvelin")

        binding.tvSharePdf.setOnClickListener {
            // Debounces the click, so a quick double tap opens only one dialog.
            ClickDelayUtils.isFastDoubleClick {
                // The file URL is resolved through HsUtil before sharing; a missing confirmInfo
                // passes nulls for both the URL and the name.
                ShareDialog(context, false).build(
                    HsUtil.getFileUrl(confirmInfo?.fileUrl),
                    confirmInfo?.name,
                    ResUtils.getStr(com.base.app.core.R.string.ConfirmationOrder)
                )
            }
        }
        binding.tvSend.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Receives the business type and the entity exactly as initData stored them.
                OrderSendConfirmDialog(context).build(businessType, confirmInfo)
            }
        }
    }

    override fun initData() {
        binding.webview.setBackgroundColor(
            ContextCompat.getColor(context, com.custom.widget.R.color.gray_bg)
        )
        val intent = intent
        // A missing extra yields -1, which falls to the else branch and hides the warning banner.
        businessType = IntentHelper.getInt(intent, "businessType", -1)
        confirmInfo = IntentHelper.getJsonExtra(
            intent,
            "confirmInfo",
            OrderConfirmInfoEntity::class.java,
            null
        )
        // Type 6 shows the FlightConfirmationWarn text, and types 2 and 11 share the
        // hotel-desk/visa text; any other value hides the banner.
        when (businessType) {
            6 -> {
                binding.llWarn.visibility = View.VISIBLE
                binding.tvWarn.text = ResUtils.getStr(com.base.app.core.R.string.FlightConfirmationWarn)
            }

            2, 11 -> {
                binding.llWarn.visibility = View.VISIBLE
                binding.tvWarn.text =
                    ResUtils.getStr(com.base.app.core.R.string.UsedForCheckingInAtTheHotelFrontDeskOrForProcessingDestinationVisas)
            }

            else -> {
                binding.llWarn.visibility = View.GONE
            }
        }
        // File types 1 to 3 load through the office viewer URL and type 5 through the PDF viewer
        // URL. Any other type loads nothing, so the WebView stays on its gray background.
        when (FileUtils.getFileType(confirmInfo?.fileUrl)) {
            1, 2, 3 -> {
                binding.webview.loadUrl(HsUtil.getOfficeUrl(confirmInfo?.fileUrl))
            }

            5 -> {
                binding.webview.loadUrl(HsUtil.getPdfUrl(confirmInfo?.fileUrl))
            }
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // mailto: and tel: links are passed to HsUtil.callWebPhone, and returning true stops
            // the WebView from trying to load them as pages.
            return if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                HsUtil.callWebPhone(context, url)
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError)
            // Any certificate error cancels the request, so the page load is refused instead of
            // continuing.
            sslErrorHandler.cancel()
        }

        override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {

        }
    }

    /**
     * Steps back through the WebView history when there is one; otherwise the normal back handling
     * runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK
            && binding.webview.canGoBack()
        ) {
            binding.webview.goBack() // goBack()表示返回WebView的上一页面
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun isFinishOnBackPressed(): Boolean {
        // Follows the same rule as onKeyDown: go back one page while there is history, and close
        // the screen only when there is none.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
        }
        return false
    }

}
