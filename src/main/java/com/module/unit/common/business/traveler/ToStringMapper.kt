/*
 * The companion object is itself an Rx Function, so ToStringMapper maps CharSequence values to
 * String.
 */
package com.module.unit.common.business.traveler

import io.reactivex.rxjava3.functions.Function

/*
* 文本 转换为字符串
*
*/
class ToStringMapper {
    companion object : Function<CharSequence, String> {
        override fun apply(t: CharSequence): String {
            return t.toString()
        }
    }
}
