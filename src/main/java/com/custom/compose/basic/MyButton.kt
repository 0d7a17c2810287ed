/*
 * Draws a fixed-height text button whose colours, size and font come from a ButtonStyleConfig, and
 * ignores any click that comes less than thresholdMs after the last accepted one. The background
 * is picked by priority from the enabled state, the pressed state and the config, and a border is
 * drawn only when the config gives it a positive width. A single remembered interaction source
 * links the clickable to the pressed state, so a press changes the background on the next
 * recomposition. The private previews draw the button with several HsButtonStyle factories.
 */
package com.custom.compose.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * 通用按钮组件（防连点）
 *
 * @param text           按钮文字
 * @param onClick        点击回调
 * @param modifier       外部 Modifier，常用：fillMaxWidth() / padding
 * @param enabled        是否可点击（false 时展示 disabled 样式）
 * @param config         样式配置，默认 redLarge，可通过 HsButtonStyle 工厂方法切换
 * @param thresholdMs    防连点间隔（ms）
 */
@Composable
fun MyButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    config: ButtonStyleConfig = HsButtonStyle.redLarge(),
    thresholdMs: Long = 600L,
) {
    val shape = RoundedCornerShape(
        config.cornerRadius
    )
    // The source is remembered so the same instance lasts across recompositions; it must be the
    // one passed to clickable below, or isPressed would never become true.
    val interactionSource = remember { MutableInteractionSource() }
    // The pressed colour is used only when pressedContainerColor is non-null; otherwise a pressed
    // button keeps its brush or plain colour.
    val isPressed by interactionSource.collectIsPressedAsState()

    // 背景：disabled → 按下 → 渐变 → 纯色（优先级从高到低）
    val backgroundModifier = when {
        // The disabled colour is checked first, so it wins even if a press state were still
        // pending.
        !enabled -> Modifier.background(config.disabledContainerColor, shape)
        isPressed && config.pressedContainerColor != null ->
            Modifier.background(config.pressedContainerColor, shape)

        // When both a brush and containerColor are set, the brush wins and containerColor is
        // ignored.
        config.containerBrush != null -> Modifier.background(config.containerBrush, shape)
        else -> Modifier.background(config.containerColor, shape)
    }

    // 描边：borderWidth > 0 时生效；disabled 时边框颜色变透明度
    val borderModifier = if (config.borderWidth > 0.dp) {
        // copy(alpha = 0.4f) replaces the colour's alpha rather than scaling it, so a
        // half-transparent border becomes 0.4 alpha when disabled.
        Modifier.border(
            width = config.borderWidth,
            color = if (enabled) config.borderColor else config.borderColor.copy(alpha = 0.4f),
            shape = shape
        )
    } else Modifier

    // Padding is applied after the background, border and clickable, so those cover the full width
    // and only the text is inset by paddingHorizontal.
    Box(
        modifier = modifier
            .height(config.height)   // 高度固定
            .clip(shape)
            .then(backgroundModifier)
            .then(borderModifier)
            .composed(
                inspectorInfo = debugInspectorInfo {
                    // These entries only label the modifier in inspection tooling and do not
                    // affect behaviour.
                    name = "clicks"
                    properties["thresholdMs"] = thresholdMs
                }
            ) {
                // 防连点状态：上次触发点击的时间
                var last by remember { mutableLongStateOf(0L) }
                // With indication set to null there is no ripple, so pressedContainerColor is the
                // only press feedback. The last-click time starts at 0 and the current time is in
                // epoch milliseconds, so the first click always passes.
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,   // 关闭水波纹
                    enabled = enabled,
                    onClickLabel = null,
                    role = null,
                ) {
                    // Example with the default threshold of 600: a click accepted at t sets last
                    // to t, a click at t+400 is dropped, and one at t+650 fires. A dropped click
                    // does not update last, so the window always counts from the last accepted
                    // click.
                    val now = System.currentTimeMillis()
                    if (now - last >= thresholdMs) {
                        last = now
                        onClick()
                    }
                }
            }
            .padding(horizontal = config.paddingHorizontal),  // 左右留白
        contentAlignment = Alignment.Center
    ) {
        // Text colour follows enabled separately from the background, so both disabled colours
        // must be set in the config.
        Text(
            text = text,
            color = if (enabled) config.contentColor else config.disabledContentColor,
            fontSize = config.fontSize,
            fontWeight = config.fontWeight,
        )
    }
}
// ===================== Preview =====================

/** 主按钮：立即预订（禁用态） */
@Preview(showBackground = true)
@Composable
private fun ButtonPreview_RedLarge() {
    // With enabled set to false, this shows disabledContainerColor and disabledContentColor, and
    // clicks are not handled.
    MyButton(
        text = "立即预订",
        onClick = { },
        enabled = false,
        config = HsButtonStyle.redLarge(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    )
}

/** 次级按钮：改签/退票/申诉 */
@Preview(showBackground = true)
@Composable
private fun ButtonPreview_RedSmall() {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Without fillMaxWidth, each button's width is its text plus twice paddingHorizontal, and
        // its height is config.height.
        MyButton("改签", config = HsButtonStyle.redSmall(), onClick = { })
        MyButton("退票", config = HsButtonStyle.redSmall(), onClick = { })
        MyButton("申诉", config = HsButtonStyle.redSmall(), onClick = { })
    }
}

/** 辅助按钮：联系客服 */
@Preview(showBackground = true)
@Composable
private fun ButtonPreview_RedBorderLarge() {
    MyButton(
        text = "联系客服",
        config = HsButtonStyle.redBorderLarge(),
        onClick = { },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    )
}

/** 次要按钮：修改/取消 */
@Preview(showBackground = true)
@Composable
private fun ButtonPreview_RedBorderSmall() {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        MyButton("修改", config = HsButtonStyle.redBorderSmall(), onClick = { })
        MyButton("取消", config = HsButtonStyle.redBorderSmall(), onClick = { })
    }
}

/** 双按钮：暂不取消/确认取消（灰色描边 + 红色） */
@Preview(showBackground = true)
@Composable
private fun ButtonPreview_GrayBorderSmall() {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        MyButton("暂不取消", config = HsButtonStyle.grayBorderSmall(), onClick = { })
        // Two configs are placed side by side to compare their heights and styles in one row.
        MyButton("确认取消", config = HsButtonStyle.redSmall(), onClick = { })
    }
}

/** 灰色按钮：暂不登录 */
@Preview(showBackground = true)
@Composable
private fun ButtonPreview_Gray() {
    MyButton(
        text = "暂不登录",
        config = HsButtonStyle.gray(),
        onClick = { },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    )
}

/** hsp 样式按钮 */
@Preview(showBackground = true)
@Composable
private fun ButtonPreview_Hsp() {
    // Same full-width layout as the other large previews, with only the config changed.
    MyButton(
        text = "立即预订",
        config = HsButtonStyle.hsp(),
        onClick = { },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    )
}
