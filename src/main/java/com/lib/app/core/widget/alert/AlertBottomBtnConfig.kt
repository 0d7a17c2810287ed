/*
 * Groups the text, text color and background color for a left and a right button.
 */
package com.lib.app.core.widget.alert

import androidx.compose.ui.graphics.Color
import com.custom.constants.ResColors

data class AlertBottomBtnConfig(
    val leftBtnText: String? = null,
    val rightBtnText: String? = null,

    val leftBtnColor: Color = ResColors.color_hs_500,
    val rightBtnColor: Color = Color.White,

    val leftBtnBgColor: Color = ResColors.color_hs_30,
    val rightBtnBgColor: Color = ResColors.color_red_300,
)
