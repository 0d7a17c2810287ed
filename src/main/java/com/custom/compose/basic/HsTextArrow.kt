/*
 * Draws a clickable text label followed by an arrow icon that turns to point up while expanded.
 * The caller owns the expanded, selected and tabs state; from it, each recomposition derives the
 * label text, one highlight flag and an animated arrow angle. That flag sets the color of both
 * text and icon and the font weight. Taps go through the clicks extension to the optional onClick.
 */
package com.custom.compose.basic

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.custom.extensions.clicks
import com.custom.widget.R
import app.theme.ComposeColors

/**
 * 带下拉箭头的标签，展开时箭头旋转 180°。
 *
 * 展示文本策略：
 * - tabs 为空：显示 [defaultTabName]
 * - tabs 只有一个：显示 tabs[0]（原始文本）
 * - tabs 多于一个：显示 defaultTabName · size
 */
@Composable
fun HsTextArrow(
    defaultTabName: String,
    tabs: List<String> = emptyList(),
    expanded: Boolean = false,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Because && binds tighter than ||, the label is highlighted when expanded, when any tab
    // exists, or when there are no tabs and isSelected is true; with no tabs, not selected and
    // collapsed, it uses the unselected colors.
    val isContentSelected = expanded || tabs.isEmpty() && isSelected || tabs.isEmpty().not()

    val selectedTabContent = when {
        // For example, defaultTabName "Type" with three tabs shows "Type·3".
        tabs.size > 1 -> "$defaultTabName·${tabs.size}"
        tabs.size == 1 -> tabs[0]
        else -> defaultTabName
    }

    // The angle animates between 0 and 180 degrees over 200 ms each time expanded changes.
    val arrowRotation = animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(200),
        label = "arrowRotation",
    )

    val contentColor =
        if (isContentSelected) ComposeColors.instance.selectedText else ComposeColors.instance.unselectedText
    val fontWeight = if (isContentSelected) FontWeight.Medium else FontWeight.Normal

    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 40.dp)
            .clicks(500) {
                // With a null onClick the tap is still consumed but nothing runs.
                onClick?.invoke()
            },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The non-filling weight lets the text shrink to the width left over, so the arrow
            // stays visible and a long label is cut in the middle.
            Text(
                text = selectedTabContent,
                modifier = Modifier.weight(1f, fill = false),
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                overflow = TextOverflow.MiddleEllipsis,
                maxLines = 1,
            )
            Icon(
                painter = painterResource(R.mipmap.arrow_down_type_2),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(12.dp)
                    .rotate(arrowRotation.value),
                tint = contentColor,
            )
        }
    }
}
