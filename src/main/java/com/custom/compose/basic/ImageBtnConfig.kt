/*
 * Bundles the text size and color, icon size, tint flag and color, spacing and minimum heights,
 * with each default fixed or taken from ComposeColors.
 */
package com.custom.compose.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors

data class ImageBtnConfig(
    val textSize: TextUnit = 10.sp,
    val textColor: Color = ComposeColors.instance.tealSoft,
    val isTint: Boolean = false,
    val imgTintColor: Color = ComposeColors.instance.tealSoft,
    val iconSize: Dp = 24.dp,
    val space: Dp = 2.dp,
    val minHeight: Dp =  48.dp,
    val textMinHeight: Dp = 14.dp,
)
