/*
 * Holds an alert's prompt flag, title, body text, alignment and highlight list.
 */
package com.lib.app.core.widget.alert

import androidx.compose.ui.text.style.TextAlign
import com.custom.compose.basic.HighlightConfig

/**
 * Every field has a default, and the body defaults to empty, centered text.
 */
data class AlertContentConfig(
    val isShowPrompt: Boolean = false,
    val title: String? = null,
    val builderContent: String = "",
    val textAlign: TextAlign = TextAlign.Center,
    val highlightConfigs:List<HighlightConfig> = emptyList()
)
