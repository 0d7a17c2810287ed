/*
 * Waits briefly and then builds the top dialog passed in at construction.
 */
package com.base.app.core.widget.city.view

import com.lib.app.core.widget.HsAlertTopDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class StartLocationCityCoroutine(private val topDialog: HsAlertTopDialog) {

    // Shows the top dialog after a short delay
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            delay(200)
        }
        // withContext returns to the caller's context once the 200 ms wait ends, so build runs
        // there and not on the IO dispatcher.
        topDialog.build()
    }
}
