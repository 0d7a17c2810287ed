package com.base.app.core.compose

import androidx.compose.ui.graphics.Color
import app.theme.ComposeColors

/**
 * 预订奖励展示使用的数据类。
 *
 * @param type 类型
 * @param title 标题文本
 * @param value 奖励文本
 * @param valueColor 奖励文本颜色
 * @param isDisplayArrow 是否显示箭头
 */
data class BookingRewardItem(
    val type: Int = 0,
    val title: String = "",
    val value: String = "",
    val valueColor: Color = ComposeColors.instance.purpleLight,
    val isDisplayArrow: Boolean = true,
)
