package com.custom.compose.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import app.callback.VoidAction

// 文本高亮配置
data class HighlightConfig(
    val targetText: String,                        // 高亮文本
    val color: Color? = null,                      // 高亮颜色
    val fontSize: TextUnit? = null,                // 高亮字体大小
    val fontWeight: FontWeight? = null,            // 高亮字体粗细
    val fontStyle: FontStyle? = null,              // 高亮字体风格
    val textDecoration: TextDecoration? = null,    // 高亮文本装饰
    val fontFamily: FontFamily? = null,            // 高亮字体家族
    val onClick: VoidAction? = null                // 点击回调
)
