/*
 * Holds one shared composable that draws a reminder as a single grey-green line reading "title:
 * content", placed at the start of a full-height box and centred vertically.
 */
package com.base.app.core.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.base.app.core.model.entity.remind.RemindEntity

object HeadRemindSingletons {
    /**
     * The first Int argument is ignored, so the same entity gives the same row whatever value is
     * passed.
     */
    val remindComposable: @Composable ((Int, RemindEntity) -> Unit) = { _, entity: RemindEntity ->
        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
            // With softWrap off and maxLines 1, long text stays on one line and is cut with an
            // ellipsis; a null title or content is written as "null" by %s.
            Text(
                text = String.format(
                    "%s: %s",
                    entity.title,
                    entity.content
                ),
                color = ComposeColors.greyGreen,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}
