package com.custom.compose.basic

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors

/**
 * 按钮样式配置，用于统一管理按钮外观。
 *
 * 提供尺寸、圆角、颜色、边框等可调整项，支持高度和最小高度独立控制。
 *
 * @param [height] 按钮高度，默认 46.dp。
 * @param [minHeight] 按钮最小高度，默认 0.dp。
 * @param [cornerRadius] 圆角半径，默认 8.dp。
 * @param [contentColor] 按钮文字和图标颜色（启用状态），默认白色。
 * @param [disabledContentColor] 按钮文字和图标颜色（禁用状态）。
 * @param [containerColor] 按钮背景颜色（启用状态）。
 * @param [disabledContainerColor] 按钮背景颜色（禁用状态）。
 * @param [pressedContainerColor] 按钮背景颜色（按压状态），默认 null。
 * @param [containerBrush] 按钮渐变背景色，默认 null。
 * @param [borderWidth] 边框宽度，默认 0.dp。
 * @param [borderColor] 边框颜色，默认透明。
 * @param [paddingHorizontal] 按钮水平内边距，用于调整按钮内容距离边框的间距，默认 8.dp。
 * @param [fontSize] 按钮文字大小，默认 16.sp。
 * @param [fontWeight] 按钮文字粗细，默认粗体。
 */
data class ButtonStyleConfig(
    val height: Dp = 46.dp,
    val minHeight: Dp = 0.dp,
    val cornerRadius: Dp = 8.dp,
    val contentColor: Color = Color.White,
    val disabledContentColor: Color = ComposeColors.whiteAlpha50,
    val containerColor: Color = ComposeColors.goldPale,
    val pressedContainerColor: Color? = null,
    val disabledContainerColor: Color = ComposeColors.purpleDeep,
    val containerBrush: Brush? = null,
    val borderWidth: Dp = 0.dp,
    val borderColor: Color = Color.Transparent,
    val paddingHorizontal: Dp = 8.dp,
    val fontSize: TextUnit = 16.sp,
    val fontWeight: FontWeight = FontWeight.Bold
)
