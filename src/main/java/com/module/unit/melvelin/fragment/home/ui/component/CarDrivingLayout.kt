/*
 * Draws the in-trip car card of the home screen as one white rounded row. The order description
 * sits on the left and a single action button on the right, and the caller supplies the button's
 * label and click.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ComposeColors
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets

/**
 * 用车行程中卡片：订单描述 + 查看订单/去支付按钮（原 llCarDrivingContainer 的 tvCarOrderInfo 与 tvCarLook）。
 *
 * [title] is the home travel type HomeScreen hands in under this name; the card, like the view-based
 * one, shows no title line of its own.
 */
@Composable
internal fun CarDrivingLayout(
    onCarLookClick: () -> Unit,
    title: Int,
    content: String,
    buttonText: String,
) {
    // Modifier order matters here. The bottom padding comes before the background, so the 8dp gap
    // lies outside the white card, while the later 12dp/8dp padding sits inside it. The 52dp
    // minimum height includes that inner padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
            .defaultMinSize(minHeight = 52.dp)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text whatever width the button leaves, so the button keeps its own
        // width. A long description wraps to two lines and then ends in an ellipsis.
        Text(
            text = content,
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            color = ComposeColors.blueDusk,
            fontSize = 14.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        HsButton(
            text = buttonText,
            onClick = { onCarLookClick() },
            style = TextStylePresets.whiteStyle(paddingHorizontal = 12.dp),
        )
    }
}
