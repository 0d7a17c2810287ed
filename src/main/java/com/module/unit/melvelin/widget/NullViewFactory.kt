/*
 * Creates a new NullView for the held activity on each call.
 */
package com.module.unit.melvelin.widget

import android.app.Activity
import com.custom.widget.empty.NullView

private class NullViewFactory(private val activity: Activity) : () -> NullView {
    override fun invoke(): NullView = NullView(activity)
}
