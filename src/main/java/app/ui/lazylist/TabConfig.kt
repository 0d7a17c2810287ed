package app.ui.lazylist

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.constants.ResColors

/**
 * HsTabContent 的 TAB 属性配置；默认值与 TabStyleConfig 相同，内边距与 MyComposeTabLayout 的 TAB 相同。
 */
data class TabConfig(
    //TAB最小宽度
    val minWidth: Dp = 10.dp,
    //TAB选择线可见
    val showIndicator: Boolean = true,
    //单行不换行
    val singleLine: Boolean = false,
    //一般颜色
    val textColor: Color = ResColors.color_hs_100,
    //一般子颜色
    val subTextColor: Color = ResColors.color_hs_100,
    //一般文本大小
    val textSize: TextUnit = 14.sp,
    //一般子文本大小
    val subTextSize: TextUnit = 12.sp,
    //是否粗体
    val isBold: Boolean = false,
    //选择颜色
    val selectedTextColor: Color = ResColors.color_hs_900,
    //选择文本大小
    val selectedTextSize: TextUnit = 14.sp,
    //选择子文本大小
    val selectedSubTextSize: TextUnit = 12.sp,
    //选择是否粗体
    val selectedBold: Boolean = true,
    //TAB选择线颜色
    val indicatorColor: Color = ResColors.color_theme_300,
    //TAB水平内边距
    val horizontalPadding: Dp = 12.dp,
    //TAB垂直内边距
    val verticalPadding: Dp = 8.dp
)
