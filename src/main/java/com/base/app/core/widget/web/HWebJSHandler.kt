/*
 * Bridges an H5 page in an XWebView to the hosting Activity: methods marked @JavascriptInterface
 * are called by page script, hop onto the UI thread with runOnUiThread, and then close, navigate,
 * pick contacts or fetch a location. JSON messages from sendMessageToParent are parsed into
 * WebResultEntity and dispatched by their type field, with the optional messageHandler given first
 * refusal. Types not matched here go to nativeActionHandler, which is built from callbacks to this
 * class; when it reports them unhandled, the entity's url is opened as a new web page. Results go
 * back to the page by calling its global JS functions through evaluateJavascript.
 */
package com.base.app.core.widget.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultLauncher
import app.dialog.TopTitleDialog
import app.navigation.AppNavigator
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.map.MapAddressInfo
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.share.QrCodeDialog
import com.base.hs.configlayer.data.WebEntity
import com.base.hs.configlayer.data.WebResultEntity
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.widget.webview.XWebView
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.JsonUtils
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.event.XEventBus
import event.EventMessage
import kotlinx.coroutines.CoroutineScope

/**
 * H5交互处理类
 */
open class HWebJSHandler(
    private val activity: Activity,
    private val webView: XWebView,
    private val webData: WebEntity,
    private val baseView: IBaseView,
    private val contactLauncher: ActivityResultLauncher<Intent>? = null,
    private val permissionHandler: PermissionHandler? = null,
    private val scope: CoroutineScope,
    private val messageHandler: ((WebResultEntity) -> Boolean)? = null
) {
    /**
     * Steps back through the WebView's own history first, and closes the Activity only when there
     * is no earlier page.
     */
    private fun goBack() {
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }

        activity.finish()
    }

    /**
     * 处理js发送信息
     */
    private fun handleMessageToParent(data: String?) {
        // Null or empty payloads are ignored without logging.
        if (StringUtils.hasText(data)) {
            LogUtils.logInfo("请求网页发送数据$data")
            val jsData = JsonUtils.fromJson2(data, WebResultEntity::class.java)

            // When the JSON does not parse into an entity, the message is dropped with no feedback
            // to the page.
            if (jsData != null) {
                // A host-supplied handler that returns true consumes the message and skips all
                // built-in types below; a null handler or a false result falls through.
                if (messageHandler?.invoke(jsData) == true) {
                    return
                }

                when(jsData.type){
                    "To_open_url_close" -> {
                        // Opens the new page first and then finishes this one, so the new screen
                        // replaces the current one.
                        openURl(jsData)
                        activity.finish()

                        return
                    }
                    "To_close" -> {
                        // H5 明确指定关闭当前页面
                        activity.finish()

                        return
                    }
                    "To_open_url" -> {
                        openURl(jsData)

                        return
                    }
                    "To_Verify_Result" -> {
                        // For example, isSuccess = false with an empty message shows the
                        // VerificationFail string and finishes without setting a result; only
                        // success sets RESULT_OK.
                        if (jsData.isSuccess) {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        } else {
                            val errorMsg = if (StringUtils.hasText(jsData.message)) {
                                jsData.message
                            } else {
                                ResourceHelper.getAppString(R.string.VerificationFail)
                            }
                            ToastUtils.showText(errorMsg)
                            activity.finish()
                        }

                        return
                    }
                    "To_close_refresh" -> {
                        // Toasts the page's message, posts an empty EventMessage on the event bus
                        // for subscribers to react to, and records an "Approval" tracking event
                        // before closing.
                        ToastUtils.showText(jsData.message)
                        XEventBus.getDefault().post(EventMessage())
                        EventTracker.trackEvent(activity, "Approval")
                        activity.finish()

                        return
                    }
                    "To_open_system_browser" -> {
                        // Hands the url to the device's browser rather than opening it in an
                        // in-app page.
                        AndroidUtils.openUrl(activity, jsData.url)

                        return
                    }
                    "To_back" ->{
                        goBack()

                        return
                    }

                    else ->{
                        // Any other type is offered to nativeActionHandler; if it returns false,
                        // the entity's url is opened as a web page.
                        if (!nativeActionHandler.handleAction(jsData.type, jsData)) {
                            openURl(jsData)
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开链接
     */
    private fun openURl(jsData: WebResultEntity){
        // The status-bar flag from the page selects which of the two navigator entry points opens
        // the url.
        if (jsData.isSupportStatusBar) {
            AppNavigator.openWebStatusBar(jsData.url)
        } else {
            AppNavigator.openWeb(jsData.url)
        }
    }

    /**
     * Lets the host run the permission request and report the user's choice through the Boolean
     * callback; without one, the contact and location calls do nothing.
     */
    fun interface PermissionHandler {
        fun requestPermission(permission: String, callback: (Boolean) -> Unit)
    }


    /**
     * jsb原生分享实现
     */
    private fun shareMelvelin() {
        // Native share action passed to nativeActionHandler: shows a QR code dialog whose title,
        // body and share text come from string resources.
        val dialog = QrCodeDialog(activity)
            .setTitleText(ResourceHelper.getAppString(R.string.ScanTheQRCode))
            .setContent(ResourceHelper.getAppString(R.string.LetYourFriendsAlsoDownloadHengshunTravelAPP))
            .setShareDescription(ResourceHelper.getAppString(R.string.share_desc))

        dialog.showQrCode("https://app.example/#/downloadPage")
    }

    @get:JavascriptInterface
    @get:SuppressLint("DiscouragedApi", "InternalInsetResource")
    val statusBarHeight: Int
        get() {
            var result = 0
            // getIdentifier returns 0 when the dimension is not found, so the height stays 0.
            val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = activity.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    @JavascriptInterface
    open fun close() {
        // JS bridge calls come in on a WebView background thread, so Activity work is posted to
        // the UI thread.
        activity.runOnUiThread {
            LogUtils.logInfo("网页关闭")
            activity.finish()
        }
    }

    @JavascriptInterface
    open fun toBack() {
        activity.runOnUiThread {
            // With toHome set, every other Activity is finished and home is opened before this one
            // closes; otherwise it only finishes.
            if (webData.toHome) {
                ActivityStack.getInstance().finishOthers(activity)
                AppNavigator.openHome(activity)
            }
            activity.finish()
        }
    }

    @JavascriptInterface
    open fun refreshEvent() {
        activity.runOnUiThread {
            LogUtils.logInfo("网页刷新")
            nativeActionHandler.handleAction("To_refreshEvent")
        }
    }

    @JavascriptInterface
    open fun onPayResult(payResult: String?) {
        activity.runOnUiThread { nativeActionHandler.handleAction("onPayResult", payResult = payResult) }
    }

    @JavascriptInterface
    open fun hsMelveLinOpenContacts() {
        activity.runOnUiThread {
            val dialog = TopTitleDialog(activity, R.string.ContactBookContent).setTitleRes(R.string.ContactBookTitle)
            // The explanation dialog is shown only while READ_CONTACTS is not yet granted; the
            // callback dismisses it either way.
            if (AndroidUtils.lacksPermissions(activity, Manifest.permission.READ_CONTACTS)) {
                dialog.build()
            }
            permissionHandler?.requestPermission(Manifest.permission.READ_CONTACTS) { allow: Boolean ->
                dialog.dismiss()
                if (allow) {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    // The picked contact comes back to whoever registered contactLauncher, not to
                    // this class.
                    contactLauncher?.launch(intent)
                } else {
                    ToastUtils.showResource(R.string.SystemPermissionContact)
                }
            }
        }
    }

    /**
     * native定位
     *
     * @param mapSource 指定定位地图源
     */
    @JavascriptInterface
    open fun nativeLocation(mapSource: Int) {
        activity.runOnUiThread {
            permissionHandler?.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION) { allow: Boolean ->
                if (allow) {
                    // The first lambda reports failure to the page and the second sends the
                    // located address; a null address sends nothing.
                    MapLocatorFactory.createLocator(activity, mapSource).startLocation(
                        -1,
                        false,
                        false,
                        {
                            webView.evaluateJavascript(
                                "javascript:jsMelvelinGetNativeLocationFailed()",
                                null
                            )
                        },
                        { mapAddressInfo: MapAddressInfo? ->
                            if (mapAddressInfo != null) {
                                // 转义后再拼入 JS 单引号字符串，避免引号或反斜杠破坏脚本
                                val locationData = JsonUtils.toJson2(mapAddressInfo)
                                    ?.replace("\\", "\\\\")
                                    ?.replace("'", "\\'")
                                webView.evaluateJavascript(
                                    "javascript:jsMelvelinGetNativeLocationSuccess('$locationData')",
                                    null
                                )
                            }
                        }
                    )
                } else {
                    // A denied permission tells the page the lookup failed and also toasts a
                    // native notice.
                    webView.evaluateJavascript("javascript:jsMelvelinGetNativeLocationFailed()", null)
                    ToastUtils.showResource(R.string.SystemPermissionLocation)
                }
            }
        }
    }

    @JavascriptInterface
    open fun sendMessageToParent(data: String?) {
        // Parsing and dispatch run on the UI thread because many branches finish the Activity or
        // start navigation.
        activity.runOnUiThread {
            handleMessageToParent(data)
        }
    }

    /** H5 共用 native 行为：关闭、分享、支付结果、登录、回首页。 */
    private val nativeActionHandler = WebActionHandler(
        activity,
        null,
        activity::finish,
        ::shareMelvelin,
        { payResult ->
            val intent = Intent().putExtra("payResult", payResult)
            // The payment callback returns the page's result string to the calling Activity as the
            // "payResult" extra with RESULT_OK, then closes.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        },
        {
            // Session cleanup runs before the login screen opens.
            TravelUtils.logoutCleanup(activity)
            AppNavigator.openLogin(activity)
        },
        {
            // Clears every other Activity from the stack, opens home, then closes this one,
            // leaving home as the only screen.
            ActivityStack.getInstance().finishOthers(activity)
            AppNavigator.openHome(activity)
            activity.finish()
        }
    )

}
