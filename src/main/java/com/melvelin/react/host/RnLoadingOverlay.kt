/*
 * Inflates the loading overlay layout as a view the caller must attach.
 */
package com.melvelin.react.host

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/** Inflates the loading overlay view. */
object RnLoadingOverlay {

    fun create(context: Context): View {
        // A null root means the layout's root element keeps no parent layout params.
        return LayoutInflater.from(context).inflate(
            R.layout.rn_host_view_loading_overlay,
            null,
            false,
        )
    }
}
