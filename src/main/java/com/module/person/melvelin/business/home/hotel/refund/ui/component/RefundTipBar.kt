/*
 * Draws a pink rounded tip banner with a warning icon and the tip text, and can overlay a toggle
 * in the bottom-right corner that switches between a collapsed and an expanded view. The caller
 * owns the expanded flag: the toggle only calls onToggleClick, and the text's line limit, the
 * label and the arrow's rotation all follow whatever expanded value is passed back in. Taps on the
 * toggle are throttled, so any repeat within 500 ms of the last accepted tap does nothing.
 */
package com.module.person.melvelin.business.home.hotel.refund.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.custom.util.ResCompose
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as CoreR
import app.theme.ComposeColors

/**
 * showToggle is not worked out from whether the text overflows, so the caller decides whether the
 * toggle appears.
 */
@Composable
fun RefundTipBar(
    tip: String,
    expanded: Boolean,
    showToggle: Boolean,
    onToggleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty tip draws nothing, not even the background, so the bar takes no space.
    if (tip.isEmpty()) return

    val colors = ComposeColors


    // The first padding comes before clip and background, so the 16/12 dp margin stays outside the
    // pink shape, while the final 6 dp pads the content inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(colors.pinkMuted)
            .padding(6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Image(
                painter = painterResource(CoreR.mipmap.warn_orange_type_1),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .size(16.dp)
            )
            // weight(1f) gives the text the width left after the 16 dp icon, so long tips wrap
            // instead of pushing past the banner.
            Text(
                text = tip,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .weight(1f),
                color = colors.coralMid,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (expanded) {
                    // Even when expanded, the text is capped at 10 lines, so a longer tip still
                    // ends in an ellipsis.
                    10
                } else {
                    // Collapsed, the tip shows at most 2 lines of 18 sp line height, so about 36
                    // sp of text plus padding.
                    2
                }
            )
        }

        if (showToggle) {
            // The toggle sits in the same Box, on top of the text's bottom-right corner. The
            // gradient from transparent to the banner colour, together with the 22 dp start
            // padding, fades the text under it rather than cutting it off sharply.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(
                                colors.transparent,
                                colors.pinkMuted
                            )
                        )
                    )
                    .padding(start = 22.dp)
                    // Debounced click: taps within 500 ms of the last accepted one are ignored
                    .composed(
                        inspectorInfo = debugInspectorInfo {
                            name = "clicks"
                            value = 500L
                        }
                    ) {
                        // remember inside composed keeps the last accepted time across
                        // recompositions. Because it starts at 0, the first tap always passes.
                        var lastClickTime by remember { mutableLongStateOf(0L) }
                        Modifier.clickable(
                            interactionSource = null,
                            indication = null,
                            enabled = true,
                            onClickLabel = null,
                            role = null
                        ) {
                            val now = System.currentTimeMillis()
                            // If the last accepted tap was at 1000 ms, a tap at 1300 is dropped
                            // and does not restart the window, while a tap at 1500 is accepted.
                            if (now - lastClickTime >= 500L) {
                                lastClickTime = now
                                onToggleClick.invoke()
                            }
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (expanded) ResCompose.resString(R.string.PackUp) else ResCompose.resString(
                        R.string.Unfold
                    ),
                    color = colors.blueStone,
                    fontSize = 12.sp
                )
                // The same arrow image turns to 90 degrees when expanded and 270 when collapsed.
                // Its padding comes after size, so the drawn icon shrinks inside the 12 dp box.
                Image(
                    painter = painterResource(WidgetR.mipmap.back_black_hs),
                    modifier = Modifier
                        .size(12.dp)
                        .padding(start = 2.dp)
                        .rotate(if (expanded) 90f else 270f),
                    contentDescription = null
                )
            }

        }
    }


}
