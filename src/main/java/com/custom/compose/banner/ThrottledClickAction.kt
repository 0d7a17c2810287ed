/*
 * Click callback that forwards its fixed index and item to onClick only when throttleMillis have
 * passed since the last accepted click.
 */
package com.custom.compose.banner

import androidx.compose.runtime.MutableLongState

class ThrottledClickAction(
    private val throttleMillis: Long,
    private val lastClickTime: MutableLongState,
    private val onClick: (Int, Any?) -> Unit,
    private val index: Int,
    private val dataList: List<Any?>
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        val lastTime = ThrottledClickableFactory.readLastClickTime(lastClickTime)
        // With throttleMillis 500, a tap 300 ms after an accepted one is dropped and does not
        // reset the timer.
        if (currentTime - lastTime >= throttleMillis) {
            ThrottledClickableFactory.writeLastClickTime(lastClickTime, currentTime)
            onClick(index, dataList[index])
        }
    }
}
