/*
 * Holds the settings for one retrofit() call: the suspend api block, the success, failure and
 * complete callbacks, the loading flag, an optional request key and the view that shows loading.
 * The callback fields have private setters, so callers fill them only through the builder methods,
 * and each call replaces the earlier block.
 */
package com.base.hs.net.base

import app.callback.VoidAction
import com.base.hs.net.HSThrowable
import com.lib.app.core.base.activity.view.IBaseView

class RetrofitDSL<T>() {
    internal var onFailed: ((error: HSThrowable, isNetWorkError: Boolean) -> Unit)? = null
        private set
    internal var onSuccess: ((result: BaseResp<T>) -> Unit)? = null
        private set

    internal var api: (suspend () -> BaseResp<T>)? = null
        private set

    internal var onComplete: (VoidAction? )?= null
        private set

    /**
     * With the default true, retrofit() calls showLoading and hideLoading whenever mView is set.
     */
    var isShowLoading: Boolean = true

    var autoManageRequest: Boolean = true

    var requestKey: String? = null

    var mView: IBaseView? = null

    constructor(view: IBaseView?) : this() {
        this.mView = view
    }

    fun api(block: (suspend () -> BaseResp<T>)) {
        this.api = block
    }

    fun onComplete(block: VoidAction) {
        this.onComplete = block
    }

    fun onFailed(block: (error: HSThrowable, isNetWorkError: Boolean) -> Unit) {
        this.onFailed = block
    }

    fun onSuccess(block: (result: BaseResp<T>) -> Unit) {
        this.onSuccess = block
    }

    fun onSuccessData(block: (data: T) -> Unit) {
        // Replaces any onSuccess block and passes only resp.resultData; whichever of the two is
        // called last wins.
        this.onSuccess = { resp -> block.invoke(resp.resultData) }
    }
}
