package com.lib.app.core.base.widget.compose

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * BaseDialog whose content is a Compose UI: subclasses write BuildComposeDialogUI and keep
 * BaseDialog's window hooks (setWidth, setHeight, setGravity, setAnimation, setCanceled ...).
 * The content is set on the first showDialog() or show(); BaseDialog's setup then shows it.
 */
abstract class BaseComposeDialog(
    activity: Activity,
    fullScreen: Boolean = false,
    themeResId: Int = R.style.DialogTheme,
) : BaseDialog(activity, fullScreen, themeResId) {

    private var composeView: ComposeView? = null

    override fun initData() {}

    override fun initEvent() {}

    /** false keeps the screen behind the dialog undimmed. */
    open fun isDimEnabled(): Boolean = true

    /** true: the window is drawn on getBackgroundColor() instead of the theme's background. */
    open fun isCustomWindow(): Boolean = false

    open fun getBackgroundColor(): Int = 0

    @Composable
    abstract fun BuildComposeDialogUI()

    open fun showDialog() {
        if (composeView != null) {
            show()
            return
        }
        val view = ComposeView(context).apply { setContent { BuildComposeDialogUI() } }
        composeView = view
        // A dialog window is not under the activity's view tree: hand Compose the activity's owners.
        window?.decorView?.let { decor ->
            (getActivity() as? LifecycleOwner)?.let { decor.setViewTreeLifecycleOwner(it) }
            (getActivity() as? SavedStateRegistryOwner)?.let { decor.setViewTreeSavedStateRegistryOwner(it) }
        }
        if (!isDimEnabled()) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        if (isCustomWindow()) window?.setBackgroundDrawable(ColorDrawable(getBackgroundColor()))
        setContentView(view)
    }

    override fun show() {
        if (composeView == null) showDialog() else super.show()
    }
}
