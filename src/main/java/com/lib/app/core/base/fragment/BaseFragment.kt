package com.lib.app.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog
import view.BaseView

abstract class BaseFragment<VB: ViewBinding>: AbsBaseFragment, BaseView {
    private var loadingDialog: ProgressDialog? = null
    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns the binding.
     */
    protected val binding: VB
        get() = _binding!!

    constructor() : super()

    constructor(layoutResId: Int) : super(layoutResId)

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The loading dialog is dismissed on pause, hide and destroy so it does not outlive the
        // visible fragment.
        hideLoading()
    }

    override fun onHidden() {
        super.onHidden()
        hideLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view always comes from createBinding, replacing the Fragment default that would
        // inflate a constructor layout id.
        _binding = createBinding(inflater, container)
        return binding.root
    }

    protected open fun clearErrorState() {
        ErrorDialog.hide(hostActivity)
        ErrorDialog2.hide(hostActivity)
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
        // One dialog is reused; the cancel flag is applied on every call, not only at creation.
        if(loadingDialog == null){
            loadingDialog = ProgressDialog(hostActivity, "", cancel)
        }
        loadingDialog?.setCancelOnBack(cancel)
        loadingDialog?.show()
    }

    override fun showLoading() {
        showLoading(false)
    }

}
