package com.custom.compose.basic

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.constants.ResColors

/**
 * Every call builds a new config. The leading arguments are positional: height first, then a Dp,
 * then one or two colors. Reordering ButtonStyleConfig's constructor would silently change every
 * style here.
 */
object HsButtonStyle {
    //中尺寸标准按钮
    fun redLarge(height: Dp = 46.dp) = ButtonStyleConfig(
        height,
        8.dp,
        Color.White,
        normalBg = ResColors.color_theme_300,
        pressedBg = ResColors.color_theme_200,
        disableBg = ResColors.color_theme_300,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontPadding = 12.dp
    )

    //小尺寸标准按钮
    fun redSmall() = ButtonStyleConfig(
        28.dp,
        4.dp,
        Color.White,
        normalBg = ResColors.color_theme_300,
        pressedBg = ResColors.color_theme_200,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontPadding = 12.dp
    )

    //红色描边按钮
    fun redBorderLarge() = ButtonStyleConfig(
        38.dp,
        8.dp,
        ResColors.color_theme_300,
        ResColors.color_hs_300,
        normalBg = Color.Transparent,
        disableBg = Color.Transparent,
        borderStrokeWidth = 1.dp,
        borderPressColor = ResColors.color_theme_300,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontPadding = 12.dp,
    )

    /**
     * This repeats redBorderLarge at a 28dp height, with 4dp and a 13sp font.
     */
    fun redBorderSmall() = ButtonStyleConfig(
        28.dp,
        4.dp,
        ResColors.color_theme_300,
        ResColors.color_hs_300,
        normalBg = Color.Transparent,
        disableBg = Color.Transparent,
        borderStrokeWidth = 1.dp,
        borderPressColor = ResColors.color_theme_300,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontPadding = 12.dp,
    )

    //小尺寸标准灰色按钮
    fun grayBorderSmall() = ButtonStyleConfig(
        28.dp,
        4.dp,
        ResColors.color_text_1,
        ResColors.color_hs_300,
        normalBg = Color.Transparent,
        disableBg = Color.Transparent,
        borderStrokeWidth = 1.dp,
        borderPressColor = ResColors.color_hs_40,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontPadding = 12.dp,
    )

    /**
     * No disableBg is passed here, so the disabled look comes from ButtonStyleConfig's default.
     */
    fun gray() = ButtonStyleConfig(
        45.dp,
        8.dp,
        ResColors.color_text_1,
        ResColors.color_hs_300,
        normalBg = ResColors.color_hs_40,
        pressedBg = ResColors.color_hs_50,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontPadding = 12.dp
    )

    /**
     * A horizontal gradient brush is passed instead of normalBg. No pressed or disabled colors are
     * given, so those fall back to defaults.
     */
    fun hsp() = ButtonStyleConfig(
        45.dp,
        5.dp,
        Color.White,
        brush = Brush.horizontalGradient(colors = listOf(Color(0xFFFE3727), Color(0xFFF5632A))),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontPadding = 12.dp
    )
}
