/*
 * Describes an alert's body: a flag for a prompt icon, a title that defaults to the Tips string
 * resource, body texts, alignment and highlight settings.
 */
package app.alert

import androidx.compose.ui.text.style.TextAlign
import com.custom.compose.basic.HighlightConfig
import com.custom.util.UiUtils
import com.lib.app.core.R

data class AlertContentConfig(
    val isShowPrompt: Boolean = false,
    val title: String? = UiUtils.getStringOrEmpty(R.string.Tips),
    val builderContent: String = "",
    val builderContents: List<String> = listOf(),
    val textAlign: TextAlign = TextAlign.Center,
    val highlightConfigs: List<HighlightConfig> = listOf()
)
