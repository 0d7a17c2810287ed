/*
 * An RxJava Function that converts each CharSequence it receives into a String.
 */
package com.module.unit.common.widget

import io.reactivex.rxjava3.functions.Function

internal object TravelerListHsDialogInitEventText : Function<CharSequence, String> {
    override fun apply(obj: CharSequence) = obj.toString()
}
