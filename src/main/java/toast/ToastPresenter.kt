package toast

import android.widget.Toast
import com.custom.util.AppGlobals

/**
 * Stands in for the app's toast presenter (package toast), which the first commit lacks; written from
 * its one caller, com.custom.util.ToastUtils: getInstance().show(message) on the main thread.
 * It shows a plain short Toast; ToastUtils falls back to a system Toast if this throws.
 */
class ToastPresenter private constructor() {

    fun show(message: CharSequence) {
        Toast.makeText(AppGlobals.requireApplication(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val presenter by lazy { ToastPresenter() }

        @JvmStatic
        fun getInstance(): ToastPresenter = presenter
    }
}
