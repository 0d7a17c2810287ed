/*
 * Shows a web page in a bottom dialog with a TitleBar whose right action dismisses it. Before
 * anything loads, the given url (trimmed, or empty when null) is sent as "callbackUrl" to a check
 * endpoint. On success the WebView loads the url returned in resultData, not the one passed in. On
 * failure the error message is toasted and the dialog closes. A non-empty title goes straight into
 * the bar; without one, isTitle decides whether the page's own title fills it. build() sets the
 * layout and shows the dialog.
 */
package com.base.app.core.widget.web

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.base.app.core.R
import com.base.app.core.util.HsUtil
import com.base.app.core.api.NetHelper
import com.base.hs.net.base.retrofit
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.webview.XWebView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * isTitle 有标题
 */
class WebViweDialog : BaseDialog {
    constructor(activity: Activity) : super(activity)

    //无标题
    constructor(activity: Activity, url: String?) : super(activity) {
        this.url = url
    }

    //有标题
    constructor(activity: Activity, title: String?, url: String?) : super(activity) {
        this.isTitle = true
        this.title = title
        this.url = url
    }

    constructor(activity: Activity, isTitle: Boolean, url: String?) : super(activity) {
        this.isTitle = isTitle
        this.url = url
    }

    private var url: String? = null
    private var isTitle: Boolean = false
    private var title: String? = null

    private val webView: XWebView by bindView(R.id.webview)
    private val topBar: TitleBar by bindView(R.id.top_bar_container)

    fun build() {
        setContentView(R.layout.hs_dialog_webview)
        show()
    }

    override fun initView() {
        // The WebView is pushed down 60dp only when a non-empty title is given and its parent uses
        // RelativeLayout params; assigning layoutParams back is what makes the new margin take
        // effect.
        if (StrUtil.isNotEmpty(title) && webView.layoutParams is RelativeLayout.LayoutParams) {
            val layoutParams = webView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, SizeUtils.dp2px(60f), 0, 0)
            webView.layoutParams = layoutParams
        }
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        if (StrUtil.isNotEmpty(title)) {
            topBar.setTitle(title)
        } else {
            if (isTitle) {
                webView.settings.javaScriptEnabled = false

                // The chrome client copies every title the page reports into the bar, so the bar
                // follows navigation within the dialog.
                webView.setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(webView: WebView, title: String) {
                        super.onReceivedTitle(webView, title)
                        topBar.setTitle(title)
                    }

                    override fun onProgressChanged(webView: WebView, i: Int) {
                        super.onProgressChanged(webView, i)
                    }
                })
            } else {
                webView.settings.javaScriptEnabled = false
            }
        }
        // The check runs on every path, whatever the title settings, and is the only place a page
        // gets loaded.
        checkWebUrl(url)
    }

    //检查链接是否合法
    private fun checkWebUrl(url: String?) {
        retrofit<String> {
            api {
                // A null url is sent as an empty string, and surrounding spaces are removed before
                // sending.
                val map = mapOf(Pair("callbackUrl", url?.trim() ?: ""))
                NetHelper.getInstance().apiAuth().checkWebUrl(HsUtil.getRequestBody(JSONTools.objectToJson(map)))
            }
            onSuccess {
                // The page shown is the url the server returns, which may differ from the one
                // passed to the constructor.
                webView.loadUrl(it.resultData)
            }
            onFailed { t, _ ->
                ToastUtils.show(t.message)
                dismiss()
            }
        }
    }

    override fun setAnimation() = 0

    override fun setGravity() = Gravity.BOTTOM

    /**
     * 0.9 is the fraction handed to fullHeight for the dialog height.
     */
    override fun setHeight() = fullHeight(0.9)

    override fun onClick(view: View) {}
}
