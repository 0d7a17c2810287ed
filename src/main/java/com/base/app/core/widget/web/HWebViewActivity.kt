/*
 * Hosts a WebView whose settings come from a WebEntity read from the launching intent. initData
 * sets up the title bar and back button, asks the server to check the target URL, then loads the
 * URL the server returns. initEvent adds the window insets, click listeners, URL-scheme
 * interception, page-finished and locale callbacks, and the JavaScript bridge. After the first
 * page finishes loading, the language and currency are written into the page's localStorage. The
 * saved locale is applied again on pause, resume, destroy and locale reset, and the Back key is
 * first offered to the page through JavaScript.
 */
package com.base.app.core.widget.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.permission.PermissionUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.databinding.HsActyWebViewBinding
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.share.ShareDialog
import com.base.app.core.widget.share.ShareImageDialog
import com.base.hs.configlayer.data.WebEntity
import com.base.hs.net.ApiHost
import com.base.hs.net.base.CurrencyInfo
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LocaleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@Route(path = "/project/web/hweb")
class HWebViewActivity : BaseActy<HsActyWebViewBinding>(R.layout.hs_acty_web_view),
    HWebJSHandler.PermissionHandler {

    /**
     * The handler is built lazily because it needs binding.webview, webEntity and resultLauncher,
     * which only exist once the activity is set up; the activity itself is passed in four argument
     * positions.
     */
    private val jsHandlerLazy: Lazy<HWebJSHandler> = lazy {
        HWebJSHandler(
            this,
            binding.webview,
            webEntity,
            this,
            resultLauncher,
            this,
            this
        )
    }


    private val jsHandler by jsHandlerLazy

    /**
     * If the "webData" extra is missing, an empty WebEntity("") is used, so webEntity is never
     * null and later code reads its fields without checks.
     */
    private val webEntityLazy: Lazy<WebEntity> = lazy {
        IntentExtras.getObject(intent, "webData", WebEntity::class.java, WebEntity("")) as WebEntity
    }

    /** 从 Intent 获取的 WebEntity，使用 lazy 缓存避免重复读取 */
    private val webEntity by webEntityLazy


    /**
     * This is a field initializer because AndroidX requires registerForActivityResult to be called
     * before the activity starts; a cancelled result or a result without a data Uri is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult

            val contactUri = result.data?.data ?: return@registerForActivityResult
            val phoneNum = AndroidUtils.getPhoneNumberFromContact(context2, contactUri)

            if (StringUtils.hasText(phoneNum)) {
                // JSONObject.quote wraps and escapes the number so it is a valid JS string
                // literal, e.g. 123"4 becomes "123\"4"; an empty or blank number never reaches the
                // page.
                binding.webview.evaluateJavascript(
                    "javascript:jsMelveLinSendMobile(${JSONObject.quote(phoneNum)})",
                    null
                )
            }
        }


    /**
     * Limits client-info injection to the first page that finishes after initData, not to every
     * in-page navigation.
     */
    private var firstPageLoad = true


    override fun createBinding(): HsActyWebViewBinding {
        return HsActyWebViewBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled(): Boolean = false

    override fun initData() {
        // shareType 1 shares a screenshot and 2 shares a link; any other value hides the share
        // button.
        val shareVisible = webEntity.shareType == 1 || webEntity.shareType == 2
        binding.apply {
            // webType 0 shows the full title bar and 1 shows only the floating back button; any
            // other value shows neither.
            titleBar.visibility = if (webEntity.webType == 0) View.VISIBLE else View.GONE
            titleBar.setTitle(webEntity.title)
            titleBar.setRightImgVisibility(if (shareVisible) View.VISIBLE else View.GONE)
            rlBack.visibility = if (webEntity.webType == 1) View.VISIBLE else View.GONE
        }
        // 重置首次加载标志，确保每次重新加载时都能正确注入客户端信息
        firstPageLoad = true
        checkWebUrl(webEntity.url) { url -> binding.webview.loadUrl(url) }
    }

    /**
     * Sends the trimmed URL as "callbackUrl" in a JSON body, with null sent as an empty string,
     * and passes the server's resultData to the listener. On failure it shows a toast and finishes
     * the activity, so a rejected URL closes the page. The same check runs before loading a page
     * and before sharing a link.
     */
    fun checkWebUrl(url: String?, listener: ((String) -> Unit)?) {
        retrofit {
            api {
                val params = LinkedHashMap<String, String>()
                params["callbackUrl"] = url?.trim() ?: ""
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                NetHelper.getInstance().apiAuth().checkWebUrl(body)
            }
            onSuccess { data -> listener?.invoke(data.resultData) }
            onFailed { e, _ ->
                ToastUtils.showDeduplicated(e.message)
                finish()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        if (webEntity.isSupportStatusBar) {
            setStatusBar(true)
        }
        setupWindowInsets()
        binding.apply {
            titleBar.visibility = View.GONE
            titleBar.setBackClickListener { ClickDebouncer.checkRapidClick { jsHandler.toBack() } }
            titleBar.setRightClickListener {
                ClickDebouncer.checkRapidClick {
                    when (webEntity.shareType) {
                        1 -> shareImage()
                        //具体网址地址 指定 webEntity.url
                        2 -> checkWebUrl(webEntity.url) { url ->
                            ShareDialog(context2, false).showShareLinkWithThumb(
                                url,
                                webEntity.title,
                                webEntity.desc,
                                webEntity.iconUrl
                            )
                        }
                    }
                }
            }
            rlBack.visibility = View.GONE
            rlBack.setOnClickListener { ClickDebouncer.checkRapidClick { jsHandler.toBack() } }

            // When handleUrlScheme returns true, the WebView does not load that URL itself.
            webview.setShouldOverrideUrlLoadingListener { _, url ->
                handleUrlScheme(url)
            }

            // 页面加载完成监听，用于注入客户端信息
            webview.setPageFinishedListener { view, url ->
                if (firstPageLoad) {
                    firstPageLoad = false
                    onFirstPageLoaded()
                }
            }

            // 设置本地化重置回调
            webview.setLocaleResetCallback {
                clearCallbacks()
            }

            // The page calls the bridge by the name "melvelin"; this access also builds the lazy
            // handler if no earlier click has done so.
            webview.addJavascriptInterface(jsHandler, "melvelin")
            // Remote WebView debugging is turned on only when ApiHost.isFat() is true.
            webview.setDebuggingEnabled(ApiHost.isFat())
        }
    }

    fun onFirstPageLoaded() {
        injectClientInfo()
    }

    /**
     * Prefix checks ignore case, so "TEL:123" is dialled like "tel:123"; a null URL or any other
     * scheme returns false and loads normally.
     */
    fun handleUrlScheme(url: String?): Boolean = when {
        url == null -> false
        url.startsWith("close:", true) -> {
            jsHandler.close()
            true
        }

        url.startsWith("tel:", true) -> {
            TravelUtils.dialPhoneDirect(context2, url)
            true
        }

        // If no app handles the scheme, the exception is only printed, but true is still returned
        // so the WebView does not try to load the scheme as a page.
        url.startsWith("weixin://", true) || url.startsWith("alipays://", true) -> {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            true
        }

        else -> false
    }

    /**
     * evaluateJavascript is asynchronous, so this returns false at once, and the callback decides
     * later. A "true" result means the page handled back; otherwise the WebView goes back in its
     * history, or the activity finishes when there is no history.
     */
    override fun isFinishOnBackPressed(): Boolean {
        binding.webview.evaluateJavascript("javascript: jsMelvelinOnSwipeBack()") { isSwipeBack ->
            if (StringUtils.isSameOrBothBlank(isSwipeBack, "true")) return@evaluateJavascript
            if (!binding.webview.canGoBack()) {
                finish()
                return@evaluateJavascript
            }
            binding.webview.goBack()
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the WebView, which gets them in addition to
        // resultLauncher's contact result.
        binding.webview.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        clearCallbacks()
        super.onDestroy()
        // The WebView is released after super.onDestroy().
        binding.webview.release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When isIntercept is set, every key-down event is consumed before the default handling,
        // the Back key included.
        if (webEntity.isIntercept) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Applies the saved locale again at each pause and resume, as the locale-reset callback
        // does.
        clearCallbacks()
        super.onPause()
    }

    override fun onResume() {
        clearCallbacks()
        super.onResume()
    }

    /**
     * 应用当前语言设置
     *
     * 包括：
     * - Application级别的语言（LocaleUtil.applyLocale(AppGlobals.applicationContext)）
     * - Activity级别的语言（LocaleUtil.applyLocale(this)）
     */
    fun clearCallbacks() {
        // 应用当前语言设置到全局（Application级别）
        LocaleUtil.applyLocale(AppGlobals.getAppContext())
        // Activity级别也设置locale
        LocaleUtil.applyLocale(this)
    }

    /**
     * 在页面加载完成后注入客户端信息到 WebView LocalStorage
     * 包括语言和货币信息
     */
    fun injectClientInfo() {
        // Writes three keys: "language", "currency" as the bare currency int, and "CurrencyInfo"
        // as JSON that repeats that int with its code and symbol.
        binding.webview.saveLocalStorage("language", WebViewHelper.INSTANCE.getLanguageCode())
        val appPre = AppPreferences
        binding.webview.saveLocalStorage("currency", appPre.currencyInt)

        val currencyInfo = CurrencyInfo()
        currencyInfo.setCurrencyType(appPre.currencyInt)
        currencyInfo.setCurrencyCode(appPre.currencyCode)
        currencyInfo.setCurrencySymbol(appPre.currencySymbol)

        binding.webview.saveLocalStorage("CurrencyInfo", JsonUtil.toJson3(currencyInfo))
    }

    /**
     * 设置 WindowInsets，内容延伸到系统栏下方
     *
     * 关键设计：
     * - 状态栏：设置 top padding 避免遮挡
     * - 导航栏/键盘：设置 bottom padding，并消耗对应的 insets
     */
    fun setupWindowInsets() {
        // The content is drawn edge to edge, so the listener below must add the system bar padding
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { bottomView, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

            // 状态栏：透明时 padding 为 0，非透明时使用状态栏高度
            val topPadding = if (webEntity.isSupportStatusBar) 0 else statusBars.top
            // 取导航栏和键盘中较大的作为底部 padding
            val bottomPadding = maxOf(navBars.bottom, ime.bottom)

            bottomView.setPadding(
                bottomView.paddingLeft,
                topPadding,
                bottomView.paddingRight,
                bottomPadding
            )

            // 导航栏和键盘的 insets 已由 padding 处理，不再向下传递
            WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.NONE)
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE)
                .build()
        }

        // Asks for insets now so the padding is set without waiting for the next insets change.
        ViewCompat.requestApplyInsets(binding.root)
    }

    override fun requestPermission(permission: String, callback: (granted: Boolean) -> Unit) {
        // Only the combined allGranted flag is passed back; the lists of granted and denied
        // permissions are discarded.
        PermissionUtils.forActivity(this)
            .permissions(permission)
            .request { allGranted, _, _ ->
                callback(allGranted)
            }
    }

    fun shareImage() {
        showLoading()
        // The loading indicator is hidden whether or not the capture returns a bitmap; if the
        // bitmap is null, no share dialog is shown.
        launch(Dispatchers.Main) {
            val bitmap = WebViewHelper.INSTANCE.scaleViewBitmap(
                binding.webview,
                AppGlobals.scaleWidth(0.65),
                AppGlobals.scaleWidth(0.5)
            )
            hideLoading()
            bitmap?.let {
                ShareImageDialog(context2).showImage(webEntity.title, it)
            }
        }
    }
}
