/*
 * Supplies ready-made ButtonStyleConfig presets for buttons, each fixing height, corner radius,
 * colors, font size and weight, and 12dp horizontal padding. Filled presets set container colors,
 * some with a pressed shade. Outlined presets use a transparent container with a 1dp border. One
 * preset fills with a gradient brush instead. Any field a preset does not pass keeps
 * ButtonStyleConfig's own default.
 */
package com.custom.compose.basic

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.constants.ResColors

/**
 * Each function builds a new config on every call. Only redLarge takes a parameter: its height
 * defaults to 46dp and can be overridden. Every other preset has a fixed height.
 */
object HsButtonStyle {
    //中尺寸标准按钮
    fun redLarge(height: Dp = 46.dp) = ButtonStyleConfig(
        height,
        cornerRadius = 8.dp,
        contentColor = Color.White,
        containerColor = ResColors.color_theme_300,
        pressedContainerColor = ResColors.color_theme_200,
        disabledContainerColor = ResColors.color_theme_300,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        paddingHorizontal = 12.dp
    )

    //小尺寸标准按钮
    fun redSmall() = ButtonStyleConfig(
        28.dp,
        cornerRadius = 4.dp,
        contentColor = Color.White,
        containerColor = ResColors.color_theme_300,
        pressedContainerColor = ResColors.color_theme_200,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        paddingHorizontal = 12.dp
    )

    //红色描边按钮
    fun redBorderLarge() = ButtonStyleConfig(
        38.dp,
        cornerRadius = 8.dp,
        contentColor = ResColors.color_theme_300,
        disabledContentColor = ResColors.color_hs_300,
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        borderWidth = 1.dp,
        borderColor = ResColors.color_theme_300,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        paddingHorizontal = 12.dp,
    )

    /**
     * This is redBorderLarge scaled down: 28dp instead of 38dp height, 4dp instead of 8dp radius,
     * and 13sp instead of 14sp text. Its border, content and disabled colors are the same.
     */
    fun redBorderSmall() = ButtonStyleConfig(
        28.dp,
        cornerRadius = 4.dp,
        contentColor = ResColors.color_theme_300,
        disabledContentColor = ResColors.color_hs_300,
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        borderWidth = 1.dp,
        borderColor = ResColors.color_theme_300,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        paddingHorizontal = 12.dp,
    )

    //小尺寸标准灰色按钮
    fun grayBorderSmall() = ButtonStyleConfig(
        28.dp,
        cornerRadius = 4.dp,
        contentColor = ResColors.color_text_1,
        disabledContentColor = ResColors.color_hs_300,
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        borderWidth = 1.dp,
        borderColor = ResColors.color_hs_40,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        paddingHorizontal = 12.dp,
    )

    /**
     * Filled gray preset, 45dp tall, with normal-weight text. When pressed, the container changes
     * from color_hs_40 to color_hs_50. Unlike redLarge, it leaves disabledContainerColor at the
     * config default.
     */
    fun gray() = ButtonStyleConfig(
        45.dp,
        cornerRadius = 8.dp,
        contentColor = ResColors.color_text_1,
        disabledContentColor = ResColors.color_hs_300,
        containerColor = ResColors.color_hs_40,
        pressedContainerColor = ResColors.color_hs_50,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        paddingHorizontal = 12.dp
    )

    /**
     * Uses containerBrush with a left-to-right gradient between two fixed colors instead of a
     * solid containerColor. It sets no pressed or disabled colors, so those states come from the
     * config defaults.
     */
    fun hsp() = ButtonStyleConfig(
        45.dp,
        cornerRadius = 5.dp,
        contentColor = Color.White,
        containerBrush = Brush.horizontalGradient(colors = listOf(Color(0xFFFE3727), Color(0xFFF5632A))),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        paddingHorizontal = 12.dp
    )
}
