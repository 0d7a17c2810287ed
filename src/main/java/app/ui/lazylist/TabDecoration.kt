package app.ui.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.custom.constants.ResColors
import com.custom.widget.R

/**
 * HsTabContent 装饰模式的样式；默认值与 TabDecorationConfig 相同（顶部 12dp 圆角，选中白底，底层 color_hs_30）。
 */
data class TabDecoration(
    val backgroundColor: Color = ResColors.color_white, // 底层背景底色
    val selectedModifier: Modifier = Modifier.clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)).background(ResColors.color_white, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)), // 选中状态的背景
    val startIcon: Int? = R.mipmap.tab_left,
    val endIcon: Int? = R.mipmap.tab_right,
    val decorationHeight: Dp = 0.dp, // 向下延伸的高度
    val containerModifier: Modifier = Modifier.background(ResColors.color_hs_30, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
)
