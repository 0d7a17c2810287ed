/*
 * Draws a title bar whose single 48 dp row overlays three parts: an optional back icon at the
 * start, a centered title block and an optional trailing slot at the end. The back and trailing
 * areas each get a composed click modifier that keeps the last accepted click time in remembered
 * state and drops clicks that arrive within 500 ms of it. Callers either pass centerContent, which
 * replaces the default title and subtitle text, or let the title and subtitle strings be drawn.
 * The two click areas keep separate timestamps, so a tap on one never blocks the other.
 */
package common.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.widget.R

import app.theme.ColorTokens

/**
 * The default title and subtitle colors come from ColorTokens strings passed through
 * android.graphics.Color.parseColor, which throws IllegalArgumentException for a string it cannot
 * parse. trailingContent is drawn only when showTrailing is also true.
 */
@Composable
fun HsTitleBar(
    title: String = "",
    subtitle: String? = null,
    backgroundColor: Color = Color.White,
    titleColor: Color = Color(android.graphics.Color.parseColor(ColorTokens.instance.brownDark)),
    subtitleColor: Color = Color(android.graphics.Color.parseColor(ColorTokens.instance.greyDeep2)),
    showBack: Boolean = true,
    @DrawableRes backIcon: Int = R.mipmap.back_black_hs,
    showTrailing: Boolean = false,
    trailingContent: @Composable () -> Unit = {},
    onLeadingClick: () -> Unit = {},
    onTrailingClick: () -> Unit = {},
    centerContent: (@Composable () -> Unit)? = null,
) {
    // The column's only child is the 48 dp row, so the bar is 48 dp tall and the background fills
    // exactly that height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Box stacks its children rather than placing them side by side. The center column
        // therefore relies on its 80 dp side padding to stay clear of the 48 dp back area and the
        // trailing slot.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (showBack) {
                // Gives a 48 dp square touch target with the 24 dp icon centered inside it.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterStart)
                        .composed(
                            inspectorInfo = debugInspectorInfo {
                                // These values only describe the modifier to inspection tooling
                                // and have no effect on click handling.
                                name = "clicks"
                                value = 500L
                            }
                        ) {
                            // Ignores clicks that follow the previous one within 500 ms
                            val lastClickTime = remember { mutableLongStateOf(0L) }
                            // With a null interactionSource and indication, a press shows no
                            // ripple or other visual feedback.
                            Modifier.clickable(
                                interactionSource = null,
                                indication = null,
                                enabled = true,
                                onClickLabel = null,
                                role = null,
                                onClick = {
                                    val now = System.currentTimeMillis()
                                    if (now - lastClickTime.longValue >= 500L) {
                                        // The timestamp is updated only when a click is accepted.
                                        // Example: the first click at time t passes because the
                                        // stored value starts at 0. A click at t+300 is dropped,
                                        // since 300 < 500. A click at t+600 passes, because 600 ≥
                                        // 500 measured from t.
                                        lastClickTime.longValue = now
                                        onLeadingClick()
                                    }
                                }
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = backIcon),
                        contentDescription = "back",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }

            // Middle content (title & subtitle) also centered
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 80.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (centerContent != null) {
                    centerContent()
                } else {
                    // The title is cut to one ellipsized line. With the default empty title, the
                    // text is still laid out and takes up a line's height.
                    Text(
                        text = title,
                        color = titleColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The subtitle row appears only when the subtitle is neither null nor empty.
                    // isNullOrEmpty's contract smart-casts subtitle to String for the Text call.
                    if (!subtitle.isNullOrEmpty()) {
                        Text(
                            text = subtitle,
                            color = subtitleColor,
                            fontSize = 12.sp,
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    }
                }
            }

            if (showTrailing) {
                // Padding comes before the click modifier in the chain, so the 12 dp on each side
                // lies outside the clickable region. The slot's width follows trailingContent.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .padding(horizontal = 12.dp)
                        .align(Alignment.CenterEnd)
                        .composed(
                            inspectorInfo = debugInspectorInfo {
                                name = "clicks"
                                value = 500L
                            }
                        ) {
                            // Ignores clicks that follow the previous one within 500 ms
                            val lastClickTime = remember { mutableLongStateOf(0L) }
                            Modifier.clickable(
                                interactionSource = null,
                                indication = null,
                                enabled = true,
                                onClickLabel = null,
                                role = null,
                                onClick = {
                                    val now = System.currentTimeMillis()
                                    if (now - lastClickTime.longValue >= 500L) {
                                        lastClickTime.longValue = now
                                        // This area keeps its own remembered timestamp, so a
                                        // recent back click never suppresses a trailing click.
                                        onTrailingClick()
                                    }
                                }
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The enclosing Box handles the click, so trailingContent does not need its
                    // own click handler to trigger onTrailingClick.
                    trailingContent()
                }
            }
        }
    }
}
