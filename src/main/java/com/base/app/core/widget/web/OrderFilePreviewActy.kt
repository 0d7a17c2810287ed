/*
 * Previews an order file named by the "fileUrl" intent extra. It picks the file's type code and
 * loads a host-built Office or PDF viewer URL into a web view. mailto: and tel: links are passed
 * to dialPhoneDirect instead of being loaded. Both the back action and the hardware back key step
 * back through the web history before leaving. The web view is released in onDestroy.
 */
package com.base.app.core.widget.web

import android.view.KeyEvent
import android.view.View
import com.base.app.core.R
import com.base.app.core.databinding.HsActyOrderFilePreviewBinding
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HostUrl
import com.custom.widget.webview.XWebView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import filetype.FileTypeResolver

//文件预览
class OrderFilePreviewActy : BaseActy<HsActyOrderFilePreviewBinding>(R.layout.hs_acty_order_file_preview) {
    val webView: XWebView by lazyView(R.id.webview)

    override fun initData() {
        val url = IntentExtras.getString(intent, "fileUrl")
        // 1、2、3 用 Office 预览地址，5 用 PDF 预览地址
        when (FileTypeResolver.typeCode(url)) {
            1, 2, 3 -> webView.loadUrl(
                HostUrl.File.getOfficeUrl(url)
            )

            5 -> webView.loadUrl(HostUrl.File.getPdfUrl(url))
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.titleBar.setBackClickListener { v: View? -> finish() }
        webView.setShouldOverrideUrlLoadingListener { view, url -> handleMailOrTel(url) }
        webView.addJavascriptInterface(this, "melvelin")
    }

    private fun handleMailOrTel(url: String?): Boolean {
        // 处理电话拨打 邮箱
        if (url!=null&&(url.startsWith("mailto:",true)||url.startsWith("tel:",true))){
            TravelUtils.dialPhoneDirect(context2,url)
            return true
        }
        return false
    }

    /**
     * Goes back one web page while history exists, and otherwise finishes the activity; false is
     * returned either way.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.release()
    }

    /**
     * The back key is consumed only when there is web history to go back to; otherwise the default
     * key handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun createBinding(): HsActyOrderFilePreviewBinding = HsActyOrderFilePreviewBinding.inflate(layoutInflater)

}
