/*
 * Shows an order confirmation document in a WebView, with a warning banner chosen by business type
 * and buttons to share or send the document. initData reads businessType and the optional
 * OrderConfirmInfoEntity from the intent. It then sets the banner and loads a preview URL that is
 * built from the file URL according to the resolved file type. initEvent wires back, link
 * interception, a JavaScript bridge, share and send. Back navigation first walks the WebView
 * history and finishes the activity only when there is none.
 */
package com.module.unit.melvelin.business.common.order

import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.share.ShareDialog
import com.base.hs.net.HostUrl
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyOrderConfirmationBinding
import com.module.unit.melvelin.dialog.home.order.OrderSendConfirmDialog
import android.webkit.WebView
import filetype.FileTypeResolver
import app.util.ResourceHelper

/**
 * 订单确认书详情
 *
 */

class OrderConfirmActivity : BaseActy<ActyOrderConfirmationBinding>(R.layout.acty_order_confirmation) {

    /**
     * Holds -1 until initData reads the extra; the value is also handed to the send dialog.
     */
    private var businessType = -1

    /**
     * Null when the extra is missing; every use goes through ?., so preview, share and send still
     * run with null values.
     */
    private var confirmInfo: OrderConfirmInfoEntity? = null

    override fun createBinding(): ActyOrderConfirmationBinding {
        return ActyOrderConfirmationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val gray = ContextCompat.getColor(context, WidgetR.color.gray_bg)
        mBinding.webview.setBackgroundColor(gray)
        businessType = IntentExtras.getInt(intent, "businessType", -1)
        confirmInfo = IntentExtras.getObject(intent, "confirmInfo", OrderConfirmInfoEntity::class.java, null)
        // Code 6, and codes 2 and 11, each show the banner with their own string; any other code,
        // including the -1 default, hides it.
        when (businessType) {
            6 -> {
                mBinding.llWarn.visibility = android.view.View.VISIBLE
                mBinding.tvWarn.text = ResourceHelper.getString(CoreR.string.FlightConfirmationWarn)
            }

            2,
            11 -> {
                mBinding.llWarn.visibility = android.view.View.VISIBLE
                mBinding.tvWarn.text = ResourceHelper.getString(CoreR.string.UsedForCheckingInAtTheHotelFrontDeskOrForProcessingDestinationVisas)
            }

            else -> mBinding.llWarn.visibility = android.view.View.GONE
        }
        // 按文件类型选择预览方式：1、2、3 为 Office 文档，5 为 PDF
        when (FileTypeResolver.resolve(confirmInfo?.fileUrl)) {
            // Each type is wrapped by its own HostUrl.File builder before loading; any other
            // resolver result loads nothing, leaving only the gray background.
            1, 2, 3 -> mBinding.webview.loadUrl(HostUrl.File.getOfficeUrl(confirmInfo?.fileUrl))
            5 -> mBinding.webview.loadUrl(HostUrl.File.getPdfUrl(confirmInfo?.fileUrl))
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.topBar.setBackClickListener { onBackClicked(it) }
        // The boolean from handleUrlLoading goes back to the listener: true for mailto: and tel:
        // links, false for everything else.
        mBinding.webview.setShouldOverrideUrlLoadingListener { view, request ->
            handleUrlLoading(view, request)
        }
        // Page scripts reach this activity under the name "melvelin".
        mBinding.webview.addJavascriptInterface(this, "melvelin")
        mBinding.tvSharePdf.setOnClickListener { onShareClicked(it) }
        mBinding.tvSend.setOnClickListener { onSendConfirmClicked(it) }
    }

    @Suppress("unused", "RedundantSuppression")
    private fun handleContactUrl(url: String?): Boolean {
        url ?: return false
        // The prefix test ignores case, so forms such as MAILTO: and Tel: also match; both kinds
        // pass the whole URL to TravelUtils.dialPhoneDirect.
        return if (url.startsWith("mailto:", true) || url.startsWith("tel:", true)) {
            TravelUtils.dialPhoneDirect(context, url)
            true
        } else false
    }

    @Suppress("unused", "RedundantSuppression")
    private fun onBackClicked(view: View) {
        finish()
    }

    @Suppress("unused", "RedundantSuppression")
    private fun handleUrlLoading(view: WebView?, request: String?): Boolean {
        return handleContactUrl(request)
    }

    /**
     * 分享确认书
     */
    private fun onShareClicked(view: View) {
        // The dialog opens only through ClickDebouncer.checkRapidClick, which decides whether this
        // tap proceeds.
        ClickDebouncer.checkRapidClick { showShareDialog() }
    }

    private fun showShareDialog() {
        val shareDialog = ShareDialog(context, false)
        // Shares a link built by HostUrl.File.getFileUrl, not the Office or PDF preview URL loaded
        // in the WebView; the title is the document name and may be null.
        val url = HostUrl.File.getFileUrl(confirmInfo?.fileUrl)
        val title = confirmInfo?.name
        shareDialog.showShareLink(url, title, ResourceHelper.getString(CoreR.string.ConfirmationOrder))
    }

    /**
     * 发送确认书
     */

    private fun onSendConfirmClicked(view: View) {
        ClickDebouncer.checkRapidClick { showSendConfirmDialog() }

    }

    private fun showSendConfirmDialog() {
        val sendConfirmDialog = OrderSendConfirmDialog(context)
        // Hands the dialog the same businessType and possibly null confirmInfo that this screen
        // uses.
        sendConfirmDialog.showWithInfo(businessType, confirmInfo)
    }

    /**
     * Handles back itself in both branches and returns false, going back one page while the
     * WebView has history and finishing otherwise.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (mBinding.webview.canGoBack()) mBinding.webview.goBack() else finish()
        return false
    }

    /**
     * Consumes the back key only when the WebView can go back; otherwise the key goes to the
     * superclass unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.webview.canGoBack()) {
                mBinding.webview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
