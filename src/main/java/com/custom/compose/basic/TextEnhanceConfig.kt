package com.custom.compose.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors

/**
 * 文本基础配置
 */
data class TextEnhanceConfig(
    val hint: String = "",
    val hintColor: Color = ComposeColors.instance.blueMuted,
    val hintBold: Boolean = false,
    val hintFontSize: TextUnit? = null,
    val textBold: Boolean = false,
    val minFontSize: TextUnit = 0.sp,
    val minLengthForResize: Int = 9,
    val minHeight: Dp = 0.dp,
    val alpha: Float = 1f,
    val customFontFamily: Int = 0,
    val onTextChange: (String) -> Unit = {},
)
