/*
 * Holds one button's optional text, a string resource id that defaults to Confirm, and a text
 * color.
 */
package com.lib.app.core.widget.alert

import androidx.compose.ui.graphics.Color
import com.custom.constants.ResColors
import com.lib.app.core.R

data class AlertSingleBtnConfig(
    val btnText: String? = null,
    val btnId: Int = R.string.Confirm,

    val btnColor: Color = ResColors.color_text_0,
)
