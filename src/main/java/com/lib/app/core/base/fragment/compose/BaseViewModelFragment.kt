/*
 * Turns the base UI states of an optional BaseViewModel into loading and error dialogs for compose
 * fragments. If viewModel is set by the time onViewCreated runs, a coroutine in the view lifecycle
 * scope collects baseUIState while the view is at least STARTED. Each state is routed to the
 * matching IBaseView method. The progress dialog is created once and reused. Pause dismisses it
 * unless shouldDismissLoadingOnPause returns false, and destroy always does.
 */
package com.lib.app.core.base.fragment.compose

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callback2.Callback2
import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog
import com.lib.app.core.base.activity.viewmodel.BaseUIState
import com.lib.app.core.base.activity.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.listener.IMyCallback

@SuppressLint("StaticFieldLeak")
abstract class BaseViewModelFragment : AbsBaseComposeFragment(), IBaseView {
    private var loadingDialog: ProgressDialog? = null

    /**
     * Must be assigned before onViewCreated; a value set later is never observed.
     */
    open var viewModel: BaseViewModel? = null

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    override fun onPause() {
        super.onPause()
        if (shouldDismissLoadingOnPause()) {
            hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelUiState()
    }

    // 观察 ViewModel 的基础 UI 状态，并分发到对应的处理方法
    private fun observeViewModelUiState() {
        if (viewModel == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts a new collect when it
            // is started again; it ends with the view lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.baseUIState?.collect { state ->
                    when (state) {
                        is BaseUIState.Loading -> showLoading(state.isCancel)
                        is BaseUIState.CustomLoading -> customloading(state.isShow)
                        is BaseUIState.ErrorState -> showHsErrorView(state.error, IMyCallback { state.errorCallback?.callback() })
                        // Idle dismisses only the spinner, ErrorHiddenIdle also clears error
                        // dialogs, and ErrorHidden clears error dialogs but leaves the spinner.
                        BaseUIState.Idle -> hideLoading()
                        BaseUIState.ErrorHiddenIdle -> hideLoading(true)
                        BaseUIState.ErrorHidden -> clearErrorState()
                    }
                }
            }
        }
    }

    override fun customloading(isShow: Boolean) {}

    /**
     * Override to return false to keep the spinner open across onPause; onDestroy still dismisses
     * it.
     */
    protected open fun shouldDismissLoadingOnPause(): Boolean = true

    protected open fun clearErrorState() {
        ErrorDialog.dismissCurrent(activityContext)
        ErrorDialog2.dismissCurrent(activityContext)
    }

    override fun <E : Throwable?> showHsErrorView(error: E?, callback: IMyCallback) {
        hideLoading()
        ErrorDialog.showDialog(activityContext, error, Callback2 { callback.callback() })
    }

    override fun hideLoading(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        if (hideErrorView) clearErrorState()
    }

    override fun hideLoading() = hideLoading(false)

    override fun showLoading(cancel: Boolean) {
        // Made on first use with that call's cancel value; later calls only update back-key
        // cancelling.
        if (loadingDialog == null) loadingDialog = ProgressDialog(activityContext, "", cancel)
        loadingDialog?.setCancelOnBack(cancel)
        loadingDialog?.show()
    }

    override fun showLoading() = showLoading(false)

    override fun <E : Throwable?> showErrorView(e: E, callBack: IMyCallback) {
        hideLoading()
        ErrorDialog2.showErrorDialog(activityContext, "", e, Callback2 { callBack.callback() })
    }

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
