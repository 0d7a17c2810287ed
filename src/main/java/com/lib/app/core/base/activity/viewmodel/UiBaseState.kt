package com.lib.app.core.base.activity.viewmodel

import com.lib.app.core.listener.IMyCallback

/**
 * ViewState, 这里又可以分为 loading , error 等状态
 *
 */
sealed class UiBaseState {
    /**
     * 开始 loading
     */
    data class Loading(val isCancel: Boolean = false) : UiBaseState()
    /**
     * Shows or hides the custom loading indicator depending on isShow.
     */
    data class CustomLoading(val isShow: Boolean) : UiBaseState()

    /**
     * 隐藏 loading
     */
    object HideLoading : UiBaseState()
    /**
     * Hides loading while signalling that the request failed.
     */
    object HideLoadingWithError : UiBaseState()   //有请求错误


    /**
     * 错误,做好 error 的对应处理
     */
    data class Error(val error: Throwable?, val callback: IMyCallback?) : UiBaseState()

    object HideError : UiBaseState()
}
