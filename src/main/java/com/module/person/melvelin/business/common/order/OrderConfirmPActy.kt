/*
 * Shows an order confirmation document in a WebView, with a warning banner chosen by business type
 * and buttons to share or send the document. initData reads the intent, sets the banner, and loads
 * a preview URL chosen by the file's type. initEvent wires the back bar, link interception, the
 * script bridge, and the two buttons. Back presses step through the WebView history before the
 * activity closes.
 */
package com.module.person.melvelin.business.common.order

import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.share.ShareDialog
import com.base.hs.net.HostUrl
import com.custom.util.ClickDebouncer
import com.custom.widget.R as CommonR
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R as PersonR
import com.module.person.melvelin.databinding.PActyOrderConfirmationBinding
import com.module.person.melvelin.dialog.home.order.OrderSendConfirmDialog
import filetype.FileTypeResolver

class OrderConfirmPActy : BaseActy<PActyOrderConfirmationBinding>(PersonR.layout.p_acty_order_confirmation) {

    /**
     * Stays 0 until initData reads the intent extra; a missing extra gives -1.
     */
    private var businessType = 0
    /**
     * Null when the extra is absent, since null is the fallback; sharing, sending, and previewing
     * all pass the nullable fileUrl on as is.
     */
    private var confirmInfo: OrderConfirmInfoEntity? = null

    override fun createBinding(): PActyOrderConfirmationBinding {
        return PActyOrderConfirmationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // 设置 WebView 背景色
        binding?.webview?.setBackgroundColor(ContextCompat.getColor(context, CommonR.color.gray_bg))
        
        val extras = intent

        businessType = IntentExtras.getInt(extras, "businessType", -1)
        confirmInfo = IntentExtras.getObject(extras, "confirmInfo", OrderConfirmInfoEntity::class.java, null)
        // Type 6 shows the flight warning, and types 2 and 11 show the same check-in/visa text.
        // Every other type hides the banner.
        when (businessType) {
            6 -> {
                //警告信息
                binding?.llWarn?.visibility= View.VISIBLE
                binding?.tvWarn?.text = ResourceHelper.getAppString(R.string.FlightConfirmationWarn)
            }

            2 -> {
                binding?.llWarn?.visibility= View.VISIBLE
                binding?.tvWarn?.text = ResourceHelper.getAppString(R.string.UsedForCheckingInAtTheHotelFrontDeskOrForProcessingDestinationVisas)
            }

            11 -> {
                binding?.llWarn?.visibility= View.VISIBLE
                binding?.tvWarn?.text = ResourceHelper.getAppString(R.string.UsedForCheckingInAtTheHotelFrontDeskOrForProcessingDestinationVisas)
            }

            else -> {
                binding?.llWarn?.visibility= View.GONE
            }
        }

        // 1、2、3 走 Office 预览，5 走 PDF 预览
        when (FileTypeResolver.getFileType(confirmInfo?.fileUrl)) {
            // File types not listed here load nothing, leaving only the gray background set above.
            1, 2, 3 -> {
                binding?.webview?.loadUrl(HostUrl.File.getOfficeUrl(confirmInfo?.fileUrl))
            }

            5 -> {
                binding?.webview?.loadUrl(HostUrl.File.getPdfUrl(confirmInfo?.fileUrl))
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.topBarContainer?.setBackClickListener {
            finish()
        }

        // 拦截 tel:、mailto: 链接，交给 TravelUtils 处理
        binding?.webview?.setShouldOverrideUrlLoadingListener { _, url ->
            if (url == null) return@setShouldOverrideUrlLoadingListener false
            // The match ignores case, so "TEL:123" is caught too. Both schemes go to
            // dialPhoneDirect. Returning true stops the WebView from loading the link; false lets
            // any other URL load normally.
            if (url.startsWith("mailto:", ignoreCase = true) || url.startsWith("tel:", ignoreCase = true)) {
                com.base.app.core.util.TravelUtils.dialPhoneDirect(context, url)
                return@setShouldOverrideUrlLoadingListener true
            }
            false
        }

        // Exposes this activity to page scripts under the name melvelin.
        binding?.webview?.addJavascriptInterface(this, "melvelin")

        binding?.tvSharePdf?.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                val shareDialog = ShareDialog(context, false)
                val url = confirmInfo?.fileUrl
                // The share link comes from getFileUrl, not from the Office or PDF preview URLs
                // used for display.
                val fileUrl: String? = HostUrl.File.getFileUrl(url)
                shareDialog.showShareLink(fileUrl, confirmInfo?.getName(), ResourceHelper.getAppString(R.string.ConfirmationOrder))
            }
        }

        binding?.tvSend?.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // businessType and a possibly null confirmInfo go to the dialog unchanged.
                OrderSendConfirmDialog(context).showFor(businessType, confirmInfo)
            }
        }
    }

    /**
     * Moves back one WebView page when history exists and otherwise closes the activity. It
     * returns false in both cases, since the navigation is already done here.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (binding?.webview?.canGoBack() == true) {
            binding?.webview?.goBack()
        } else {
            finish()
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed only when the WebView can go back; otherwise it falls through
        // to the default handling, as every other key does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding?.webview?.canGoBack() == true) {
                binding?.webview?.goBack()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }
}
