/*
 * Adapts any CharSequence to its String form as an RxJava Function.
 */
package com.base.app.core.widget.city.view

import io.reactivex.rxjava3.functions.Function

object CharSequenceToString : Function<CharSequence, String> {
    override fun apply(t: CharSequence): String {
        return t.toString()
    }
}
