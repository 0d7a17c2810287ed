/*
 * RxJava consumer that forwards each emitted string unchanged to the given IHsCallback.
 */
package com.module.unit.melvelin.business.common.traveler

import com.lib.app.core.listener.IHsCallback
import io.reactivex.rxjava3.functions.Consumer

class TextChangeConsumer(
    private val changeCallback: IHsCallback<String>,
) : Consumer<String> {
    override fun accept(it: String) {
        changeCallback.callback(it)
    }
}
