/*
 * Switches to the IO dispatcher, runs the suspending block there and waits for it, discarding the
 * block's result.
 */
package com.base.hs.net.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KtBlock {
    suspend fun <T> launchIO(block: suspend CoroutineScope.() -> T) {
        withContext(Dispatchers.IO) {
            block()
        }
    }
}
