package com.custom.compose.banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ComposeColors

/**
 * 轮播指示器样式配置。
 */
data class BannerIndicatorConfig(
    /*** 是否显示指示器。 */
    val show: Boolean = true,
    /*** 圆点高度。 */
    val height: Dp = 4.dp,
    /*** 圆点圆角半径。 */
    val radius: Dp = 2.dp,
    /*** 选中态长度。 */
    val selectedWidth: Dp = 13.dp,
    /*** 非选中态长度。 */
    val normalWidth: Dp = 4.dp,
    /*** 指示点之间的间距。 */
    val space: Dp = 3.dp,
    /*** 未选中颜色。 */
    val normalColor: Color = ComposeColors.purpleMuted3,
    /*** 选中颜色。 */
    val selectedColor: Color = ComposeColors.white,
    /*** 指示器距底部间距。 */
    val marginBottom: Dp = 8.dp,
    /*** 指示器距左侧间距。 */
    val marginLeft: Dp = 8.dp,
    /*** 指示器距右侧间距。 */
    val marginRight: Dp = 12.dp,
    /*** 指示器的对齐方式。 */
    val gravity: BannerGravity = BannerGravity.Center
)
