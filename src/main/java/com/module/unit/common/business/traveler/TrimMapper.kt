/*
 * An Rx Function on the companion object that trims each string, so " ab " becomes "ab".
 */
package com.module.unit.common.business.traveler

import io.reactivex.rxjava3.functions.Function

/*
* 去除首尾空白
*
*/
class TrimMapper {
    companion object : Function<String, String> {
        override fun apply(t: String): String {
            return t.trim()
        }

    }
}
