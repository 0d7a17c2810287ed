package com.custom.widget.tab.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.constants.ResColors

/**
 * TAB属性配置
 */
data class TabStyleConfig(
    //TAB最小宽度
    val tabMinWidth: Dp = 10.dp,
    //TAB选择线可见
    val showSelectTabLine:Boolean = true,
    //单行不换行
    val singleLine:Boolean = false,
    //一般颜色
    val normalColor: Color = ResColors.color_hs_100,
    //一般子颜色
    val normalSubColor: Color = ResColors.color_hs_100,
    //一般文本大小
    val normalSize: TextUnit = 14.sp,
    //一般子文本大小
    val normalSubSize: TextUnit = 12.sp,
    //是否粗体
    val normalIsBold: Boolean = false,
    //选择颜色
    val selectColor: Color = ResColors.color_hs_900,
    //选择文本大小
    val selectSize: TextUnit = 14.sp,
    //选择子文本大小
    val selectSubSize: TextUnit = 12.sp,
    //选择是否粗体
    val selectIsBold: Boolean = true,
    //TAB选择线颜色
    val tabLineColor:Color = ResColors.color_theme_300
)
