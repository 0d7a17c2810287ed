/*
 * Closed set of screen states a base view model can publish: idle, loading, custom loading on or
 * off, and showing or hiding an error page with its error and callback.
 */
package com.lib.app.core.base.activity.viewmodel

import app.callback2.Callback2

// UI 状态密封类
sealed class BaseUIState {
    object Idle : BaseUIState()

    // 隐藏加载圈，同时隐藏状态错误页面
    object ErrorHiddenIdle : BaseUIState()

    // 显示加载圈状态
    data class Loading(
        val isCancel: Boolean
    ) : BaseUIState()

    // 显示状态错误页面
    data class ErrorState(
        val error: Throwable?,
        val errorCallback: Callback2?
    ) : BaseUIState() {
        /**
         * Labels the text Error rather than ErrorState.
         */
        override fun toString(): String = "Error(error=$error, callback=$errorCallback)"
    }

    // 隐藏状态错误页面
    object ErrorHidden : BaseUIState()

    // 显示自定义Loading
    data class CustomLoading(
        val isShow: Boolean
    ) : BaseUIState()
}
