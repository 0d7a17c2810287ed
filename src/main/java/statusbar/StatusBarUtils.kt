package statusbar

import android.content.Context
import android.view.View
import com.custom.util.AppGlobals

/**
 * Missing from the tree; written from its caller (HWebViewFragment, pages that draw under the
 * status bar): moves a view's content below the status bar.
 */
object StatusBarUtils {

    /** Adds the status bar height to the view's top padding. */
    fun applyStatusBarPadding(context: Context, view: View) {
        val height = AppGlobals.getStatusBarHeightFromResources(context.resources)
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
