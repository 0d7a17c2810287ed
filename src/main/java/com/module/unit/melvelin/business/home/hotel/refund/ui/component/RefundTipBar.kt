/*
 * Draws a rounded, pink-tinted warning box with an icon and tip text, and can place a toggle
 * control in its bottom-end corner. The caller owns the expanded state. The toggle only reports
 * taps through onToggleClick, and the line limit, label and arrow rotation all follow the expanded
 * flag the caller passes back in. Taps on the toggle are throttled by a timestamp remembered
 * inside the modifier.
 */
package com.module.unit.melvelin.business.home.hotel.refund.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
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

import com.base.app.core.R.string
import com.custom.util.ResCompose
import com.lib.app.core.R.mipmap

import app.theme.ComposeColors

@Composable
fun RefundTipBar(
    tip: String,
    expanded: Boolean,
    showExpandButton: Boolean,
    onToggleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty tip emits nothing, so the caller's modifier and its padding take no space either.
    if (tip.isEmpty()) return
    // The first padding sits outside the clip and background and acts as a margin. The 6dp padding
    // after them insets the content inside the tinted area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(ComposeColors.pinkMuted)
            .padding(horizontal = 6.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(mipmap.warn_orange_type_1),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .size(size = 16.dp),
            )
            // weight(1f) gives the text the width left after the 16dp icon. Collapsed, text beyond
            // two lines ends in an ellipsis. Expanded, it is still capped at ten lines.
            Text(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .weight(1f),
                text = tip,
                color = ComposeColors.coralMid,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (expanded) 10 else 2
            )
        }
        // The toggle is a second child of the same Box, aligned bottom-end. It overlaps the end of
        // the text rather than taking its own line.
        if (showExpandButton) {
            // The background comes before the 22dp start padding, so the transparent-to-pink
            // gradient also covers the padded strip. This fades out the text underneath the
            // toggle.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .background(
                        brush =
                            Brush.horizontalGradient(
                                colors =
                                    listOf(
                                        ComposeColors.transparent,
                                        ComposeColors.pinkMuted,
                                    ),
                            ),
                    )
                    .padding(start = 22.dp)
                    .composed(
                        inspectorInfo = debugInspectorInfo {
                            // This inspector info only labels the modifier for debugging tools and
                            // does not change click behaviour.
                            name = "clicks"
                            value = 500L
                        },
                    ) {
                        // Ignores clicks that follow the previous one within 500 ms
                        var lastClickTime by remember { mutableLongStateOf(0L) }
                        // With a null indication, no ripple or press feedback is drawn.
                        Modifier.clickable(
                            interactionSource = null,
                            indication = null,
                            enabled = true,
                            onClickLabel = null,
                            role = null,
                        ) {
                            // lastClickTime starts at 0, so the first tap always passes. With taps
                            // at t, t+300 and t+500, the second is dropped and the third passes,
                            // because the gap is measured from t. The state is remembered inside
                            // composed, so it survives recomposition.
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime >= 500L) {
                                lastClickTime = now
                                onToggleClick()
                            }
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The label switches between the two string resources according to the expanded
                // flag the caller passes in.
                Text(
                    text = (if (expanded) ResCompose.resString(string.PackUp) else ResCompose.resString(string.Unfold)),
                    color = ComposeColors.blueStone,
                    fontSize = 12.sp,
                )
                // size comes before padding, so the 2dp start padding shrinks the drawn arrow
                // inside its 12dp box. The rotation is 90° when expanded and 270° when collapsed.
                Image(
                    painter = painterResource(com.custom.widget.R.mipmap.back_black_hs),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(size = 12.dp)
                            .padding(start = 2.dp)
                            .rotate(if (expanded) 90f else 270f),
                )
            }
        }
    }
}
