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
import view.BaseView

@SuppressLint("StaticFieldLeak")
abstract class BaseViewModelActy : AbsBaseComposeActy(), BaseView {
    private var loadingDialog: ProgressDialog? = null

    /**
     * Null by default, which makes observeViewModelUiState a no-op. Subclasses override it to have
     * ui states shown as dialogs.
     */
    open val viewModel: BaseViewModel? = null

    override fun dismissLoadingDialog(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        if (hideErrorView) {
            hideErrorViews()
        }
    }

    override fun onLoadingStateChanged(isShow: Boolean) {
        // do nothing.
    }

    override fun showErrorTip(error: Throwable, callback: Callback2) {
        hideLoading()
        ErrorDialog.show(activityContext, error, callback)
    }

    override fun showLoadingDialog(cancel: Boolean) {
        // Same reuse as the base class: the cancel flag only updates back-key handling after the
        // first creation.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(activityContext, "", cancel)
        }
        loadingDialog?.setCancelOnBack(cancel)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        dismissLoadingDialog(false)
    }

    open fun hideErrorViews() {
        ErrorDialog.hide(activityContext)
        ErrorDialog2.hide(activityContext)
    }

    fun observeViewModelUiState() {
        if (viewModel == null) return
        lifecycleScope.launch {
            // Collection runs only while at least STARTED. It is cancelled on stop and restarted
            // on each start, so states are not handled in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // viewModel is open and read again here. If it is null now, this start cycle
                // collects nothing.
                val uiState = viewModel?.baseUIState ?: return@repeatOnLifecycle
                uiState.collect(UiStateCollector(this@BaseViewModelActy))
            }
        }
    }

    open fun shouldHideLoadingOnPause(): Boolean { return true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each call launches a new collector, so calling this again would handle every state
        // twice.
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
        showLoadingDialog(false)
    }

    private class UiStateCollector(private val acty: BaseViewModelActy) : FlowCollector<BaseUIState> {
        override suspend fun emit(value: BaseUIState) {
            collectUiState(value)
        }

        suspend fun collectUiState(state: BaseUIState) {
            when (state) {
                is BaseUIState.Loading -> {
                    acty.showLoadingDialog(state.isCancel)
                }
                is BaseUIState.CustomLoading -> {
                    // CustomLoading only notifies onLoadingStateChanged, which is empty here, for
                    // subclasses that draw their own indicator.
                    acty.onLoadingStateChanged(state.isShow)
                }
                is BaseUIState.ErrorState -> {
                    acty.showErrorTip(state.error, state.callback)
                }
                BaseUIState.Idle -> {
                    acty.hideLoading()
                }
                // Closes the progress dialog and both error dialogs. ErrorHidden closes only the
                // error dialogs.
                BaseUIState.ErrorHiddenIdle -> {
                    acty.dismissLoadingDialog(true)
                }
                BaseUIState.ErrorHidden -> {
                    acty.hideErrorViews()
                }
            }
        }
    }
}
