/*
 * A suspending block that waits 50 milliseconds and does nothing else.
 */
package com.module.unit.common.widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TravelerListHsDialogDismissDelay : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends the calling coroutine for 50 ms without blocking its thread.
        delay(50)
    }
}
