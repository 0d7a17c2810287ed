/*
 * Renders a white rounded card that shows a travel application code taken from
 * BizApplyCodeOrderState, and emits nothing when the state says it should not be displayed. A
 * gradient header sits over a row that holds the title, the code (or a "--" placeholder) and an
 * optional details hint. Data flows one way: the state is only read, and the single user event, a
 * tap on the row, goes out through ApplyCodeActions.onShowDialog after a 500 ms throttle.
 */
package com.module.unit.melvelin.compose.biz.applycode.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.biz.apply.ApplyCodeActions
import app.biz.apply.BizApplyCodeOrderState
import app.theme.ComposeColors
import com.custom.util.ResCompose
import com.custom.util.StringUtils

/**
 * 类描述：Compose申请单
 *
 * 特点：
 * - 使用 BizApplyCodeOrderState
 * - 使用 ApplyCodeActions 处理用户操作
 * - 防暴击处理在 UI 层，500ms 内的重复点击被忽略
 */
@Composable
fun BizApplyCodeOrderUI(
    state: BizApplyCodeOrderState,
    actions: ApplyCodeActions,
    modifier: Modifier = Modifier,
) {
    // Returning early leaves no space, background or click target in the parent layout.
    if (!state.isDisplay) return

    // When StringUtils.hasText rejects the code, the "--" placeholder is shown instead.
    val applyCode = if (StringUtils.hasText(state.applyCode)) {
        state.applyCode
    } else {
        "--"
    }
    // The hint needs both a code and isAllowJump. The row below stays clickable either way,
    // because this flag only controls the visible hint.
    val showDetails = StringUtils.hasText(state.applyCode) && state.isAllowJump

    // defaultMinSize lets the card grow past 100dp when its content is taller.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 100.dp)
            .background(
                color = ComposeColors.white,
                shape = RoundedCornerShape(8.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top corners reuse the card's 8dp radius so the header gradient does not stick out
        // past the card's outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(Color.White, Color(0xFFFFE0D4))
                    ),
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
        ) {
            // A Box stacks later children on top, so this image is declared before the title to
            // stay behind it. FillHeight scales it to the 44dp height, anchored to the bottom end.
            Image(
                painter = painterResource(id = com.base.app.core.R.mipmap.bg_apply_code),
                contentDescription = null,
                modifier = Modifier
                    .height(44.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillHeight
            )
            // The 6dp top padding pushes the centred title slightly downward.
            Text(
                text = ResCompose.resString(com.base.app.core.R.string.TravelApplication),
                color = ComposeColors.tealMid,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp, top = 6.dp, end = 12.dp)
            )
        }

        // composed gives each use of this modifier its own remembered click time, so the throttle
        // survives recomposition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp)
                .composed(
                    inspectorInfo = debugInspectorInfo {
                        // These values only label the modifier in inspection tooling and have no
                        // effect on behaviour.
                        name = "clicks"
                        value = 500L
                    }
                ) {
                    // 上次点击时间，用于忽略间隔过短的重复点击
                    var lastClickTime by remember { mutableLongStateOf(0L) }
                    // Passing null for both interactionSource and indication turns off the ripple,
                    // so a tap gives no visual feedback.
                    Modifier.clickable(
                        interactionSource = null,
                        indication = null,
                    ) {
                        // Example: lastClickTime starts at 0, so the first tap passes. A tap 300
                        // ms later is dropped because 300 < 500, and one exactly 500 ms after the
                        // last accepted tap passes. The check uses the wall clock, so if the clock
                        // moves backward the difference is negative and taps are dropped until it
                        // catches up.
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 500L) {
                            lastClickTime = now
                            actions.onShowDialog()
                        }
                    }
                }
                .padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null applyTitle falls back to the resource string. The fixed 81dp width keeps the
            // code column starting at the same place.
            Text(
                text = state.applyTitle
                    ?: ResCompose.resString(com.base.app.core.R.string.TravelApplicationCode),
                color = ComposeColors.purpleDark,
                fontSize = 14.sp,
                modifier = Modifier.width(81.dp).padding(end = 5.dp)
            )
            // weight(1f) gives the code only the space left after the title and hint, so long
            // codes are cut off with an ellipsis instead of pushing the hint out of the row.
            Text(
                text = applyCode ?: "--",
                color = ComposeColors.tealMid,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f).padding(end = 6.dp)
            )
            if (showDetails) {
                // With 8dp vertical padding inside a height of 36dp, the content gets 20dp. Taps
                // on the hint reach the outer row's click handler.
                Row(
                    modifier = Modifier
                        .height(36.dp)
                        .padding(start = 6.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = ResCompose.resString(com.base.app.core.R.string.Details),
                        color = ComposeColors.blueDarkest,
                        fontSize = 12.sp
                    )
                    Image(
                        painter = painterResource(id = com.custom.widget.R.mipmap.right_hs_type_1),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
        }
    }
}
