/*
 * Adds ViewBinding and the IBaseView loading and error UI on top of AbsBaseActy's setup order. The
 * binding is created and set as the content view inside the initBinding hook, before initViews
 * reads any view. A single ProgressDialog is created on first use and reused, and it is hidden on
 * pause unless a page opts out. ProgressDialog, ErrorDialog and ErrorDialog2 all get the stored
 * context, so they need onCreate to have run.
 */
package com.lib.app.core.base.activity

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog

import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.listener.IMyCallback

import app.callback2.Callback2

/**
 * 基础 Activity 基类
 * 支持 ViewBinding
 */
@SuppressLint("SupportAnnotationUsage")
abstract class BaseActy<VB : ViewBinding> : AbsBaseActy, IBaseView {
    // region ViewBinding
    lateinit var binding: VB

    /** The same binding under the name that some pages read. */
    val mBinding: VB get() = binding

    abstract fun createBinding(): VB

    override fun initBinding(state: Bundle?) {
        // Calling setContentView here replaces any layout inflated from a constructor id.
        binding = createBinding()
        setContentView(binding.root)
    }
    // endregion

    // region 构造函数
    constructor() : super()

    constructor(id: Int) : super(id)
    // endregion

    // region Loading Dialog
    override fun showLoading(isCancelable: Boolean) {
        // The dialog is built once with the first isCancelable. Later calls change only back-key
        // cancelling through setCancelOnBack.
        if (loadingDialog == null)
            loadingDialog = ProgressDialog(context, "", isCancelable)
        loadingDialog?.setCancelOnBack(isCancelable)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        hideLoading(false)
    }

    override fun netFailed(listener: (() -> Unit)?) {}

    override fun getMyStr(id: Int): String {
        return resources.getString(id)
    }

    override fun hideLoading(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        if (hideErrorView)
            hideErrorView()
    }

    open fun isHideLoadingOnPause(): Boolean = true

    open fun getLoadingText(): String = ""

    protected var loadingDialog: ProgressDialog? = null
    // endregion

    // region 错误处理
    override fun <E : Throwable?> showHsErrorView(error: E?, callback2: IMyCallback) {
        // Both error views dismiss the loading dialog first. ErrorDialog2 also receives
        // getLoadingText(), which is empty by default. The IMyCallback is wrapped in a Callback2.
        hideLoading()
        ErrorDialog.showDialog(context, error, Callback2 { callback2.callback() })
    }

    override fun <E : Throwable?> showErrorView(error: E, callback2: IMyCallback) {
        hideLoading()
        ErrorDialog2.showErrorDialog(context, getLoadingText(), error, Callback2 { callback2.callback() })
    }

    override fun hideErrorView() {
        // hideErrorView and hideHsErrorView each dismiss both dialog kinds.
        ErrorDialog.dismissCurrent(context)
        ErrorDialog2.dismissCurrent(context)
    }

    override fun hideHsErrorView() {
        ErrorDialog.dismissCurrent(context)
        ErrorDialog2.dismissCurrent(context)
    }

    override fun getPageTitle(): String = title?.toString() ?: ""

    override fun getMyColor(colorId: Int): Int = getColorCompat(colorId)

    override fun customloading(isConnected: Boolean) {}

    override fun showLoading() {
        showLoading(false)
    }
    // endregion

    // region 生命周期
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Defaults to true, so a dialog shown before the page leaves the foreground is gone on
        // return.
        if (isHideLoadingOnPause())
            hideLoading()
    }
    // endregion
}
