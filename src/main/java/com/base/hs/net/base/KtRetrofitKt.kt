/*
 * Runs one network call in a coroutine. The caller fills a RetrofitDSL, and retrofit() launches
 * its api block in the receiver scope, showing the view's loading dialog around the call. The
 * result goes to handleResponse, which first reconciles the response currency with the stored one
 * and then calls onSuccess or routes the error code to a LogTracker action or onFailed. Exceptions
 * go to handleException, which turns them into localized messages for onFailed. With a request
 * key, RequestJobManager cancels the older job before launch, registers the new one after it, and
 * releases the key in the finally block, which then runs onComplete.
 */
@file:JvmName("KtRetrofitKt")

package com.base.hs.net.base

import android.accounts.NetworkErrorException
import com.base.hs.net.HSThrowable
import com.base.hs.net.retrofit.RequestJobManager
import com.custom.util.AppGlobals
import com.custom.util.StringUtils
import com.lib.app.core.R
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LogUtils
import com.umeng.umcrash.UMCrash
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.log.LogTracker
import app.util.ResourceHelper
import com.custom.util.StrUtil

/**
 * 具体封装
 * @param ignore 忽略货币类型不一致情况, 默认false-不忽略
 * @param requestKey 请求标识 如果设置了requestKey，那么该请求会被自动管理
 * @param block 配置网络请求的DSL函数
 * @return Job 返回协程任务
 */
fun <T> CoroutineScope.retrofit(ignore: Boolean = false, requestKey: String? = null, block: (RetrofitDSL<T>.() -> Unit)): Job {
    // The block is applied at once, before launch, so api, the callbacks and the flags are already
    // set when the coroutine reads them.
    val dsl = RetrofitDSL<T>()
    block.invoke(dsl)

    // Without api nothing happens: no key is cancelled or registered, no callback fires, and the
    // Job returned is not a child of this scope.
    val api = dsl.api ?: return Job() // api为空直接返回一个新的Job
    var baseView = dsl.mView
    // The parameter takes precedence over the DSL's key. Either source turns on cancel, register
    // and remove through RequestJobManager.
    val finalRequestKey = requestKey ?: dsl.requestKey

    // 设置了requestKey，那么取消原来可能存在的老的请求
    if (finalRequestKey != null) {
        // Done before the new job exists, so only the earlier request under this key is targeted.
        RequestJobManager.cancelOldRequest(finalRequestKey)
    }

    val job = launch {
        // 显示加载弹窗
        if (dsl.isShowLoading) {
            baseView?.showLoading()
        }
        try {
            try {
                val result = api()

                // An exception thrown inside onSuccess or another callback here also lands in the
                // catch below, so it is reported through onFailed.
                handleResponse(result, dsl, ignore)

            } catch (e: Exception) {
                // isActive is read at catch time. handleException treats a false value as
                // cancellation and sends an empty message.
                handleException(e, dsl, isActive, finalRequestKey)
            }

        } finally {
            // Runs on success, failure and cancellation alike, pairing with the showLoading above.
            if (dsl.isShowLoading) {
                baseView?.hideLoading()
            }
            finalRequestKey?.let { // 这个代表已经回调结束，要从管理中移除
                RequestJobManager.removeRequest(it)
            }

            // Called last, after the dialog is hidden and the key is released. It also runs when a
            // cancellation was reported silently.
            dsl.onComplete?.invoke()
        }
    }

    // 加入请求管理 设置了key
    if (finalRequestKey != null) {
        // Registered after launch returns. The key stays managed until the finally block removes
        // it.
        RequestJobManager.addRequest(finalRequestKey, job)
    }

    return job
}

/**
 * The same request run in the given scope, for callers that pass their scope: retrofit(this) { ... }.
 */
fun <T> retrofit(scope: CoroutineScope, block: (RetrofitDSL<T>.() -> Unit)): Job = scope.retrofit(block = block)

/**
 * A currency mismatch consumes the response. Example: stored currencyInt 1, response type 2,
 * ignore false. WrongCurrency is logged, the currency is set to 2, and neither onSuccess nor
 * onFailed runs.
 */
