/*
 * Gives BaseObserver a default onFailure, so subclasses only implement onSuccess: it hides the
 * loading indicator and shows a short toast only when showError was passed as true.
 */
package com.base.hs.net.base

import com.base.hs.net.HSThrowable
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 网络请求返回动作观察者
 */
abstract class HttpObserver<T> : BaseObserver<T> {

    /**
     * Stays false for the first two constructors, so their failures show no toast.
     */
    private var showError: Boolean = false

    protected constructor() : super()

    protected constructor(view: IBaseView?) {
        this.mView = view
    }

    protected constructor(view: IBaseView?, showError: Boolean) {
        this.mView = view
        this.showError = showError
    }

    @Throws(Exception::class)
    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
        mView?.hideLoading()
        if (showError) {
            ToastUtils.showShort(e.message)
        }
    }
}
