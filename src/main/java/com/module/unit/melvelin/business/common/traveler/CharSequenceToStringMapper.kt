/*
 * Stateless RxJava mapper that turns each emitted CharSequence into a String through toString.
 */
package com.module.unit.melvelin.business.common.traveler

import io.reactivex.rxjava3.functions.Function

object CharSequenceToStringMapper : Function<CharSequence, String> {
    override fun apply(t: CharSequence): String {
        return t.toString()
    }
}
