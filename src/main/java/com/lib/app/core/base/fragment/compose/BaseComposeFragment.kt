package com.lib.app.core.base.fragment.compose

import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog
import view.BaseView

abstract class BaseComposeFragment : AbsBaseComposeFragment(), BaseView {
    private var loadingDialog: ProgressDialog? = null

    /**
     * Loading is dismissed whenever the fragment is hidden, paused or destroyed.
     */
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

    /**
     * Both error dialog kinds are closed against the same context.
     */
    protected open fun clearErrorState() {
        ErrorDialog.hide(activityContext)
        ErrorDialog2.hide(activityContext)
    }

    override fun hideLoading(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        if (hideErrorView)
            clearErrorState()
    }

    override fun hideLoading() {
        hideLoading(false)
    }

    override fun showLoading(cancel: Boolean) {
        // Created lazily once and reused; later calls only update back-button cancelling.
        if(loadingDialog == null){
            loadingDialog = ProgressDialog(activityContext, "", cancel)
        }
        loadingDialog?.setCancelOnBack(cancel)
        loadingDialog?.show()
    }

    override fun showLoading() {
        showLoading(false)
    }
}
