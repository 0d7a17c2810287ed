/*
 * Holds the texts and text colors for a left and a right button, and both texts default to null.
 */
package com.lib.app.core.widget.alert

import androidx.compose.ui.graphics.Color
import com.custom.constants.ResColors

data class AlertDoubleBtnConfig(
    val leftBtnText: String? = null,
    val rightBtnText: String? = null,

    val leftBtnColor: Color = ResColors.color_hs_600,
    val rightBtnColor: Color = ResColors.color_text_0,
)
