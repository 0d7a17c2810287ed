/*
 * Holds the texts and the text and background colors for a left and a right bottom button; both
 * texts default to null.
 */
package app.alert

import androidx.compose.ui.graphics.Color
import app.theme.ComposeColors

data class AlertBottomBtnConfig(
    val leftBtnText: String? = null,
    val rightBtnText: String? = null,
    val leftBtnColor: Color = ComposeColors.blueSteel,
    val rightBtnColor: Color = Color.White,
    val leftBtnBgColor: Color = ComposeColors.purpleDeep,
    val rightBtnBgColor: Color = ComposeColors.yellowMuted,
)
