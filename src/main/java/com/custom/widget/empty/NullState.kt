/*
 * Immutable state holding a type, optional texts and a background flag, each with a default.
 */
package com.custom.widget.empty

data class NullState(
    val type: Int = 0,
    val title: String? = null,
    val value: String? = null,
    val btnText: String? = null,  //按钮文字
    val isWhiteBg: Boolean = false//背景是黑色还是白色
)
