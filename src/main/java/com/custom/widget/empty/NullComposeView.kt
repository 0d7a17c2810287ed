/*
 * Draws a centred empty-state screen from an integer type plus optional text overrides.
 * getNullConfig turns the type into a default picture and title, and NullComposeView lays out the
 * picture, the title, an optional hint and an optional button between weighted spacers. NullState
 * carries the same inputs as one value. rememberNullState builds it, copy derives changed
 * versions, and the NullState overload of NullComposeView renders it without a button. The
 * previews call the view with each known type and with combinations of the options.
 */
package com.custom.widget.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.util.ClickDelayUtils
import com.custom.widget.R

/**
 * NullComposeView - 空状态视图
 */
@Composable
fun NullComposeView(
    type: Int = 0,
    title: String? = null,
    value: String? = null,
    onClick: (() -> Unit)? = null,
    btnText: String? = null,
    isWhiteBg: Boolean = false
) {
    // 获取对应状态的配置
    val config = getNullConfig(type)

    // The spacer weights split the leftover height. Without a button the split is 4:6, so the
    // content sits about 40% of the way down. With a button the split is 4:4:6, and the button
    // ends up between the text and the bottom gap.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 上方留白
        Spacer(modifier = Modifier.weight(4f))

        // 图片
        Image(
            painter = painterResource(id = config.iconRes),
            contentDescription = null,
            modifier = Modifier
                .width(230.dp)
                .height(141.dp)
        )

        // 文字标题
        Text(
            text = title ?: config.title,
            modifier = Modifier.padding(top = if (isWhiteBg) 0.dp else 12.dp),
            color = Color(0xFF342526),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // 提示文字（如果有）
        if (!value.isNullOrEmpty()) {
            // This runs only when value is neither null nor empty, so "" adds no hint line and no
            // 8dp gap.
            Text(
                text = value,
                modifier = Modifier.padding(top = 8.dp),
                color = Color(0xFF8B8384),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }

        // 按钮（仅在 onClick 不为空时显示）
        if (onClick != null) {
            // This middle spacer exists only together with the button, which is why the vertical
            // balance changes when onClick is given.
            Spacer(modifier = Modifier.weight(4f))

            val buttonColors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFF0182A),
                contentColor = Color.White      // 白色文字
            )

            // onClick is not invoked directly. It is passed as a lambda to
            // ClickDelayUtils.isFastDoubleClick, so whether it runs on a given tap depends on that
            // helper.
            Button(
                onClick = { ClickDelayUtils.isFastDoubleClick { onClick() } },
                modifier = Modifier
                    .padding(horizontal = 64.dp)
                    .fillMaxWidth()
                    .height(46.dp),
                shape = RoundedCornerShape(8.dp),
                colors = buttonColors
            ) {
                // A null btnText falls back to the Retry string. An empty btnText is shown as is,
                // which gives a blank label.
                Text(text = btnText?:stringResource(R.string.Retry))
            }
        }

        // 下方留白
        Spacer(modifier = Modifier.weight(6f))
    }
}

/**
 * 根据状态获取空状态配置
 */
@Composable
private fun getNullConfig(type: Int): NullConfig {
    // stringResource needs a composition, so this lookup must be composable. Known types run from
    // -2 to 3. Any other value, for example 7, falls into else and gets the same picture and title
    // as 0.
    return when (type) {
        -2 -> NullConfig(
            iconRes = R.mipmap.null_net,
            title = stringResource(id = R.string.NoNet)
        )
        -1 -> NullConfig(
            iconRes = R.mipmap.null_failure,
            title = stringResource(id = R.string.TheLoadingFailedTryAgain)
        )
        0 -> NullConfig(
            iconRes = R.mipmap.null_data,
            title = stringResource(R.string.NoDataContent)
        )
        1 -> NullConfig(
            iconRes = R.mipmap.null_order,
            title = stringResource(R.string.NoOrder)
        )
        2 -> NullConfig(
            iconRes = R.mipmap.null_search,
            title = stringResource(R.string.NoDataBySearch)
        )
        3 -> NullConfig(
            iconRes = R.mipmap.null_message,
            title = stringResource(R.string.NoNews)
        )
        else -> NullConfig(
            iconRes = R.mipmap.null_data,
            title = stringResource(id = R.string.NoDataContent)
        )
    }
}

/**
 * NullState 的 Compose 版本
 */
@Composable
fun rememberNullState(
    type: Int = 0,
    title: String? = null,
    value: String? = null,
    btnText: String? = null,
    isWhiteBg: Boolean = false
): NullState {
    // This builds a new NullState on every call. Nothing here is kept across recompositions.
    return NullState(
        type = type,
        title = title,
        value = value,
        btnText = btnText,
        isWhiteBg = isWhiteBg
    )
}

/**
 * This returns a new NullState and leaves the receiver unchanged. Arguments are passed by
 * position, so the order must match NullState's constructor: type, title, value, btnText,
 * isWhiteBg.
 */
fun NullState.copy(
    type: Int = this.type,
    title: String? = this.title,
    value: String? = this.value,
    btnText: String? = this.btnText,
    isWhiteBg: Boolean = this.isWhiteBg
): NullState {
    return NullState(type, title, value, btnText, isWhiteBg)
}

/**
 * 使用 NullState 的便捷 Composable
 */
@Composable
fun NullComposeView(state: NullState) {
    // onClick is fixed to null, so a state-driven view never shows a button or the extra middle
    // spacer.
    NullComposeView(
        type = state.type,
        title = state.title,
        value = state.value,
        onClick = null,
        btnText = state.btnText,
        isWhiteBg = state.isWhiteBg
    )
}

// ========== 预览 ==========

@Preview
@Composable
fun PreviewNullData() {
    NullComposeView(0)
}

@Preview
@Composable
fun PreviewNullOrder() {
    NullComposeView(1)
}

@Preview
@Composable
fun PreviewNullSearch() {
    NullComposeView(2)
}

@Preview
@Composable
fun PreviewNullMessage() {
    NullComposeView(3)
}

@Preview
@Composable
fun PreviewNullFailure() {
    // An empty onClick is enough to make the button appear. Its label falls back to the Retry
    // string.
    NullComposeView(-1, onClick = { })
}

@Preview
@Composable
fun PreviewNullNet() {
    NullComposeView(-2, onClick = { })
}

@Preview
@Composable
fun PreviewCompleteConfig() {
    // Every optional argument is set here, so each default is overridden at once.
    NullComposeView(
        type = 2,
        title = "搜索结果为空",
        value = "没有找到符合\"旅行\"相关的内容，请尝试其他关键词",
        onClick = { },
        btnText = "重新搜索",
        isWhiteBg = false
    )
}

@Preview
@Composable
fun PreviewWhiteBg() {
    // With isWhiteBg true, the title loses its 12dp top padding and sits directly under the
    // picture.
    NullComposeView(
        type = 0,
        isWhiteBg = true
    )
}
