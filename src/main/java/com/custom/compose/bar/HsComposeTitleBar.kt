/*
 * Draws a Compose top title bar: a full-width column painted with the given background holds one
 * 48dp-high box, inside which up to three children are stacked and placed by alignment. The
 * children are a back button on the start edge, a centred title with an optional subtitle, and an
 * optional action button on the end edge. The bar keeps no state, so each recomposition rebuilds
 * it from the parameters alone, and taps go back to the caller only through the two callbacks.
 */
package com.custom.compose.bar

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.custom.constants.Colors
import com.custom.widget.R

/**
 * 纯 Compose 版本的通用顶部标题栏组件
 * 支持：主标题、副标题、返回按钮、右侧操作按钮
 *
 * @param title 主标题
 * @param subtitle 副标题
 * @param backgroundColor 背景颜色
 * @param titleColor 标题文字颜色
 * @param subtitleColor 副标题文字颜色
 * @param showBack 是否显示返回按钮
 * @param backIcon 返回图标资源
 * @param showRight 是否显示右侧按钮
 * @param rightIcon 右侧按钮图标
 * @param onBackClick 返回点击回调
 * @param onRightClick 右侧点击回调
 */
@Composable
fun HsComposeTitleBar(
    title: String,
    subtitle: String? = null,
    backgroundColor: Color = Color.White,
    titleColor: Color = Color(android.graphics.Color.parseColor(Colors.color_text_0)),
    subtitleColor: Color = Color(android.graphics.Color.parseColor(Colors.color_hs_300)),
    showBack: Boolean = true,
    @DrawableRes backIcon: Int = R.mipmap.back_black_hs,
    showRight: Boolean = false,
    @DrawableRes rightIcon: Int = 0,
    onBackClick: () -> Unit = {},
    onRightClick: () -> Unit = {}
) {
    // The column sizes to its content, which is only the fixed 48dp box, so the whole bar is
    // always 48dp tall.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .wrapContentHeight()
    ) {
        // A Box overlays its children instead of laying them out in a row, so each child places
        // itself with align and the title keeps its position whether or not the buttons are shown.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // 返回按钮
            if (showBack) {
                // The clickable modifier covers the whole 48dp square rather than just the icon,
                // which gives a larger touch target.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterStart)
                        .clickable { onBackClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // With 12dp of padding on each side inside the 48dp box, the icon is drawn in
                    // a 24dp area.
                    Icon(
                        painter = painterResource(backIcon),
                        contentDescription = "back",
                        modifier = Modifier.padding(12.dp)
                    )
                }
            }

            // 主标题 + 副标题（垂直居中）
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 80.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The parent column is padded 80dp on each side, which clears the 48dp buttons, so
                // a long title is cut to one line with an ellipsis instead of running under them.
                // This padding applies even when neither button is shown.
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A null or empty subtitle adds no line and no 2dp gap, and the check smart-casts
                // subtitle to a non-null String for the Text below.
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = 2.dp),
                        color = subtitleColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // 右侧按钮
            if (showRight && rightIcon != 0) {
                // Both conditions must hold, because rightIcon defaults to 0, which is never a
                // valid resource id. This keeps painterResource from being called with it when
                // only showRight is set.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterEnd)
                        .clickable { onRightClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // The icon uses the same padding as the back icon, so both sides of the bar
                    // match.
                    Icon(
                        painter = painterResource(rightIcon),
                        contentDescription = "right icon",
                        modifier = Modifier.padding(12.dp)
                    )
                }
            }
        }
    }
}
