/*
 * RxJava Function that converts each CharSequence it receives into a String.
 */
package com.module.unit.melvelin.widget

import io.reactivex.rxjava3.functions.Function

private object TextToStringMapper : Function<CharSequence, String> {
    override fun apply(charSequence: CharSequence) = charSequence.toString()
}
