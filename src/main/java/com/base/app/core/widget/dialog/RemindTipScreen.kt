/*
 * RemindTipScreen sets the reminders side by side in a horizontal row at one fixed card width.
 * Each RemindCardUI draws a white rounded card with a fixed-height scrolling body, a divider and a
 * confirm button, plus a bell that rises above the card's top corner. The button reports the
 * card's position in the list, so the host decides which reminder was confirmed. The list is a
 * SnapshotStateList, so adding or removing reminders recomposes the row.
 */
package com.base.app.core.widget.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.remind.RemindEntity
import com.custom.compose.basic.ButtonStyleConfig
import com.custom.compose.basic.HsButton
import com.custom.util.ResCompose

import app.theme.ComposeColors

/**
 * The width comes from the caller, so every card in the row is the same width; the height follows
 * the content.
 */
@Composable
private fun RemindCardUI(entity: RemindEntity, width:Dp, onClick: () -> Unit) {
    // This outer box is not clipped, unlike the inner card body, so the bell image can reach
    // outside the rounded card.
    Box(modifier = Modifier.width(width).wrapContentHeight()) {
        // Clip comes before background, so the white fill takes the rounded corners.
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = ComposeColors.white)
        ) {
            // 背景装饰1
            Image(
                painter = painterResource(R.mipmap.warning_bg_decoration_hs),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(64.dp),
                contentScale = ContentScale.FillBounds
            )
            // 背景装饰2
            Image(
                painter = painterResource(R.mipmap.warning_bg_shapes_hs),
                contentDescription = null,
                modifier =
                    Modifier.padding(start = 135.dp, top = 32.dp)
                        .size(width = 92.dp, height = 32.dp),
                contentScale = ContentScale.Fit
            )
            // At the default font scale with a one-line heading, this column is about 20 + 25 +
            // 165 + 2 + 0.5 + 48 = 260.5dp tall.
            Column(modifier = Modifier.fillMaxWidth()) {
                // The heading is a fixed string resource, the same on every card; the reminder's
                // own title goes in the scrolling body.
                Text(
                    text = ResCompose.resString(R.string.Tips_2),
                    modifier =
                        Modifier.padding(top = 20.dp, start = 24.dp),
                    color = ComposeColors.tealMid,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 25.sp
                )
                // The fixed 165dp height keeps every card the same size; longer title or content
                // scrolls here, and the button stays in view.
                Column(
                    modifier = Modifier.fillMaxWidth().height(165.dp).verticalScroll(rememberScrollState())
                ) {
                    // A null title is shown as empty text, but its padding is still applied.
                    Text(
                        text = entity.title ?: "",
                        modifier =
                            Modifier.fillMaxWidth()
                                .padding(horizontal = 20.dp).padding(top = 19.dp),
                        color = ComposeColors.tealMid,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 20.sp
                    )
                    // The bottom padding of 20dp keeps the last line of content clear of the
                    // divider when the body is scrolled to its end.
                    Text(
                        text = entity.content ?: "",
                        modifier =
                            Modifier.fillMaxWidth()
                                .padding(horizontal = 20.dp).padding(top = 4.dp, bottom = 20.dp),
                        color = ComposeColors.blueStone,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
                // A 2dp gap separates the scrolling body from the divider.
                Spacer(modifier = Modifier.height(2.dp))
                // A spacer with a background draws the 0.5dp divider line across the full card
                // width.
                Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(ComposeColors.peachPale))
                // A transparent container with no border makes the button read as a text row under
                // the divider.
                HsButton(
                    ResCompose.resString(R.string.IGotIt),
                    onClick,
                    modifier = Modifier.fillMaxWidth(),
                    style =
                        ButtonStyleConfig(
                            height = 48.dp,
                            borderWidth = 0.dp,
                            contentColor = ComposeColors.tealMid,
                            containerColor = ComposeColors.transparent,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                )
            }
        }
        // Drawn after the card body so it sits on top and is not cut by the rounded clip. The
        // -32dp offset lifts it above the card's top edge without changing the card's measured
        // size.
        Image(
            painter = painterResource(R.mipmap.warning_bell_hs),
            contentDescription = null,
            modifier =
                Modifier.align(Alignment.TopEnd)
                    .padding(end = 12.dp)
                    .offset(y = (-32).dp)
                    .size(76.dp)
        )
    }
}

/**
 * Full-screen, transparent host that centres a horizontal pager of reminder cards. onConfirm
 * receives the tapped card's index.
 */
@Composable
fun RemindTipScreen(remindList: SnapshotStateList<RemindEntity>, onConfirm: (Int) -> Unit) {
    // 标准宽度（375 减去 padding）
    val itemWidth = 375.dp - 48.dp * 2

    // This box fills the screen with a transparent background and centres the row vertically.
    Box(
        modifier = Modifier.fillMaxSize().background(color = ComposeColors.transparent),
        contentAlignment = Alignment.Center
    ) {
        // The 48dp side padding matches the width formula, 375 − 96 = 279dp. On a 375dp-wide
        // screen, the first card spans 48 to 327dp and the next starts at 339dp, past the edge.
        // The 40dp vertical padding is more than the bell's 32dp lift. Scrolling is turned off
        // when there is only one card.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 48.dp, vertical = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = remindList.size > 1
        ) {
            // Items have no key, so the index is the current position in the list. remember
            // returns the same click lambda until onConfirm or the index changes.
            itemsIndexed(remindList) { index, entity ->
                RemindCardUI(
                    entity,
                    itemWidth,
                    remember(onConfirm, index) { { onConfirm(index) } }
                )
            }
        }
    }
}
