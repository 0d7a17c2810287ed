/*
 * Shows an order attachment in a WebView. It reads the file URL from the intent extra "fileUrl"
 * and turns it into an Office or PDF preview address, chosen by FileUtils.getFileType. The custom
 * WebViewClient hands mailto: and tel: links to HsUtil.callWebPhone instead of loading them. The
 * hardware back key and the base class's back hook both step back through the WebView history
 * first, and close the screen only when there is no page to go back to.
 */
package com.module.person.melvelin.business.common.order

import android.graphics.Bitmap
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.base.app.core.util.HsUtil
import com.base.hs.net.HostUrl
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.file.FileUtils
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyOrderFilePreviewBinding
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 订单附件预览-含文件类型判断
 *
 */
class OrderFilePreviewPActy : BaseActy<PActyOrderFilePreviewBinding>(R.layout.p_acty_order_file_preview) {

	/**
	 * WebView 加载处理
	 */
	private val webViewClient = object : WebViewClient() {
		override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
			// Returning true tells the WebView the link was handled, so it does not navigate;
			// every other URL gets the default handling.
			return if (url.startsWith("mailto:") || url.startsWith("tel:")) {
				HsUtil.callWebPhone(context, url)
				true
			} else {
				super.shouldOverrideUrlLoading(view, url)
			}
		}

		override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
			super.onReceivedSslError(view, handler, error)
		}

		override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
		}
	}

	override fun createBinding(): PActyOrderFilePreviewBinding {
		return PActyOrderFilePreviewBinding.inflate(layoutInflater)
	}

	override fun initEvent() {
		super.initEvent()
		binding.topBarContainer.setBackClickListener { finish() }
		binding.webview.webViewClient = webViewClient
		// Scripts in the loaded page can reach this activity's exposed methods under the name
		// melvelin.
		binding.webview.addJavascriptInterface(this, "melvelin")
	}

	override fun initData() {
		// This grey background stays visible until a page draws, and stays for good when the file
		// type matches no branch below.
		binding.webview.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_bg))
		val fileUrl = IntentHelper.getString(intent, "fileUrl")

		val fileType = FileUtils.getFileType(fileUrl)
		// 按文件类型选择预览地址
		when (fileType) {
			// Types 1, 2 and 3 go through the Office preview address and type 5 through the PDF
			// address; any other type loads nothing.
			1,2,3 -> {
				binding.webview.loadUrl(HostUrl.File.getOfficeUrl(fileUrl))
			}
			5 -> {
				binding.webview.loadUrl(HostUrl.File.getPdfUrl(fileUrl))
			}
		}
	}


	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			binding.webview.apply {
				// Returning true after goBack consumes the key, so the activity stays open.
				return if (canGoBack()) {
					goBack()
					true
				} else super.onKeyDown(keyCode, event)
			}
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun isFinishOnBackPressed(): Boolean {
		binding.webview.apply {
			if (canGoBack()) goBack()
			else finish()
		}
		// Always returns false, because this method has already either moved back in the history
		// or called finish() itself.
		return false
	}
}
