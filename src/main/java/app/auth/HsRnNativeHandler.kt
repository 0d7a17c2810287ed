/*
 * Routes React Native bridge messages to native code: the action picks the group, and for
 * "bridge.send" the event picks the handler, which may navigate, change settings, inspect API
 * responses, run WebView actions or start third-party authorization. Most branches reply on the
 * callback before returning. Cache clearing replies later from a background thread, language
 * changes reply when host startup completes or fails, and authorization replies through
 * ThirdPartyAuthBridge. One ThirdPartyAuthBridge instance serves both startAuthorization and
 * onActivityResult, so the host must forward activity results through this handler's
 * onActivityResult.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.log.LogTracker
import app.navigation.AlertNavigator
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import app.navigation.RnPageLauncher
import listener.TabPageListener as BaseThemeView
import app.util.ResourceHelper
import cn.jpush.android.api.JPushInterface
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.share.ShareDialog
import com.base.app.core.widget.web.WebActionHandler
import com.base.hs.configlayer.data.WebResultEntity
import com.facebook.react.bridge.ReactContext
import com.melvelin.react.host.MelvelinReactActivity
import com.melvelin.react.host.RnBridgeCallback
import com.melvelin.react.host.RnBridgeMessage
import com.melvelin.react.host.RnNativeHandler
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.CacheUtils
import com.lib.app.core.tool.JsonUtils
import com.lib.app.core.tool.LocaleUtil
import com.lib.app.core.tool.SettingsStore
import kotlin.concurrent.thread
import router.OaNavigator
import router.OrderNavigator

// Handles RN bridge messages: native navigation, settings changes, API special responses,
// third-party authorization and WebView native actions.
class HsRnNativeHandler : RnNativeHandler {
    /**
     * Kept as a field so the bridge that starts an authorization is the same one that later
     * receives the activity result.
     */
    private val thirdPartyAuth = ThirdPartyAuthBridge()

    /**
     * A null action becomes "" and matches no branch, so it is answered with
     * BRIDGE_UNSUPPORTED_ACTION.
     */
    override fun handle(context: Context, message: RnBridgeMessage, callback: RnBridgeCallback) {
        when (message.action.orEmpty()) {
            "navigation.openNative" -> {
                // With no current activity nothing is opened or finished, but success is still
                // reported with the page.
                val activity = (context as? ReactContext)?.currentActivity
                if (activity != null) {
                    // An unknown page name opens nothing, yet the activity is still finished below
                    // unless isKeep is set.
                    when (message.page) {
                        "Login" -> {
                            // Session cleanup runs before the login screen is opened.
                            TravelUtils.logoutCleanup(context)
                            AppNavigator.openLogin(activity)
                        }

                        "home", "MainTab" -> AppNavigator.openMain(activity)
                        "MyTravelApplication" -> OaNavigator.openTravelApply()
                        "MyApproval" -> ModuleNavigator.openVettingOrders()
                        "InvoiceList" -> ModuleNavigator.openInvoiceList()
                        "OrderList" -> {
                            // A missing or non-numeric businessType returns from handle with
                            // success, so no list opens and the activity is not finished. A string
                            // "2" fails the Number cast; a JSON 2.0 becomes 2.
                            val businessType = message.data["businessType"] as? Number
                                ?: return callback.success(page = message.page)
                            OrderNavigator.openOrderList(businessType.toInt())
                        }

                        "OrderDetails" -> {
                            // Missing values default to 0 and fractions truncate, so 3.7 becomes
                            // 3.
                            val businessType = (message.data["businessType"] as? Number)?.toInt() ?: 0
                            // A missing orderId is passed as an empty string rather than null.
                            val orderId = message.data["orderId"]?.toString().orEmpty()
                            val fromType = (message.data["fromType"] as? Number)?.toInt() ?: 0
                            OrderNavigator.openOrderDetail(businessType, orderId, fromType)
                        }

                        "KefuService" -> ModuleNavigator.openKefu()
                        "SwitchAccount" -> AppNavigator.switchAccount()
                    }
                    // Finishing comes after the navigation call, so the new screen is already
                    // requested when the RN screen closes.
                    if (!message.isKeep) {
                        activity.finish()
                    }
                }
                callback.success(page = message.page)
            }

            "navigation.openRnPage" -> {
                // Without a page nothing opens and success is reported with no page.
                val page = message.page ?: return callback.success()
                (context as? ReactContext)?.currentActivity?.let { activity ->
                    RnPageLauncher.openRnPage(activity, page, message.data)
                }
                callback.success(page = page)
            }

            "navigation.closeRnPage" -> {
                (context as? ReactContext)?.currentActivity?.finish()
                // Success is reported even when there was no activity to finish.
                callback.success(page = message.page)
            }

            "bridge.send" -> when (message.event) {
                "webview.nativeAction" -> {
                    // The payload's "data" must be a JSON string; any other type becomes null and
                    // handleWebResult returns without acting, though success is still reported.
                    handleWebResult(context, message.payload?.get("data") as? String)
                    callback.success(page = message.page)
                }

                "trainVerification.complete" -> {
                    // Only a MelvelinReactActivity counts; any other current activity, or none, is
                    // reported back as handled = false.
                    val rnActivity = (context as? ReactContext)?.currentActivity as? MelvelinReactActivity
                    // Only a MelvelinReactActivity is accepted.
                    if (rnActivity != null) {
                        // The result is set before finish so the caller receives RESULT_OK, and
                        // the reply goes out before the activity closes.
                        rnActivity.setResult(Activity.RESULT_OK)
                        callback.success(data = mapOf("handled" to true))
                        rnActivity.finish()
                    } else {
                        callback.success(data = mapOf("handled" to false))
                    }
                }

                "settings.versionUpdateRequested" -> {
                    val versionNumber = message.data["versionNumber"] as? String
                    val filePath = message.data["filePath"] as? String
                    val info = message.data["info"] as? String
                    // Both versionNumber and filePath must be non-empty to show the prompt; a
                    // missing info becomes "". Success is reported either way.
                    if (!versionNumber.isNullOrEmpty() && !filePath.isNullOrEmpty()) {
                        val entity = VersionEntity().apply {
                            this.versionNumber = versionNumber
                            this.filePath = filePath
                            this.info = info.orEmpty()
                        }
                        AlertNavigator.openUpdateWarn(context, entity, true)
                    }
                    callback.success(page = message.page)
                }

                "settings.clearCacheRequested" -> {
                    // Only the application context reaches the background thread, so the work does
                    // not hold the activity.
                    val appContext = context.applicationContext
                    scheduleNativeCacheClear(appContext, callback)
                }

                "settings.languageChanged" -> {
                    // runCatching covers only the synchronous part; failures inside host startup
                    // are reported by changeLanguage's onError.
                    runCatching {
                        val activity = (context as? ReactContext)?.currentActivity
                        if (activity is MelvelinReactActivity &&
                            !activity.isFinishing &&
                            !activity.isDestroyed
                        ) {
                            changeLanguage(activity, callback, message.page)
                        } else if (activity == null || activity.isFinishing || activity.isDestroyed) {
                            // With no usable activity the locale is reapplied to both the
                            // application and the given context, and no host restart happens.
                            LocaleUtil.applyLocale(context.applicationContext)
                            LocaleUtil.applyLocale(context)
                            callback.success(page = message.page)
                        } else {
                            // Reached only by a live activity that is not a MelvelinReactActivity.
                            TravelUtils.exitToLogin(activity, true)
                            callback.success(page = message.page)
                        }
                    }.onFailure {
                        callback.error("NATIVE_LANGUAGE_CHANGE_FAILED", it.message.orEmpty())
                    }
                }

                "settings.currencyChanged" -> {
                    callback.success(page = message.page)
                }

                "settings.pushChanged" -> {
                    // The value comes from stored preferences, not from the message, and is echoed
                    // back as "enabled".
                    val enabled = AppPreferences.isPushEnabled()
                    JPushInterface.setSmartPushEnable(context.applicationContext, enabled)
                    callback.success(data = mapOf("enabled" to enabled))
                }

                "main.messageBadgeChanged" -> {
                    // Negative or missing counts become 0: -3 gives 0, 5.9 gives 5.
                    val count = ((message.data["count"] as? Number)?.toInt() ?: 0).coerceAtLeast(0)
                    val activity = (context as? ReactContext)?.currentActivity
                    val themeView = activity as? BaseThemeView
                    if (activity != null && themeView != null) {
                        // The count goes to tab index 4 of a TabPageListener activity; any other
                        // activity yields handled = false.
                        themeView.setTabMsgCount(4, count)
                        callback.success(data = mapOf("handled" to true))
                    } else {
                        callback.success(data = mapOf("handled" to false))
                    }
                }

                "api.specialResponse" -> {
                    handleApiResponse(message.data)
                    callback.success(page = message.page)
                }

                "mmkv.valueChanged" -> {
                    // A missing or non-string key replies handled = false. Otherwise handled says
                    // only whether AppPreferences recognises the key; nothing is stored here.
                    val key = message.data["key"] as? String
                        ?: return callback.success(data = mapOf("handled" to false))
                    callback.success(
                        data = mapOf("handled" to AppPreferences.isKnownKey(key)),
                    )
                }

                "auth.thirdParty.authorize" -> {
                    // The reply is sent by ThirdPartyAuthBridge, possibly after the result comes
                    // back through onActivityResult.
                    thirdPartyAuth.startAuthorization(context, message, callback)
                }

                else -> callback.error(
                    "BRIDGE_UNSUPPORTED_EVENT",
                    "Unsupported bridge.send event: ${message.event}",
                )
            }

            else -> callback.error(
                "BRIDGE_UNSUPPORTED_ACTION",
                "Unsupported RN message action: ${message.action}",
            )
        }
    }

    private fun scheduleNativeCacheClear(context: Context, callback: RnBridgeCallback) {
        // The callback is invoked from this new thread, not from the caller's thread.
        thread(name = "hs-clear-native-cache") {
            runCatching {
                // Form keys are cleared first; if that throws, CacheUtils.clearCache is skipped
                // and the error is reported.
                clearFormCaches()
                CacheUtils.clearCache(context)
            }.onSuccess {
                callback.success()
            }.onFailure { error ->
                Log.w("HsRnNativeHandler", "Failed to clear native cache", error)
                callback.error(
                    "NATIVE_CACHE_CLEAR_FAILED",
                    error.message ?: "Failed to clear native cache",
                )
            }
        }
    }

    /**
     * Each key is deleted on its own; the list must match the keys used to store the saved search
     * forms.
     */
    private fun clearFormCaches() {
        SettingsStore.delete("FlightDepartCityInfoKey1")
        SettingsStore.delete("FlightArriveCityInfoKey1")
        SettingsStore.delete("FlightGoDate")
        SettingsStore.delete("FlightBackDate")
        SettingsStore.delete("CabinType")
        SettingsStore.delete("IntlCabinType")
        SettingsStore.delete("HistorySegmentsByFlightKey1")
        SettingsStore.delete("HotelCheckInCityKey1")
        SettingsStore.delete("CheckInDate")
        SettingsStore.delete("CheckOutDate")
        SettingsStore.delete("hotelHistorySearchFilterKey1")
        SettingsStore.delete("HotelCreditCardInfo")
        SettingsStore.delete("IntlCheckInCityNewKey1")
        SettingsStore.delete("IntlHotelHistorySearchFilterKey1")
        SettingsStore.delete("TrainDepartCityKey1")
        SettingsStore.delete("TrainArriveCityKey1")
        SettingsStore.delete("TrainGoDate")
        SettingsStore.delete("TrainBackDate")
        SettingsStore.delete("historyTripsByTrainKey1")
    }

    private fun handleApiResponse(data: Map<String, Any?>) {
        // Currency is checked first. If it changed, or IsSuccess is the Boolean true (a string
        // "true" does not count), error codes are not examined.
        if (applyCurrencyInfo(data) || data["IsSuccess"] == true) {
            return
        }

        // The code may be a number or a numeric string: "107" gives 107, "abc" gives null and the
        // method returns.
        val errorCode = when (val rawCode = data["ErrorCode"]) {
            is Number -> rawCode.toInt()
            is String -> rawCode.toIntOrNull()
            else -> null
        } ?: return

        when (errorCode) {
            101 -> LogTracker.start()
            107 -> {
                val redirectUrl = data["RedirectUrl"] as? String
                val version = data["Version"] as? String
                val errMsg = data["ErrMsg"] as? String
                // Code 107 reaches LogTracker only when both RedirectUrl and Version are
                // non-empty; ErrMsg may be null.
                if (!redirectUrl.isNullOrEmpty() && !version.isNullOrEmpty()) {
                    LogTracker.onEvent(version, redirectUrl, errMsg)
                }
            }

            99996 -> LogTracker.onMessage(data["ErrMsg"] as? String)
            2500 -> LogTracker.onLevelChanged(1)
            2501 -> LogTracker.onLevelChanged(2)
            else -> if (isKnownErrorCode(errorCode)) {
                LogTracker.onSizeChanged(errorCode)
            }
        }
    }

    // Saves the currency from the response; returns true when it differs from the current one.
    private fun applyCurrencyInfo(data: Map<String, Any?>): Boolean {
        // A missing CurrencyInfo, type or symbol returns false with nothing saved, so error-code
        // handling continues.
        val currencyInfo = data["CurrencyInfo"] as? Map<*, *> ?: return false
        val currencyType = when (val rawType = currencyInfo["CurrencyType"]) {
            is Number -> rawType.toInt()
            is String -> rawType.toIntOrNull()
            else -> null
        } ?: return false
        val currencySymbol = currencyInfo["CurrencySymbol"] as? String ?: return false
        // Without a CurrencyCode the stored code is kept.
        val currencyCode = (currencyInfo["CurrencyCode"] as? String)
            ?: AppPreferences.currencyCode
        // An unchanged type still saves the code and symbol but returns false. Stored 1 and
        // response 1 saves and returns false; response 2 shows the change message, saves and
        // returns true.
        if (currencyType == AppPreferences.currencyInt) {
            AppPreferences.setCurrency(currencyType, currencyCode, currencySymbol)
            return false
        }
        LogTracker.onMessage(ResourceHelper.getAppString(R.string.sys_changed_currency))
        AppPreferences.setCurrency(currencyType, currencyCode, currencySymbol)
        return true
    }

    private fun handleWebResult(context: Context, rawData: String?) {
        // Unparsable JSON, a result of another type or a null type makes the method return without
        // doing anything.
        val resultEntity = JsonUtils.fromJson2(rawData, WebResultEntity::class.java) as? WebResultEntity ?: return
        val type = resultEntity.type ?: return
        val activity = (context as? ReactContext)?.currentActivity
        // The activity may be null, so every action uses safe calls; onLogin and onHome still open
        // screens from the plain context.
        val handled = WebActionHandler(
            activity = activity,
            parentActivity = activity,
            onClose = { activity?.finish() },
            onShareMelvelin = {
                if (activity != null) {
                    ShareDialog(activity, true).showShareLink(
                        "https://open.travel-portal.example/#/downloadPage",
                        ResourceHelper.getAppString(R.string.fl_1D1YGM),
                        ResourceHelper.getAppString(R.string.app_name),
                    )
                }
            },
            onPayResult = { payResult ->
                activity?.setResult(
                    Activity.RESULT_OK,
                    android.content.Intent().putExtra("payResult", payResult),
                )
                activity?.finish()
            },
            onLogin = {
                AppNavigator.openLogin(context)
                activity?.finish()
            },
            onHome = {
                if (activity is BaseThemeView) {
                    // A tab host switches to tab 1 in place; any other activity opens the main
                    // screen and finishes itself.
                    activity.switchTabPage(1)
                } else {
                    AppNavigator.openMain(context)
                    activity?.finish()
                }
            },
        ).handleAction(type, resultEntity, resultEntity.payResult)
        // An unhandled type is only logged; the bridge has already been told success.
        if (!handled) {
            Log.w("HsRnNativeHandler", "Unsupported WebView native action: $type")
        }
    }

    /**
     * Only these five codes are forwarded to onSizeChanged by handleApiResponse.
     */
    private fun isKnownErrorCode(code: Int): Boolean =
        code == 305 || code == 1110 || code == 503 || code == 1004 || code == 9995

    /**
     * The host activity must call this so results reach the authorization bridge's pending flow.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        thirdPartyAuth.onActivityResult(activity, requestCode, resultCode, data)
    }

    private fun changeLanguage(
        activity: MelvelinReactActivity,
        callback: RnBridgeCallback,
        page: String?,
    ) {
        val application = activity.application
        // The locale is applied to the application once now and again after the host is ready,
        // that time also to the host activity; the callback fires from onComplete or onError.
        LocaleUtil.applyLocale(application)
        HostStartup.startHostWhenReady(
            rnActivity = activity,
            onHostReady = { hostActivity ->
                LocaleUtil.applyLocale(application)
                LocaleUtil.applyLocale(hostActivity)
            },
            onComplete = { callback.success(page = page) },
            onError = { throwable ->
                callback.error("NATIVE_LANGUAGE_CHANGE_FAILED", throwable.message.orEmpty())
            },
        )
    }
}