private fun <T> handleResponse(result: BaseResp<T>, dsl: RetrofitDSL<T>, ignore: Boolean) {
    // 货币类型不一致情况
    val currencyInfo = result.currencyInfo
    if (currencyInfo != null) {
        // On a match, the code and symbol are still refreshed from the response.
        if (currencyInfo.currencyType == AppPreferences.currencyInt) {
            // 更新货币信息
            AppPreferences.setCurrency(
                currencyInfo.currencyType,
                currencyInfo.currencyCode,
                currencyInfo.currencySymbol
            )
        }
        // With ignore true, a mismatch changes nothing: the stored currency stays as it is and the
        // result is handled normally below.
        if (!ignore && currencyInfo.currencyType != AppPreferences.currencyInt) {
            LogTracker.onMessage(ResourceHelper.getAppString(R.string.WrongCurrency))

            AppPreferences.setCurrency(
                currencyInfo.currencyType,
                currencyInfo.currencyCode,
                currencyInfo.currencySymbol
            )
            return
        }
    }
    if (result.isSuccess) {
        dsl.onSuccess?.invoke(result)
    } else {
        // Codes with a case of their own go to LogTracker and skip onFailed. Only unmatched codes,
        // and a forced update without a redirect URL, reach onFailed.
        when (result.errorCode) {
            ApiRespCode.LogonExpiration -> {
                LogTracker.start()
            }
            ApiRespCode.UpdateMandatory -> {
                // 强制更新
                val redirectUrl = result.redirectUrl
                if (StrUtil.isNotEmpty(redirectUrl)) {
                    LogTracker.onEvent(result.version, redirectUrl, result.errMsg)
                } else {
                    onFailed(dsl, HSThrowable(result.errorCode, result.errMsg), false)
                }
            }
            ApiRespCode.BACKHOME -> {
                LogTracker.onMessage(result.errMsg)
            }
            ApiRespCode.SwitchUnit -> {
                LogTracker.onLevelChanged(1)
            }
            ApiRespCode.SwitchPerson -> {
                LogTracker.onLevelChanged(2)
            }
            else -> {
                // The five expiration codes pass their code on; for example, 503 leads to
                // onSizeChanged(503).
                if (judgeExpiration(result.errorCode)) {
                    LogTracker.onSizeChanged(result.errorCode)
                } else {
                    onFailed(dsl, HSThrowable(result.errorCode, result.errMsg), false)
                }
            }
        }
    }

}

/**
 * isNetWorkError is true only for the connection and network-type branches. The strings are loaded
 * first, so if loading fails, the outer catch reports e.message instead.
 */
private fun <T> handleException(
    e: Exception,
    dsl: RetrofitDSL<T>,
    isActive: Boolean,
    requestKey: String?
) {
    try {
        val requestConnectFailed = ResourceHelper.getAppString(R.string.NetworkRequestConnectionFailed)
        val currentNetNotAvailable = ResourceHelper.getAppString(R.string.TheCurrentNetworkIsNotAvailable)
        val requestFailed = ResourceHelper.getAppString(R.string.NetworkRequestFailed)
        when (e) {
            is CancellationException -> {
                // A keyed request may have been replaced through cancelOldRequest, so it ends
                // silently. An unkeyed one still gets onFailed with an empty message.
                if (!StringUtils.hasText(requestKey)) {
                    onFailed(dsl, HSThrowable(""), false)
                }
                return
            }
            is ConnectException -> {
                // 连接失败
                onFailed(dsl, HSThrowable(requestConnectFailed), true)

            }
            is TimeoutException,
            is SocketTimeoutException,
            is NetworkErrorException,
            is UnknownHostException -> {
                // 网络异常
                val error = if (AndroidUtils.isNetworkAvailable(AppGlobals.getAppContext())) {
                    requestFailed
                } else {
                    currentNetNotAvailable
                }

                onFailed(dsl, HSThrowable(error), true)
            }
            else -> {
                // After cancellation, the caller gets an empty message and nothing is logged.
                if (!isActive) {
                    onFailed(dsl, HSThrowable(""), false)
                } else {
                    onFailed(dsl, HSThrowable(requestFailed),false)
                    // Only unexpected failures while still active are sent to UMCrash and logged.
                    UMCrash.generateCustomLog(e, "网络请求失败")
                    LogUtils.logInfo("网络请求失败=${e.message}")
                }
            }
        }
    } catch (ex: Exception) {
        // Fallback if building the message fails: the original exception is logged and its own
        // message is passed on.
        ex.printStackTrace()
        UMCrash.generateCustomLog(e, "网络请求失败")
        LogUtils.logInfo("网络请求失败=${e.message}")
        onFailed(dsl, HSThrowable(e.message), false)
    }
}



private fun onFailed(dsl: RetrofitDSL<*>, e: HSThrowable, isNetWorkError: Boolean) {
    // A fresh HSThrowable is built from errorCode and message. If no onFailed callback was set,
    // nothing happens.
    dsl.onFailed?.invoke(HSThrowable(e.errorCode, e.message), isNetWorkError)
}

/**
 * 判断是否过期
 */
private fun judgeExpiration(errorCode: Int) = when (errorCode) {
    // Exactly these five codes count as expiration; any other code, such as 2601, gives false.
    ApiRespCode.DomesticFlighttExpiration,
    ApiRespCode.IntlFlightExpiration,
    ApiRespCode.HotelExpiration,
    ApiRespCode.TrainExpiration,
    ApiRespCode.CarExpiration -> true

    else -> false
}
