/*
 * Gives compose-based fragments the IBaseView loading and error dialogs, all built on
 * activityContext. One progress dialog is made on the first showLoading call and reused after
 * that. It is dismissed when the fragment is hidden, paused or destroyed. Both error-view methods
 * dismiss the spinner first, and both hide methods clear the two error dialog kinds together.
 */
package com.lib.app.core.base.fragment.compose

import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog
import androidx.core.content.ContextCompat
import app.callback2.Callback2
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.listener.IMyCallback

abstract class BaseComposeFragment : AbsBaseComposeFragment(), IBaseView {
    private var loadingDialog: ProgressDialog? = null

    override fun onFragmentHidden() {
        super.onFragmentHidden()
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    protected open fun clearErrorState() {
        ErrorDialog.dismissCurrent(activityContext)
        ErrorDialog2.dismissCurrent(activityContext)
    }

    override fun hideLoading(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        // Only a true argument also clears open error dialogs.
        if (hideErrorView)
            clearErrorState()
    }

    override fun hideLoading() {
        hideLoading(false)
    }

    override fun showLoading(cancel: Boolean) {
        // Created once; later calls reuse it and only update back-key cancelling.
        if(loadingDialog == null){
            loadingDialog = ProgressDialog(activityContext, "", cancel)
        }
        loadingDialog?.setCancelOnBack(cancel)
        loadingDialog?.show()
    }

    override fun showLoading() {
        showLoading(false)
    }

    override fun customloading(isShow: Boolean) {}

    /**
     * An empty title is passed, and the IMyCallback is wrapped as the Callback2 the dialog takes.
     */
    override fun <E : Throwable?> showErrorView(e: E, callBack: IMyCallback) {
        hideLoading()
        ErrorDialog2.showErrorDialog(activityContext, "", e, Callback2 { callBack.callback() })
    }

    override fun <E : Throwable?> showHsErrorView(e: E?, callBack: IMyCallback) {
        hideLoading()
        ErrorDialog.showDialog(activityContext, e, Callback2 { callBack.callback() })
    }

    /**
     * Clears both error dialog kinds, whichever one is showing.
     */
    override fun hideErrorView() {
        clearErrorState()
    }

    override fun hideHsErrorView() {
        clearErrorState()
    }

    override fun getPageTitle(): String = ""

    override fun getMyColor(colorId: Int): Int = ContextCompat.getColor(activityContext, colorId)

    override fun getMyStr(strId: Int): String = getString(strId)

    override fun netFailed(listener: (() -> Unit)?) {}
}
