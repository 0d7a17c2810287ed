/*
 * Suspends the calling coroutine for 50 milliseconds without blocking the thread.
 */
package com.module.unit.melvelin.widget

import kotlinx.coroutines.delay

private suspend fun dismissDelay() {
    delay(50)
}
