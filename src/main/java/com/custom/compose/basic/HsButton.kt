/*
 * HsButton draws a clickable, centred text button whose shape, fill, border, height, padding and
 * text styling come from a ButtonStyleConfig. One MutableInteractionSource feeds both the pressed
 * state that picks the background and the clickable. Pressing therefore repaints the fill instead
 * of showing a ripple. Clicks go through a time gate that drops repeats arriving within
 * clickInterval milliseconds.
 */
package com.custom.compose.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callback.VoidAction

@Composable
fun HsButton(
    text: String,
    onClick: VoidAction,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyleConfig = TextStylePresets.instance.boldWhiteStyle(),
    clickInterval: Long = 600,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    val shape = RoundedCornerShape(style.cornerRadius)
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Order of the branches sets priority: disabled beats pressed, and pressed applies only when
    // pressedContainerColor is set; otherwise a brush beats the plain colour. For example, an
    // enabled, pressed button with no pressed colour but a brush shows the brush.
    val background = when {
        !enabled -> Modifier.background(style.disabledContainerColor, shape)
        isPressed && style.pressedContainerColor != null -> Modifier.background(
            style.pressedContainerColor!!,
            shape
        )

        style.containerBrush != null -> Modifier.background(style.containerBrush!!, shape)
        else -> Modifier.background(style.containerColor, shape)
    }

    // A border is drawn only for a positive width; when disabled, its colour keeps its hue but
    // gets alpha 0.4.
    val border = if (style.borderWidth > 0.dp) Modifier.border(
        width = style.borderWidth,
        color = if (enabled) style.borderColor else style.borderColor.copy(alpha = 0.4f),
        shape = shape
    ) else Modifier

    // A positive minHeight lets the button grow taller with its content; otherwise the height is
    // fixed at style.height.
    val heightModifier = if (style.minHeight > 0.dp) {
        Modifier.defaultMinSize(minHeight = style.minHeight)
    } else {
        Modifier.height(style.height)
    }


    // Clip comes before background so the fill stays inside the rounded shape, and padding comes
    // after clickable so the padded area still takes clicks.
    Box(
        modifier = modifier
            .then(heightModifier)
            .clip(shape)
            .then(background)
            .then(border)
            .composed(
                inspectorInfo = debugInspectorInfo {
                    name = "clicks"
                    properties["interval"] = clickInterval
                }
            ) {
                // Remembered inside composed, so each button keeps its own timestamp; starting at
                // zero lets the first click always pass.
                var lastClickTime by remember { mutableLongStateOf(0L) }
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = {
                        // 点击防抖：间隔内的重复点击被忽略
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= clickInterval) {
                            // Only accepted clicks move the timestamp, so with interval 600, taps
                            // at 1000, 1400 and 1650 fire at 1000 and 1650.
                            lastClickTime = now
                            onClick()
                        }
                    }
                )
            }
            .padding(horizontal = style.paddingHorizontal),
        contentAlignment = Alignment.Center
    ) {
        // Text colour switches to disabledContentColor when disabled.
        Text(
            text = text,
            color = if (enabled) style.contentColor else style.disabledContentColor,
            fontSize = style.fontSize,
            fontWeight = style.fontWeight,
            textAlign = TextAlign.Center,
            maxLines = maxLines,
            overflow = overflow,
        )
    }
}
