/*
 * Stateless RxJava mapper that turns typed keyword text into a plain String.
 */
package com.module.unit.melvelin.dialog.home.car

import io.reactivex.rxjava3.functions.Function

object KeywordToStringFunction : Function<CharSequence, String> {

    override fun apply(it: CharSequence): String = it.toString()

}
