/*
 * Handles the response of an RxJava network request for its subclasses. onStart shows the view's
 * loading indicator. onNext first reconciles the server's currency with the stored one. It then
 * passes successful responses to onSuccess and routes failed ones by error code, either to
 * app-wide SkipHandle screens or to onFailure. Exceptions thrown inside those handlers, and stream
 * errors, go to onError, which maps the exception type to a localized HSThrowable with a
 * network-error flag and then calls onComplete, so the indicator is hidden on the error path too.
 */
package com.base.hs.net.base

import android.accounts.NetworkErrorException
import com.base.hs.net.HSThrowable
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.lib.app.core.R
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.provider.SkipHandle
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.umeng.umcrash.UMCrash
import io.reactivex.rxjava3.observers.ResourceObserver
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 网络请求返回动作观察者
 */
abstract class BaseObserver<T> : ResourceObserver<BaseResp<T>> {

    /**
     * View whose loading indicator is shown and hidden; every use goes through a safe call, so a
     * null view just means no indicator.
     */
    protected var mView: IBaseView? = null

    protected constructor()
    protected constructor(view: IBaseView?) {
        this.mView = view
    }

    /**
     * Called only when isSuccess is true and the currency check passed; anything it throws is
     * logged and handed to onError.
     */
    @Throws(Exception::class)
    protected abstract fun onSuccess(data: BaseResp<T>)
    /**
     * Receives server-side failures with isNetWorkError false, and the mapped transport errors
     * from onError, where the flag is true only for connection, timeout, network-error and
     * unknown-host exceptions.
     */
    @Throws(Exception::class)
    protected abstract fun onFailure(e: HSThrowable, isNetWorkError: Boolean)

    /**
     * 开始请求时显示加载
     */
    override fun onStart() {
        super.onStart()
        mView?.showLoading(true)
    }

    override fun onNext(t: BaseResp<T>) {
        /**===================拦截货币不一致==================*/
        if (t.currencyInfo != null && t.currencyInfo?.currencyType == SPUtil.getCurrencyType()) {
            //只更新货币符号
            SPUtil.setCurrencySymbol(t.currencyInfo?.currencySymbol)
        }
        // A different currency type sends the user home with an alert and stores the new type and
        // symbol; the return skips both onSuccess and onFailure for this response. A null
        // currencyInfo passes both checks untouched.
        if (t.currencyInfo != null && t.currencyInfo?.currencyType != SPUtil.getCurrencyType()) {
            //当前APP货币有变化
            SkipHandle.toAlertHome(ResUtils.getStr(R.string.WrongCurrency))
            // A null type inside currencyInfo is stored as 0.
            SPUtil.setCurrencyType(t.currencyInfo?.currencyType ?: 0)
            SPUtil.setCurrencySymbol(t.currencyInfo?.currencySymbol)
            return
        }

        if (t.isSuccess) {
            try {
                this.onSuccess(t)
            } catch (e: Exception) {
                e.printStackTrace()
                MyLog.i("123", "请求失败1=" + e.message)
                this.onError(e as Exception)
            }
        } else {
            try {
                // Code 107 opens the update screen only when a redirect URL is present; with an
                // empty URL it falls back to an ordinary onFailure carrying the server message.
                if (t.errorCode == 107) {
                    val version = t.version
                    val redirectUrl = t.redirectUrl
                    val redirectMsg = t.errMsg
                    if (StrUtil.isNotEmpty(redirectUrl)) {
                        SkipHandle.toUpdate(version, redirectUrl, redirectMsg)
                    } else {
                        this.onFailure(HSThrowable(t.errorCode, t.errMsg), false)
                    }
                } else {
                    // Each code in this chain is handled by a SkipHandle screen instead of
                    // onFailure, so the subclass never hears about it; for example 2500 and 2501
                    // both open the switch-login alert, with arguments 1 and 2.
                    if (t.errorCode == 101) {
                        SkipHandle.toLoginExpired()
                    } else if (judgeExpiration(t.errorCode)) {
                        SkipHandle.toAlertWarn(t.errorCode)
                    } else if (t.errorCode == 99996) {
                        SkipHandle.toAlertHome(t.errMsg)
                    } else if (t.errorCode == 2500) {
                        SkipHandle.toAlertSwitchLogin(1)
                    } else if (t.errorCode == 2501) {
                        SkipHandle.toAlertSwitchLogin(2)
                    } else {
                        this.onFailure(HSThrowable(t.errorCode, t.errMsg), false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MyLog.i("123", "请求失败2=" + e.message)
                // Exceptions from onFailure or the SkipHandle calls end up in onError, which
                // reports them to onFailure as a generic non-network failure.
                this.onError(e as Exception)
            }
        }
    }

    override fun onError(e: Throwable) {
        try {
            // ConnectException is checked first, so it always gets the connection-failed message
            // rather than one of the grouped network messages below.
            if (e is ConnectException) {
                this.onFailure(HSThrowable(ResUtils.getStr(R.string.NetworkRequestConnectionFailed)), true)
            } else if (e is TimeoutException || e is SocketTimeoutException || e is NetworkErrorException || e is UnknownHostException) {
                // For timeouts and lookup failures the message depends on whether the device
                // currently has a usable network, but isNetWorkError is true either way.
                if (AppUtils.isNetworkValid(XUtils.getApp())) {
                    this.onFailure(HSThrowable(ResUtils.getStr(R.string.NetworkRequestFailed)), true)
                } else {
                    this.onFailure(HSThrowable(ResUtils.getStr(R.string.TheCurrentNetworkIsNotAvailable)), true)
                }
            } else {
                // Any other throwable, such as one rethrown from onSuccess, counts as a
                // non-network failure and is also sent as a custom crash log.
                this.onFailure(HSThrowable(ResUtils.getStr(R.string.NetworkRequestFailed)), false)
                UMCrash.generateCustomLog(e, "网络请求失败")
                MyLog.i("网络请求失败=" + e.message)
            }
        } catch (e2: Exception) {
            // If onFailure itself throws, the original error is still logged and the flow still
            // reaches onComplete.
            e2.printStackTrace()
            UMCrash.generateCustomLog(e, "网络请求失败")
            MyLog.i("网络请求失败" + e.message)
        }

        // RxJava does not call onComplete after onError, so it is called here to hide the loading
        // indicator.
        this.onComplete()
    }

    override fun onComplete() {
        mView?.hideLoading()
    }

    /*判断是否需要弹出警告的错误码*/
    private fun judgeExpiration(errCode: Int): Boolean {
        // Returns true only for these five codes, which onNext sends to the warning alert together
        // with the code.
        if (errCode == 305 ||
            errCode == 1110 || errCode == 503 ||
            errCode == 1004 ||
            errCode == 9995
        ) {
            return true
        }
        return false
    }

}
