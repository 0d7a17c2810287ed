/*
 * Holds one shared native handler; @Volatile keeps cross-thread assignments visible.
 */
package com.melvelin.react.host

object RnHostRegistry {
    @Volatile
    var nativeHandler: RnNativeHandler? = null
}
