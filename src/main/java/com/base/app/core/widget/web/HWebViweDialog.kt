/*
 * Shows a web page in a dialog pinned to the bottom of the screen at 0.9 of full height. The
 * requested URL is not loaded directly: checkWebUrl sends it to a server check, and the URL that
 * comes back is what the web view loads. Callers chain setTitle, setPadding and setJsData, then
 * call build(). initView and initData read those values, so values set after those hooks run do
 * not show. The page talks back through sendMessageToParent, which either passes jsData into the
 * page or closes the dialog. Links starting with tel: are dialed rather than loaded.
 */
package com.base.app.core.widget.web

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.RelativeLayout
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.data.WebResultEntity
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.DensityUtils
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.webview.HWebView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 从底部弹出的网页对话框，页面可通过 js 接口 sendMessageToParent 回传消息
 */
class HWebViweDialog(activity: Activity, private var url: String?) : BaseDialog(activity) {
    /**
     * Shown in the top bar by initData; it also decides in initView whether the web view is pushed
     * below the bar.
     */
    private var title: String? = null

    // The title callers pass before the url; the bar shows it.
    constructor(activity: Activity, title: String?, url: String?) : this(activity, url) {
        this.title = title
    }
    private val rlView: RelativeLayout by bindView(R.id.rl_view)
    /**
     * Raw text spliced into a JavaScript call on request; when it has text, the top bar is hidden.
     */
    private var jsData: String? = null
    /**
     * Padding in dp, applied on all four sides of rlView.
     */
    private var padding = 0f
    val hsWebView: HWebView by bindView(R.id.webview)
    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)

    /**
     * Posts {"callbackUrl": trimmed url} as a JSON body, or an empty string for a null url. On
     * success the result's resultData is loaded. On failure the error is toasted and the dialog is
     * dismissed, so no blank dialog stays open.
     */
    private fun checkWebUrl(url: String?){
        retrofit<String> {
            api {
                val param: MutableMap<String, String> = LinkedHashMap()
                param["callbackUrl"] = url?.trim() ?: ""
                val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(param))
                NetHelper.getInstance().apiAuth().checkWebUrl(requestBody)
            }
            onSuccess {
                hsWebView.loadUrl(it.resultData)
            }
            onFailed{err, _ ->
                ToastUtils.showDeduplicated(err.message)
                dismiss()
            }
        }
    }

    /**
     * The return value is the override listener's result: true only for tel: links, which are
     * dialed here. The match ignores case, so "TEL:123" is also dialed; every other URL returns
     * false.
     */
    private fun handleUrl(url: String?): Boolean {
        // 处理电话拨打
        if (url?.startsWith("tel:",true) == true){
            TravelUtils.dialPhoneDirect(context,url)
            return true
        }
        return false
    }

    fun build() {
        setContentView(R.layout.hs_dialog_webview)
        show()
    }

    /**
     * Runs for the close button, a failed URL check and the page's "To_close" message, and
     * releases the web view after the dialog itself is dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        hsWebView.release()
    }

    override fun initData() {
        topBar.setTitle(title)
        checkWebUrl(url)
    }

    @SuppressLint("AddJavascriptInterface")
    override fun initEvent() {
        hsWebView.setBackgroundColor(Color.WHITE)
        hsWebView.setShouldOverrideUrlLoadingListener { view: WebView?, url: String? -> handleUrl(url) }
        // The right-hand button of the title bar closes the dialog.
        topBar.setRightClickListener { v: View? ->
            dismiss()
        }
        // 添加到js通信接口
        hsWebView.addJavascriptInterface(this, "melvelin")
    }

    /**
     * jsData wins over title. With jsData the bar is hidden. With only a title, a RelativeLayout
     * web view gets a 60 dp top margin so the bar does not cover it. With neither, the layout is
     * left as is.
     */
    override fun initView() {
        val paddingPx = DensityUtils.dpToPx(padding)
        rlView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        if (StringUtils.hasText(jsData)) {
            topBar.visibility = View.GONE
        } else if (StringUtils.hasText(title)) {
            if (hsWebView.layoutParams is RelativeLayout.LayoutParams) {
                val layoutParams = hsWebView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(0, DensityUtils.dpToPx(60F), 0, 0)
                hsWebView.setLayoutParams(layoutParams)
            }
        }
    }

    fun setPadding(padding: Float): HWebViweDialog {
        this.padding = padding
        return this
    }

    fun setJsData(jsData: String?): HWebViweDialog {
        this.jsData = jsData
        return this
    }

    fun setTitle(title: String): HWebViweDialog {
        this.title = title
        return this
    }

    @JavascriptInterface
    fun sendMessageToParent(data: String?) {
        // JavaScript interface calls arrive on a non-UI thread, so the web view and dialog work is
        // posted to Dispatchers.Main.
        launch(Dispatchers.Main) {
            if (StringUtils.hasText(data)) {
                val webResultEntity: WebResultEntity? =
                    JsonUtil.fromJson3(data, WebResultEntity::class.java)
                // jsData is inserted unquoted as the argument. A null jsData becomes the text
                // null, giving jsMelveLinOpenIntlFlightTripReminds(null). Any other type value is
                // ignored.
                if (StringUtils.isSameOrBothBlank(webResultEntity?.type, "To_get_IntlFlightTripReminds")) {
                    hsWebView.evaluateJavascript("javascript:jsMelveLinOpenIntlFlightTripReminds($jsData)",null)
                } else if (StringUtils.isSameOrBothBlank(webResultEntity?.type, "To_close")) {
                    dismiss()
                }
            }
        }
    }

    override fun setAnimation(): Int {
        return 0
    }

    override fun setHeight(): Int {
        return fullHeight(0.9)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
