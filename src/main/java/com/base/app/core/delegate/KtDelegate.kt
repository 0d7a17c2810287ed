/*
 * Supplies a String property delegate that starts as an empty string.
 */
package com.base.app.core.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object KtDelegate {
    // 定义一个函数，返回ReadWriteProperty<Any?, String>，默认值为空字符串
    fun emptyString() = object : ReadWriteProperty<Any?, String> {
        // 定义一个私有变量value，默认值为空字符串
        private var value = ""

        // 重写getValue方法，返回value
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return value
        }

        // 重写setValue方法，将value的值设置为value，为空时设为空字符串
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            this.value = value ?: ""
        }
    }
}
