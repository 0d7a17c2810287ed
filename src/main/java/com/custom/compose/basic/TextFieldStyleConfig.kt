package com.custom.compose.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors

/**
 * TextField 样式参数。
 */
data class TextFieldStyleConfig(
    /*** 输入文本颜色。 */
    val contentColor: Color = ComposeColors.greenDeep,
    /*** 占位文本颜色。 */
    val placeholderColor: Color = ComposeColors.blueMuted,
    /*** 输入文本字号。 */
    val fontSize: TextUnit = 14.sp,
    /*** 输入框底色。 */
    val containerColor: Color = Color.White,
    /*** 输入框圆角半径。 */
    val shapeCornerRadius: Dp = 0.dp,
    /*** 输入框描边宽度。 */
    val borderStrokeWidth: Dp = 0.dp,
    /*** 输入框描边颜色（非聚焦）。 */
    val borderStrokeColor: Color = ComposeColors.transparent,
    /*** 输入框描边颜色（聚焦时）。 */
    val focusedBorderStrokeColor: Color = ComposeColors.transparent,
    /*** 光标颜色。 */
    val focusedCursorBrush: Color = ComposeColors.goldPale,
    /*** 输入框高度。 */
    val containerHeight: Dp = 38.dp,
    /*** 输入区内容横向内边距。 */
    val contentPaddingHorizontal: Dp = 0.dp,
    /*** 输入框结束区额外间距。 */
    val iconEnd: Dp = 12.dp
)
