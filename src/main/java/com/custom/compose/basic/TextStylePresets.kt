/*
 * Builds ButtonStyleConfig values for a fixed set of button looks from ComposeColors and set
 * sizes. Each function returns a new config on every call. Some dimensions are exposed as
 * parameters and the rest are fixed, and fields not passed fall back to ButtonStyleConfig's own
 * defaults. defaultStyle is derived from whiteStyle instead of listing its own values, so changes
 * to whiteStyle's fixed colors carry over to it.
 */
package com.custom.compose.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors

/**
 * Holds no mutable state, so the presets can be called in any order from anywhere.
 */
object TextStylePresets {
    /** Callers read the object through instance. */
    val instance = this

    /**
     * Filled goldPale button with white text that turns redAmber while pressed; the defaults give
     * a compact 28dp, 12sp shape.
     */
    fun whiteStyle(
        height: Dp = 28.dp,
        fontSize: TextUnit = 12.sp,
        cornerRadius: Dp = 4.dp,
        paddingHorizontal: Dp = 8.dp,
    ) = ButtonStyleConfig(
        height = height,
        cornerRadius = cornerRadius,
        contentColor = Color.White,
        containerColor = ComposeColors.goldPale,
        pressedContainerColor = ComposeColors.redAmber,
        paddingHorizontal = paddingHorizontal,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
    )

    /**
     * Taller bold variant of whiteStyle with corners fixed at 8dp; the disabled container reuses
     * goldPale, so a disabled button keeps its fill.
     */
    fun boldWhiteStyle(
        height: Dp = 46.dp,
        fontSize: TextUnit = 16.sp,
        paddingHorizontal: Dp = 8.dp,
    ) = ButtonStyleConfig(
        height = height,
        cornerRadius = 8.dp,
        contentColor = Color.White,
        containerColor = ComposeColors.goldPale,
        pressedContainerColor = ComposeColors.redAmber,
        disabledContainerColor = ComposeColors.goldPale,
        paddingHorizontal = paddingHorizontal,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
    )

    /**
     * Outlined look with a transparent container in both states, a 1dp goldPale border and
     * purpleDark text when disabled; it differs from largeStyle only in its 28dp height, 4dp
     * corners and 12sp text.
     */
    fun smallStyle(paddingHorizontal: Dp = 8.dp) = ButtonStyleConfig(
        height = 28.dp,
        cornerRadius = 4.dp,
        contentColor = ComposeColors.goldPale,
        disabledContentColor = ComposeColors.purpleDark,
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        borderWidth = 1.dp,
        borderColor = ComposeColors.goldPale,
        paddingHorizontal = paddingHorizontal,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * Same outline as smallStyle, scaled up to 38dp height, 8dp corners and 14sp text.
     */
    fun largeStyle(paddingHorizontal: Dp = 8.dp) = ButtonStyleConfig(
        height = 38.dp,
        cornerRadius = 8.dp,
        contentColor = ComposeColors.goldPale,
        disabledContentColor = ComposeColors.purpleDark,
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        borderWidth = 1.dp,
        borderColor = ComposeColors.goldPale,
        paddingHorizontal = paddingHorizontal,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * White filled button with tealSoft text and no border; pressing changes the fill to greenSky.
     */
    fun tonalStyle(paddingHorizontal: Dp = 8.dp) = ButtonStyleConfig(
        height = 38.dp,
        cornerRadius = 8.dp,
        contentColor = ComposeColors.tealSoft,
        disabledContentColor = ComposeColors.purpleDark,
        containerColor = ComposeColors.white,
        pressedContainerColor = ComposeColors.greenSky,
        paddingHorizontal = paddingHorizontal,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )

    /**
     * Text-only button whose container stays transparent except for purpleDeep while pressed; its
     * defaults add no corner rounding and no horizontal padding.
     */
    fun transparentStyle(
        height: Dp = 48.dp,
        cornerRadius: Dp = 0.dp,
        contentColor: Color = ComposeColors.greenDeep,
        fontWeight: FontWeight = FontWeight.Bold,
        paddingHorizontal: Dp = 0.dp,
        fontSize: TextUnit = 14.sp,
    ) = ButtonStyleConfig(
        height = height,
        cornerRadius = cornerRadius,
        contentColor = contentColor,
        containerColor = Color.Transparent,
        pressedContainerColor = ComposeColors.purpleDeep,
        disabledContainerColor = Color.Transparent,
        paddingHorizontal = paddingHorizontal,
        fontSize = fontSize,
        fontWeight = fontWeight,
    )

    /**
     * Padding stays at whiteStyle's 8dp default, so the result is a 38dp, 14sp goldPale button
     * with 8dp corners.
     */
    fun defaultStyle() = whiteStyle(
        height = 38.dp,
        fontSize = 14.sp,
        cornerRadius = 8.dp,
    )
}
