/*
 * Runs one native third-party login at a time for WeChat, DingTalk or QQ on behalf of a React
 * Native request. startAuthorization validates the platform, resolves an Activity, records a
 * PendingAuthorization under a lock and arms a 90-second timeout before calling the platform SDK.
 * WeChat and DingTalk results come back through LoginAuthHandler listeners, and QQ results come
 * through qqListener after onActivityResult. Success, error, cancellation and timeout all end in
 * finishAuth, which clears the pending entry and answers the stored callback at most once.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.android.dingtalk.share.ddsharemodule.message.SendAuth
import com.facebook.react.bridge.ReactContext
import com.melvelin.react.host.RnBridgeCallback
import com.melvelin.react.host.RnBridgeMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import auth.LoginAuthHandler
import org.json.JSONObject

/**
 * 执行一次原生第三方授权（微信、钉钉、QQ）：调用 SDK、等待回调或超时，
 * 并通过 [RnBridgeCallback] 应答 RN 侧请求。同一时间只处理一个授权请求。
 */
class ThirdPartyAuthBridge {

    companion object
    /**
     * Holds what is needed to answer one request: the callback, the page echoed back on success,
     * the platform used to route SDK callbacks, and the timeout runnable, so that finishAuth can
     * cancel it.
     */
    private data class PendingAuthorization(
        val requestId: String,
        val page: String?,
        val platform: String,
        val callback: RnBridgeCallback,
        val timeoutRunnable: Runnable,
    )

    /**
     * Guards every read and write of pending, because timeouts, SDK callbacks and new requests may
     * race to claim or clear it.
     */
    private val lock = Any()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null when idle; while it is set, new requests are rejected with AUTH_IN_PROGRESS until
     * finishAuth clears it.
     */
    private var pending: PendingAuthorization? = null
    private var tencent: Tencent? = null

    fun startAuthorization(context: Context, message: RnBridgeMessage, callback: RnBridgeCallback) {
        val requestId = message.requestId ?: ""
        val platform = message.data["platform"] as? String ?: ""
        // Only these three platform strings are accepted; any other value, including a missing
        // one, is rejected before any state is touched.
        if (platform != "wechat" && platform != "dingtalk" && platform != "qq") {
            callback.error("UNSUPPORTED_PLATFORM", "不支持的第三方授权平台：$platform")
            return
        }
        // Fails fast when no Activity can be found, again before pending is set.
        val activity = resolveActivity(context) ?: return callback.error(
            "BRIDGE_UNAVAILABLE",
            "当前页面不可用，无法启动第三方授权",
        )
        val timeout = Runnable { onTimeout(requestId) }
        synchronized(lock) {
            // The check and the assignment share one synchronized block, so two concurrent calls
            // cannot both become pending.
            if (pending != null) return callback.error("AUTH_IN_PROGRESS", "已有第三方授权请求正在处理中")
            pending = PendingAuthorization(requestId, message.page, platform, callback, timeout)
        }
        // Armed before the SDK call, so a synchronous failure inside an authorize method can
        // cancel it through finishAuth; after 90 seconds without a result, onTimeout reports
        // CALLBACK_MISSING.
        mainHandler.postDelayed(timeout, 90_000L)
        try {
            when (platform) {
                "wechat" -> authorizeWeChat(activity, requestId)
                "dingtalk" -> authorizeDingTalk(activity, requestId)
                "qq" -> authorizeQq(activity, requestId)
            }
        } catch (t: Throwable) {
            // Any exception from SDK setup is reported as AUTH_FAILED and clears pending, so a
            // throwing SDK does not leave later requests blocked.
            finishAuth(
                requestId,
                errorCode = "AUTH_FAILED",
                errorMessage = t.message ?: "第三方授权启动失败",
            )
        }
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are handed to the QQ SDK only while a QQ authorization is pending; otherwise
        // they are dropped.
        if (findPending("qq") == null) return
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
    }

