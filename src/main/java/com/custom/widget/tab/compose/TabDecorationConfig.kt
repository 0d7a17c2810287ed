/*
 * Holds the look of decorated tabs: a base color, modifiers for the selected background and for an
 * underlying layer, optional left and right image resources, and how far the tab extends downward.
 */
package com.custom.widget.tab.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.custom.constants.ResColors
import com.custom.widget.R

data class TabDecorationConfig(
    val backgroundColor: Color = ResColors.color_white, // 底层背景底色
    val selectedBackgroundModifier: Modifier= Modifier.clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)).background(ResColors.color_white, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)), // 选中状态的背景
    val leftRes: Int? = R.mipmap.tab_left,
    val rightRes: Int?= R.mipmap.tab_right,
    val bottomExtension: Dp = 0.dp, // 向下延伸的高度
    val layer1Modifier: Modifier = Modifier.background(ResColors.color_hs_30,shape= RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
)
