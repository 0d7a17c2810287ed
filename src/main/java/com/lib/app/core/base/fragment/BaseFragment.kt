/*
 * Adds view binding and the IBaseView loading and error dialogs to AbsBaseFragment. onCreateView
 * inflates the binding through createBinding, and onDestroyView drops it, so binding is usable
 * only while the view exists. One progress dialog is made on the first showLoading and reused
 * after that. It is dismissed on pause, hide and destroy. Error dialogs of two kinds are shown on
 * the host activity and cleared together.
 */
package com.lib.app.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.dialog.ErrorDialog
import app.dialog.ErrorDialog2
import app.dialog.ProgressDialog
import androidx.core.content.ContextCompat
import app.callback2.Callback2
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.listener.IMyCallback

abstract class BaseFragment<VB: ViewBinding>: AbsBaseFragment, IBaseView {
    private var loadingDialog: ProgressDialog? = null
    private var _binding: VB? = null
    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView, when the backing
     * field is null.
     */
    protected val binding: VB
        get() = _binding!!

    constructor() : super()

    constructor(layoutResId: Int) : super(layoutResId)

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** The pull-to-refresh spinner of the list fragments: red on white, default size. */
    protected fun initSwipeRefreshStyle(refreshLayout: SwipeRefreshLayout) {
        refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, whose onDestroyView resets the setup flag so that the next view
        // repeats the setup hooks.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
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
        _binding = createBinding(inflater, container)
        return binding.root
    }

    protected open fun clearErrorState() {
        ErrorDialog.dismissCurrent(hostActivity)
        ErrorDialog2.dismissCurrent(hostActivity)
    }

    override fun hideLoading(hideErrorView: Boolean) {
        loadingDialog?.dismiss()
        // Only a true argument also dismisses open error dialogs of both kinds.
        if (hideErrorView)
            clearErrorState()
    }

    override fun hideLoading() {
        hideLoading(false)
    }

    override fun showLoading(cancel: Boolean) {
        // The first call fixes the constructor's cancel argument; later calls reuse the same
        // dialog and update only setCancelOnBack.
        if(loadingDialog == null){
            loadingDialog = ProgressDialog(hostActivity, "", cancel)
        }
        loadingDialog?.setCancelOnBack(cancel)
        loadingDialog?.show()
    }

    override fun showLoading() {
        showLoading(false)
    }

    override fun customloading(isShow: Boolean) {}

    override fun <E : Throwable?> showErrorView(e: E, callBack: IMyCallback) {
        // Dismisses the spinner before the error dialog appears; callBack is wrapped as the
        // Callback2 the dialog expects.
        hideLoading()
        ErrorDialog2.showErrorDialog(hostActivity, "", e, Callback2 { callBack.callback() })
    }

    override fun <E : Throwable?> showHsErrorView(e: E?, callBack: IMyCallback) {
        hideLoading()
        ErrorDialog.showDialog(hostActivity, e, Callback2 { callBack.callback() })
    }

    override fun hideErrorView() {
        clearErrorState()
    }

    override fun hideHsErrorView() {
        clearErrorState()
    }

    override fun getPageTitle(): String = ""

    override fun getMyColor(colorId: Int): Int = ContextCompat.getColor(hostActivity, colorId)

    override fun getMyStr(strId: Int): String = getString(strId)

    override fun netFailed(listener: (() -> Unit)?) {}
}
