/*
 * Suspends the calling coroutine for 200 milliseconds without blocking the thread.
 */
package com.module.unit.melvelin.widget

import kotlinx.coroutines.delay

private suspend fun refreshFailureDelay() {
    delay(200)
}
