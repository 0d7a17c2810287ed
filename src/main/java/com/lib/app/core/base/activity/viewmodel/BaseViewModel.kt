/*
 * Holds one screen state, starting at Idle, in a StateFlow that a screen collects. Each method
 * replaces the whole state with a single BaseUIState, so only the latest call counts. A collector
 * that falls behind sees only the newest state and can miss, for example, an error page that a
 * following hideLoading replaced.
 */
package com.lib.app.core.base.activity.viewmodel

import androidx.lifecycle.ViewModel
import app.callback2.Callback2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class BaseViewModel : ViewModel() {

    // 使用 MutableStateFlow 来管理状态
    private val _baseUIState = MutableStateFlow<BaseUIState>(BaseUIState.Idle)
    /**
     * Being a StateFlow, it skips a value equal to the current one, so two showLoading(false)
     * calls in a row emit once.
     */
    val baseUIState: StateFlow<BaseUIState> = _baseUIState.asStateFlow()

    // 显示加载圈方法（参数默认false）
    fun showLoading(
        isCancel: Boolean = false
    ) {
        _baseUIState.value = BaseUIState.Loading(isCancel)
    }

    // 隐藏加载圈方法
    fun hideLoading(
    ) {
        _baseUIState.value = BaseUIState.Idle
    }

    // 隐藏加载圈方法（可选隐藏状态错误页面）
    fun hideLoading(
        hideErrorView: Boolean
    ) {
        _baseUIState.value =
            if (hideErrorView) BaseUIState.ErrorHiddenIdle else BaseUIState.Idle
    }

    // 显示状态错误页面方法
    fun showErrorView(
        error: Throwable?,
        callback: Callback2?
    ) {
        _baseUIState.value = BaseUIState.ErrorState(error, callback)
    }

    // 隐藏状态错误页面方法
    fun hideErrorView(
    ) {
        _baseUIState.value = BaseUIState.ErrorHidden
    }

    // 显示自定义Loading
    fun customloading(
        isShow: Boolean
    ) {
        _baseUIState.value = BaseUIState.CustomLoading(isShow)
    }

}
