/*
 * Passes each string from the Rx stream to the wrapped IHsCallback without changing it.
 */
package com.module.unit.common.business.traveler

import com.lib.app.core.listener.IHsCallback
import io.reactivex.rxjava3.functions.Consumer

/*
* 参数 回调
*
*/
class TextChangeConsumer(private val changeCallback: IHsCallback<String>) : Consumer<String> {
    override fun accept(it: String) {
        changeCallback.callback(it)
    }
}