    private fun authorizeWeChat(activity: Activity, requestId: String) {
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            finishAuth(requestId, errorCode = "APP_NOT_INSTALLED", errorMessage = "未安装微信客户端")
            return
        }
        // The listener binds the callback to this requestId; finishAuth clears it on every
        // outcome.
        LoginAuthHandler.setListener { type, code, state, errCode ->
            handleWeChatResult(requestId, type, code, state, errCode)
        }
        val request = com.tencent.mm.opensdk.modelmsg.SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // The state is "rn:" plus the requestId, for example "rn:42" for requestId "42";
            // handleWeChatResult drops any response whose state differs.
            state = buildState(requestId)
        }
        if (!api.sendReq(request)) {
            finishAuth(requestId, errorCode = "AUTH_FAILED", errorMessage = "微信授权启动失败")
        }
    }

    private fun authorizeDingTalk(activity: Activity, requestId: String) {
        val api = DDShareApiFactory.createDDShareApi(activity, "YOUR_DINGTALK_APP_ID", true)
        if (!api.isDDAppInstalled) {
            finishAuth(requestId, errorCode = "APP_NOT_INSTALLED", errorMessage = "未安装钉钉客户端")
            return
        }
        LoginAuthHandler.setListener { type, code, state, errCode ->
            handleDingTalkResult(requestId, type, code, state, errCode)
        }
        val request = SendAuth.Req().apply {
            scope = "sns_login"
            state = buildState(requestId)
        }
        // Rejects the request when the version the request requires exceeds what the installed
        // DingTalk reports supporting.
        if (request.supportVersion > api.ddSupportAPI) {
            finishAuth(requestId, errorCode = "SDK_NOT_SUPPORTED", errorMessage = "当前钉钉版本不支持授权")
            return
        }
        if (!api.sendReq(request)) {
            finishAuth(requestId, errorCode = "AUTH_FAILED", errorMessage = "钉钉授权启动失败")
        }
    }

    private fun authorizeQq(activity: Activity, requestId: String) {
        val instance = Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            activity.applicationContext,
            "com.soldelio.melvelinLive.fileprovider",
        )
        if (instance == null || !instance.isQQInstalled(activity)) {
            finishAuth(requestId, errorCode = "APP_NOT_INSTALLED", errorMessage = "未安装 QQ 客户端")
            return
        }
        tencent = instance
        // Any session held by this instance is logged out before login is called.
        instance.logout(activity)
        val result = instance.login(activity, "all", qqListener)
        // A negative return from login is treated as failure to start, and the value is included
        // in the message.
        if (result < 0) {
            finishAuth(requestId, errorCode = "AUTH_FAILED", errorMessage = "QQ 授权启动失败：$result")
        }
    }

    private val qqListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            // Ignores callbacks when no QQ request is pending, for example after a timeout has
            // already finished it.
            val current = findPending("qq") ?: return
            // The openid is read from either a JSONObject or a Map response and passed on as the
            // code; if it is missing, sendAuthCode reports CALLBACK_MISSING.
            val openId = when (response) {
                is JSONObject -> response.optString("openid")
                is Map<*, *> -> response["openid"] as? String
                else -> null
            }
            sendAuthCode(current.requestId, openId)
        }

        override fun onError(error: UiError?) {
            val current = findPending("qq") ?: return
            finishAuth(
                current.requestId,
                errorCode = "AUTH_FAILED",
                errorMessage = error?.errorMessage ?: "QQ 授权失败",
            )
        }

        override fun onCancel() {
            val current = findPending("qq") ?: return
            finishAuth(current.requestId, errorCode = "USER_CANCELLED", errorMessage = "用户取消 QQ 授权")
        }

        override fun onWarning(warning: Int) = Unit
    }

    private fun findPending(platform: String): PendingAuthorization? =
        synchronized(lock) { pending?.takeIf { it.platform == platform } }

    private fun handleWeChatResult(requestId: String, type: Int, code: String?, state: String?, errCode: Int) {
        // Responses of another type, or with a state other than "rn:<requestId>", are ignored, so
        // stale or foreign callbacks cannot finish this request.
        if (type != 0 || state != buildState(requestId)) return
        // errCode 0 sends the code, -2 maps to USER_CANCELLED, and any other value maps to
        // AUTH_FAILED with the code in the message.
        when (errCode) {
            0 -> sendAuthCode(requestId, code)
            -2 -> finishAuth(requestId, errorCode = "USER_CANCELLED", errorMessage = "用户取消微信授权")
            else -> finishAuth(requestId, errorCode = "AUTH_FAILED", errorMessage = "微信授权失败：$errCode")
        }
    }

    private fun handleDingTalkResult(requestId: String, type: Int, code: String?, state: String?, errCode: Int) {
        // Follows the same pattern as WeChat, but only type 2 responses are accepted.
        if (type != 2 || state != buildState(requestId)) return
        when (errCode) {
            0 -> sendAuthCode(requestId, code)
            -2 -> finishAuth(requestId, errorCode = "USER_CANCELLED", errorMessage = "用户取消钉钉授权")
            else -> finishAuth(requestId, errorCode = "AUTH_FAILED", errorMessage = "钉钉授权失败：$errCode")
        }
    }

    private fun sendAuthCode(requestId: String, code: String?) {
        // A null or blank credential ends the request with CALLBACK_MISSING rather than a success
        // with an empty code.
        if (code.isNullOrBlank()) return finishAuth(
            requestId,
            errorCode = "CALLBACK_MISSING",
            errorMessage = "第三方授权回调缺少凭据",
        )
        // Returns without answering when this request is no longer pending, for example because it
        // has already timed out.
        val current = synchronized(lock) { pending?.takeIf { it.requestId == requestId } } ?: return
        // The platform string maps to the number sent as thirdPartType: wechat gives 0, dingtalk 2
        // and qq 3.
        val platform = when (current.platform) {
            "wechat" -> 0
            "dingtalk" -> 2
            "qq" -> 3
            else -> return
        }
        // For example, DingTalk with code "abc" yields platform "dingtalk", thirdPartType 2 and
        // code "abc".
        finishAuth(
            requestId,
            result = mapOf(
                "platform" to current.platform,
                "thirdPartType" to platform,
                "code" to code,
            ),
        )
    }

    private fun onTimeout(requestId: String) {
        finishAuth(requestId, errorCode = "CALLBACK_MISSING", errorMessage = "第三方授权回调超时")
    }

    /** 只收口与 requestId 匹配的待处理授权，重复或过期的回调被忽略。 */
    private fun finishAuth(
        requestId: String,
        result: Map<String, Any?>? = null,
        errorCode: String? = null,
        errorMessage: String? = null,
    ) {
        // Taking and clearing pending in one locked step means only the first finisher answers; a
        // later timeout or SDK callback for the same request finds nothing and returns.
        val current = synchronized(lock) {
            pending?.takeIf { it.requestId == requestId }?.also { pending = null }
        } ?: return
        // Cancels the timeout so it cannot fire after an SDK result.
        mainHandler.removeCallbacks(current.timeoutRunnable)
        // Clears the shared LoginAuthHandler listener on every outcome, including QQ results and
        // timeouts.
        LoginAuthHandler.clearListener()
        if (result != null) {
            // The page recorded from the request is passed back with a success.
            current.callback.success(result, current.page)
        } else {
            // Missing error fields fall back to AUTH_FAILED and a generic message.
            current.callback.error(
                errorCode ?: "AUTH_FAILED",
                errorMessage ?: "第三方授权失败",
            )
        }
    }

    private fun buildState(requestId: String): String = "rn:$requestId"

    /**
     * Prefers the ReactContext's current Activity; otherwise it uses the context itself if that is
     * an Activity, and returns null if neither applies.
     */
    private fun resolveActivity(context: Context): Activity? =
        (context as? ReactContext)?.currentActivity ?: context as? Activity
}
