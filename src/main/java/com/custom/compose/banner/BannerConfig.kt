package com.custom.compose.banner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 轮播配置参数。
 */
data class BannerConfig(
    /*** 横向/纵向轮播方向，默认横向。 */
    val orientation: BannerOrientation = BannerOrientation.Horizontal,
    /*** 自动轮播间隔（毫秒），默认 3000ms。 */
    val loopTime: Long = 3000,
    /*** 翻页动画时长（毫秒），默认 600ms。 */
    val animationDuration: Int = 600,
    /*** 是否启用自动轮播，默认开启。 */
    val autoLoop: Boolean = true,
    /*** 是否启用无限循环，默认开启。 */
    val infiniteLoop: Boolean = true,
    /*** 圆角半径。 */
    val radius: Dp = 0.dp,
    /*** 左上角是否圆角。 */
    val roundTopLeft: Boolean = true,
    /*** 右上角是否圆角。 */
    val roundTopRight: Boolean = true,
    /*** 左下角是否圆角。 */
    val roundBottomLeft: Boolean = true,
    /*** 右下角是否圆角。 */
    val roundBottomRight: Boolean = true,
    /*** 是否允许用户手动滚动切页。 */
    val userScrollEnabled: Boolean = true,
    /*** 触摸判定阈值倍率，默认 1.0。 */
    val touchSlopMultiplier: Float = 1f,
    /*** 父容器滚动释放距离，默认 0。 */
    val parentScrollReleaseDistance: Dp = 0.dp,
    /*** 是否在拖拽时锁定父容器滚动。 */
    val lockParentScrollOnDrag: Boolean = false,
    /*** 边缘区域宽度：按下点落在两端此宽度内时不翻页，默认 0（无边缘区域）。 */
    val edgeWidth: Dp = 0.dp,
    /*** 页间距，默认 0。 */
    val pageSpacing: Dp = 0.dp,
    /*** 宽高比，默认不限。 */
    val aspectRatio: Float? = null
)
