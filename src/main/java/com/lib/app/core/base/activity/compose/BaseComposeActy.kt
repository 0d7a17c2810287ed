/*
 * Provides the loading and error-dialog behaviour that IBaseView asks for, on top of
 * AbsBaseComposeActy. One ProgressDialog is built on first use and reused, while the error views
 * go through ErrorDialog or ErrorDialog2. Each error view dismisses the loading dialog before
 * opening its own dialog. Pause and destroy also dismiss the loading dialog, and pause does so
 * only while shouldHideLoadingOnPause returns true.
 */
package com.lib.app.core.base.activity.compose

import android.annotation.SuppressLint
import android.os.Bundle
import app.callback2.Callback2
import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog
import androidx.core.content.ContextCompat
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.listener.IMyCallback

@SuppressLint("StaticFieldLeak")
abstract class BaseComposeActy : AbsBaseComposeActy(), IBaseView {
    /**
     * Stays null until the first showLoading, so a hideLoading before that does nothing.
     */
    private var loadingDialog: ProgressDialog? = null

    override fun hideLoading(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        if (hideErrorView) {
            hideErrorView()
        }
    }

    override fun <E : Throwable?> showErrorView(error: E, callback: IMyCallback) {
        hideLoading()
        // The message comes from getLoadingMessage, so a subclass can put text on this dialog by
        // overriding it.
        ErrorDialog2.showErrorDialog(activityContext, getLoadingMessage(), error, Callback2 { callback.callback() })
    }

    override fun customloading(isShow: Boolean) {
        // do nothing.
    }

    override fun <E : Throwable?> showHsErrorView(error: E?, callback: IMyCallback) {
        hideLoading()
        ErrorDialog.showDialog(activityContext, error, Callback2 { callback.callback() })
    }

    override fun showLoading(cancel: Boolean) {
        if (loadingDialog == null) {
            // Only the first call's cancel flag reaches the constructor. Later calls reuse this
            // dialog.
            loadingDialog = ProgressDialog(activityContext, "", cancel)
        }
        // Set again on each call so the reused dialog follows the latest flag. For example,
        // showLoading(true) after showLoading() makes back cancel it.
        loadingDialog?.setCancelOnBack(cancel)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        hideLoading(false)
    }

    open fun getLoadingMessage() = ""

    override fun hideErrorView() {
        // Both kinds are closed because showErrorView opens ErrorDialog2 and showHsErrorView opens
        // ErrorDialog.
        ErrorDialog.dismissCurrent(activityContext)
        ErrorDialog2.dismissCurrent(activityContext)
    }

    /**
     * Returning false keeps the loading dialog open across onPause.
     */
    open fun shouldHideLoadingOnPause() = true

    override fun hideHsErrorView() {
        ErrorDialog.dismissCurrent(activityContext)
        ErrorDialog2.dismissCurrent(activityContext)
    }

    override fun getPageTitle(): String = title?.toString() ?: ""

    override fun getMyColor(colorId: Int): Int = ContextCompat.getColor(this, colorId)

    override fun getMyStr(strId: Int): String = getString(strId)

    override fun netFailed(listener: (() -> Unit)?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    override fun onPause() {
        super.onPause()
        if (shouldHideLoadingOnPause()) {
            hideLoading()
        }
    }

    override fun showLoading() {
        showLoading(false)
    }
}
