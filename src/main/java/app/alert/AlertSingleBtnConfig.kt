/*
 * Settings for a single alert button: optional text, string resource id and color.
 */
package app.alert

import androidx.compose.ui.graphics.Color
import app.theme.ComposeColors
import com.lib.app.core.R

data class AlertSingleBtnConfig(
    val btnText: String? = null,
    val btnId: Int = R.string.Confirm,
    val btnColor: Color = ComposeColors.greenDeep
)
