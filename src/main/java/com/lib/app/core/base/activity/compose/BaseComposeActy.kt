package com.lib.app.core.base.activity.compose

import android.annotation.SuppressLint
import android.os.Bundle
import app.callback2.Callback2
import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog
import view.BaseView

@SuppressLint("StaticFieldLeak")
abstract class BaseComposeActy : AbsBaseComposeActy(), BaseView {
    private var loadingDialog: ProgressDialog? = null

    /**
     * With true, both error dialogs are closed too. hideLoading passes false, which leaves open
     * errors in place.
     */
    override fun dismissLoadingDialog(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        if (hideErrorView) {
            hideErrorViews()
        }
    }

    override fun showErrorView(error: Throwable, callback: Callback2) {
        // The progress dialog is dismissed first so it does not stay up under the error dialog.
        hideLoading()
        ErrorDialog2.show(activityContext, getLoadingMessage(), error, callback)
    }

    override fun onLoadingStateChanged(isShow: Boolean) {
        // do nothing.
    }

    override fun showErrorTip(error: Throwable, callback: Callback2) {
        hideLoading()
        ErrorDialog.show(activityContext, error, callback)
    }

    override fun showLoadingDialog(cancel: Boolean) {
        // The dialog is built once and then reused. Later calls only update back-key cancelling,
        // so the cancel flag given to the constructor affects just the first creation.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(activityContext, "", cancel)
        }
        loadingDialog?.setCancelOnBack(cancel)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        dismissLoadingDialog(false)
    }

    open fun getLoadingMessage() = ""

    open fun hideErrorViews() {
        ErrorDialog.hide(activityContext)
        ErrorDialog2.hide(activityContext)
    }

    open fun shouldHideLoadingOnPause() = true

    override fun resetErrorViews() {
        ErrorDialog.hide(activityContext)
        ErrorDialog2.hide(activityContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reused dialog is dismissed so it does not outlive the activity.
        hideLoading()
    }

    override fun onPause() {
        super.onPause()
        // Subclasses return false to keep the progress dialog up while paused.
        if (shouldHideLoadingOnPause()) {
            hideLoading()
        }
    }

    override fun showLoading() {
        showLoadingDialog(false)
    }
}
