/*
 * Hosts a web view whose target comes from a WebEntity serialized into the fragment arguments. The
 * URL is first sent to the server, and only the URL the server returns is loaded. After the first
 * page finishes, language and currency are written into the page's local storage. A handler
 * exposed to scripts as "melvelin" routes page messages back to native code, and some URL schemes
 * are handled natively instead of loading. The handler is created lazily from the current web view
 * and rebuilt after the view is destroyed.
 */
package com.base.app.core.widget.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.databinding.HsFragWebViewBinding
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.data.WebEntity
import com.base.hs.net.ApiHost
import com.base.hs.net.base.CurrencyInfo
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.fragment.BaseFragment
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.JsonUtils
import com.lib.app.core.tool.LocaleUtil
import listener.SendCallBack
import org.json.JSONObject
import app.navigation.ModuleNavigator
import app.permission.PermissionUtils
import statusbar.StatusBarUtils

open class HWebViewFragment : BaseFragment<HsFragWebViewBinding>(R.layout.hs_frag_web_view),
    HWebJSHandler.PermissionHandler {

    /**
     * This is a var because onDestroyView swaps in a fresh lazy; the handler captures
     * requireActivity() and binding.webview, so the next view gets a handler bound to its own web
     * view.
     */
    private var jsHandlerLazy = lazy { createJsHandler() }
    private val entity by lazy { loadWebEntity() }
    /**
     * setupViews sets this to true, and the page-finished listener clears it, so pushWebInfo runs
     * once per view setup.
     */
    private var firstLoad = true
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK result that carries a data URI is used; the phone number read
                // from that contact is passed to the page script.
                val data = result.data?.data
                if (data != null) {
                    val phone = AndroidUtils.getPhoneNumberFromContact(hostActivity, data)
                    if (StringUtils.hasText(phone)) {
                        // JSONObject.quote wraps the number as a string literal and escapes quotes
                        // and backslashes, so the number cannot break the script.
                        binding.webview.evaluateJavascript("javascript:jsMelveLinSendMobile(${JSONObject.quote(phone)})", null)
                    }
                }
            }
        }

    override fun setupViews() {
        firstLoad = true
        // The raw URL is never loaded directly; checkWebUrl loads the server's resultData on
        // success and finishes the activity on failure.
        checkWebUrl(getWebEntity().url, listener = { binding.webview.loadUrl(it) })
    }

    override fun initListener() {
        super.initListener()
        binding.webview.setShouldOverrideUrlLoadingListener { _, url -> handleUrlOverride(url) }
        // Page info is pushed only once, after the first page has finished loading
        binding.webview.setPageFinishedListener { _, _ ->
            if (firstLoad) {
                firstLoad = false
                pushWebInfo()
            }
        }
        binding.webview.setLocaleResetCallback {
            LocaleUtil.applyLocale(AppGlobals.getAppContext())
            LocaleUtil.applyLocale(activity)
        }
        // Calling getJsHandler here creates the lazy handler, so the binding must already exist.
        binding.webview.addJavascriptInterface(getJsHandler(), "melvelin")
        // Web view debugging is turned on only when ApiHost.isFat() returns true.
        binding.webview.setDebuggingEnabled(ApiHost.isFat())
    }

    private fun loadWebEntity(): WebEntity =
        JsonUtils.fromJson2(arguments?.getString("webData"), WebEntity::class.java) ?: WebEntity("")

    override fun initView(contentView: View) {
        super.initView(contentView)
        if (getWebEntity().isSupportStatusBar) {
            StatusBarUtils.applyStatusBarPadding(requireContext(), binding.webview)
        }
    }

    override fun onShown() {
        super.onShown()
        binding.webview.evaluateJavascript("javascript:HomesPageRefresh(false)", null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded so the web view can handle results of requests it
        // started.
        binding.webview.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true when the URL is handled natively, so the web view does not navigate; prefixes
     * match case-insensitively, so "TEL:123" also goes to the dialer. A null or unmatched URL
     * returns false and loads normally.
     */
    private fun handleUrlOverride(url: String?): Boolean {
        if (url == null) return false
        if (url.startsWith("close:", true)) {
            getJsHandler().close()
            return true
        }
        if (url.startsWith("tel:", true)) {
            TravelUtils.dialPhoneDirect(hostActivity, url)
            return true
        }
        if (url.startsWith("weixin://", true) || url.startsWith("alipays://", true)) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        binding.webview.release()
        jsHandlerLazy = lazy { createJsHandler() }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.evaluateJavascript("javascript:HomesPageRefresh(false)", null)
    }

    /**
     * The trailing lambda returns true when a page message was handled here. "To_home" counts as
     * handled only if the activity implements SendCallBack, which then receives 1.
     */
    private fun createJsHandler() = HWebJSHandler(
        activity = requireActivity(),
        webView = binding.webview,
        getWebEntity(),
        baseView = this,
        resultLauncher,
        permissionHandler = this,
        this
    ) { jsData ->
        when {
            StringUtils.isSameOrBothBlank(jsData.type, "Manage_prepayment") -> {
                ModuleNavigator.openPrePayment()
                true
            }

            StringUtils.isSameOrBothBlank(jsData.type, "To_home") -> {
                if (activity is SendCallBack) {
                    (activity as SendCallBack).onCallBack(1)
                    true
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }
    }

    /**
     * This is open, so subclasses can return a different handler.
     */
    open fun getJsHandler(): HWebJSHandler = jsHandlerLazy.value

    fun getWebEntity(): WebEntity = entity

    private fun pushWebInfo() {
        // ========== 推送语言 ==========
        binding.webview.saveLocalStorage("language", WebViewHelper.INSTANCE.getLanguageCode())
        // ========== 推送货币信息 ==========
        binding.webview.saveLocalStorage("currency", AppPreferences.getCurrencyInt())
        // Currency is stored twice: as the bare int under "currency", and as a CurrencyInfo JSON
        // object with type, code and symbol.
        binding.webview.saveLocalStorage("CurrencyInfo", CurrencyInfo().apply {
            setCurrencyType(AppPreferences.getCurrencyInt())
            setCurrencyCode(AppPreferences.getCurrencyCode())
            setCurrencySymbol(AppPreferences.getCurrencySymbol())
        }.let {
            JsonUtils.toJson2(it)
        })
    }

    private fun checkWebUrl(url: String?, listener: ((String) -> Unit)?) {
        retrofit {
            api {
                LinkedHashMap<String, String>().apply {
                    // The request body is {"callbackUrl": url}, where the URL is trimmed and a
                    // null URL becomes an empty string.
                    put("callbackUrl", url?.trim().orEmpty())
                }.let {
                    TravelUtils.toJsonRequestBody(JsonUtils.toJson2(it))
                }.let {
                    NetHelper.getInstance().apiAuth().checkWebUrl(it)
                }
            }
            onSuccess {
                listener?.invoke(it.resultData)
            }
            onFailed { msg, _ ->
                ToastUtils.showDeduplicated(msg.message)
                // On failure the host activity is closed, not just the fragment.
                activity?.finish()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HsFragWebViewBinding = HsFragWebViewBinding.inflate(inflater, container, false)

    /**
     * Permission requests from the handler are passed to PermissionUtils, and only the granted
     * flag is returned to the callback.
     */
    override fun requestPermission(permission: String, callback: (Boolean) -> Unit) {
        PermissionUtils.forFragment(this@HWebViewFragment)
            .permissions(permission)
            .request { granted, _, _ -> callback.invoke(granted) }
    }

    companion object {
        fun newInstance(webData: WebEntity): HWebViewFragment {
            val fragment = HWebViewFragment()
            val args = Bundle()
            // Writes the "webData" argument that loadWebEntity parses back.
            args.putString("webData", JsonUtils.toJson2(webData))
            fragment.arguments = args
            return fragment
        }
    }
}
