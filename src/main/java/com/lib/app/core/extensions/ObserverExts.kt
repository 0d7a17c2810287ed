/*
 * Wraps LiveData observation under a lifecycle owner, passing emitted values to a callback.
 */
package com.lib.app.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, block : (T) -> Unit){
    observe(owner) { block(it) }
}

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block : (T) -> Unit){
    // Nulls are skipped.
    observe(owner) { if (it != null) block(it) }
}
