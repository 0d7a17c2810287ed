/*
 * Holds one shared activity-result handler; @Volatile makes assignments visible across threads.
 */
package com.melvelin.react.host

object RnActivityResultRegistry {
    @Volatile
    var handler: RnActivityResultHandler? = null
}
