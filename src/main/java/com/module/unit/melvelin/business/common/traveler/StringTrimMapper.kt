/*
 * Stateless RxJava mapper that strips leading and trailing whitespace from each emitted string.
 */
package com.module.unit.melvelin.business.common.traveler

import io.reactivex.rxjava3.functions.Function

object StringTrimMapper : Function<String, String> {
    override fun apply(t: String): String {
        return t.trim()
    }
}
