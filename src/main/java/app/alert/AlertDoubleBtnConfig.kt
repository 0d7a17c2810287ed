/*
 * Settings for a two-button alert: optional left and right labels and their colors.
 */
package app.alert

import androidx.compose.ui.graphics.Color
import app.theme.ComposeColors

data class AlertDoubleBtnConfig(
    val leftBtnText: String? = null,
    val rightBtnText: String? = null,
    val leftBtnColor: Color = ComposeColors.blueSteel,
    val rightBtnColor: Color = ComposeColors.greenDeep
)
