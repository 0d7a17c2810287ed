/*
 * Gives the same loading and error dialogs as BaseComposeActy, but here they are driven by the
 * baseUIState flow of a BaseViewModel. onCreate starts collecting that flow, and collection runs
 * only while the activity is at least STARTED. UiStateCollector turns each emitted state into a
 * call to showLoading, customloading, showHsErrorView, hideLoading or hideErrorView. Subclasses
 * supply the model by overriding viewModel. When it is null, nothing is collected.
 */
package com.lib.app.core.base.activity.compose

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callback2.Callback2
import com.lib.app.core.base.activity.viewmodel.BaseUIState
import com.lib.app.core.base.activity.viewmodel.BaseViewModel
import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.listener.IMyCallback

@SuppressLint("StaticFieldLeak")
abstract class BaseViewModelActy : AbsBaseComposeActy(), IBaseView {
    /**
     * Built on the first showLoading and then reused. The constructor keeps the first cancel flag,
     * and setCancelOnBack applies later ones.
     */
    private var loadingDialog: ProgressDialog? = null

    /**
     * Read once in onCreate to decide whether to observe at all. It must be set by then, or no
     * state is ever handled.
     */
    open val viewModel: BaseViewModel? = null

    override fun hideLoading(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        if (hideErrorView) {
            hideErrorView()
        }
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
            loadingDialog = ProgressDialog(activityContext, "", cancel)
        }
        loadingDialog?.setCancelOnBack(cancel)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        hideLoading(false)
    }

    override fun hideErrorView() {
        ErrorDialog.dismissCurrent(activityContext)
        ErrorDialog2.dismissCurrent(activityContext)
    }

    override fun <E : Throwable?> showErrorView(error: E, callback: IMyCallback) {
        hideLoading()
        // There is no getLoadingMessage hook here, so the message is always this literal.
        ErrorDialog2.showErrorDialog(activityContext, "", error, Callback2 { callback.callback() })
    }

    override fun hideHsErrorView() {
        ErrorDialog.dismissCurrent(activityContext)
        ErrorDialog2.dismissCurrent(activityContext)
    }

    override fun getPageTitle(): String = title?.toString() ?: ""

    override fun getMyColor(colorId: Int): Int = ContextCompat.getColor(this, colorId)

    override fun getMyStr(strId: Int): String = getString(strId)

    override fun netFailed(listener: (() -> Unit)?) {}

    fun observeViewModelUiState() {
        if (viewModel == null) return
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and begins again with
            // a new collect when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Read again on each restart. If it is null by then, this pass returns and waits
                // for the next STARTED.
                val uiState = viewModel?.baseUIState ?: return@repeatOnLifecycle
                uiState.collect(UiStateCollector(this@BaseViewModelActy))
            }
        }
    }

    /**
     * Defaults to true, so the loading dialog is dismissed on every pause unless a subclass
     * returns false.
     */
    open fun shouldHideLoadingOnPause(): Boolean { return true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the override of viewModel is already in place.
        observeViewModelUiState()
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

    private class UiStateCollector(private val acty: BaseViewModelActy) : FlowCollector<BaseUIState> {
        /**
         * Each value is handled in emission order. The next one waits until this call returns.
         */
        override suspend fun emit(value: BaseUIState) {
            collectUiState(value)
        }

        suspend fun collectUiState(state: BaseUIState) {
            when (state) {
                is BaseUIState.Loading -> {
                    // isCancel becomes the back-press flag of the shared dialog.
                    acty.showLoading(state.isCancel)
                }
                is BaseUIState.CustomLoading -> {
                    // CustomLoading only notifies customloading, which is empty here, for
                    // subclasses that draw their own indicator.
                    acty.customloading(state.isShow)
                }
                is BaseUIState.ErrorState -> {
                    // errorCallback may be null. The wrapper then calls nothing when the dialog
                    // fires it.
                    acty.showHsErrorView(state.error, IMyCallback { state.errorCallback?.callback() })
                }
                // Closes only the loading dialog and leaves any error dialog open.
                BaseUIState.Idle -> {
                    acty.hideLoading()
                }
                // Closes the loading dialog and then both error dialog kinds.
                BaseUIState.ErrorHiddenIdle -> {
                    acty.hideLoading(true)
                }
                // Closes the error dialogs but leaves the loading dialog as it is.
                BaseUIState.ErrorHidden -> {
                    acty.hideErrorView()
                }
            }
        }
    }
}
