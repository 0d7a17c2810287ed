package com.lib.app.core.base.activity

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog

import app.callback.Action0

import mb.BaseView

import app.callback2.Callback2

/**
 * 基础 Activity 基类
 * 支持 ViewBinding
 */
@SuppressLint("SupportAnnotationUsage")
abstract class BaseActy<VB : ViewBinding> : AbsBaseActy, BaseView {
    // region ViewBinding
    lateinit var binding: VB

    abstract fun createBinding(): VB

    /**
     * Called from AbsBaseActy.onCreate before initViews, so binding is ready from initViews on.
     */
    override fun initBinding(state: Bundle?) {
        binding = createBinding()
        setContentView(binding.root)
    }
    // endregion

    // region 构造函数
    constructor() : super()

    constructor(id: Int) : super(id)
    // endregion

    // region Loading Dialog
    override fun showLoadingDialog(isCancelable: Boolean) {
        // One dialog is created and reused; later calls change only cancel-on-back.
        if (loadingDialog == null)
            loadingDialog = ProgressDialog(context, "", isCancelable)
        loadingDialog?.setCancelOnBack(isCancelable)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        hideLoadingDialog(false)
    }

    override fun setListener2(listener: Action0?) {}

    override fun getString2(id: Int): String {
        return resources.getString(id)
    }

    /**
     * Passing false, as hideLoading does, leaves error dialogs showing.
     */
    override fun hideLoadingDialog(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        if (hideErrorView)
            hideErrorView()
    }

    open fun isHideLoadingOnPause(): Boolean = true

    open fun getLoadingText(): String = ""

    protected var loadingDialog: ProgressDialog? = null
    // endregion

    // region 错误处理
    override fun showErrorToast(error: Throwable?, callback2: Callback2?) {
        // The loading dialog is closed before the error dialog opens.
        hideLoading()
        ErrorDialog.show(context, error, callback2)
    }

    override fun showError(error: Throwable?, callback2: Callback2?) {
        hideLoading()
        ErrorDialog2.show(context, getLoadingText(), error, callback2)
    }

    open fun hideErrorView() {
        ErrorDialog.clear(context)
        ErrorDialog2.clear(context)
    }

    override fun clearError() {
        ErrorDialog.clear(context)
        ErrorDialog2.clear(context)
    }

    override fun onNetworkState(isConnected: Boolean) {}

    override fun showLoading() {
        showLoadingDialog(false)
    }
    // endregion

    // region 生命周期
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // By default a paused page never keeps a loading dialog.
        if (isHideLoadingOnPause())
            hideLoading()
    }
    // endregion
}
