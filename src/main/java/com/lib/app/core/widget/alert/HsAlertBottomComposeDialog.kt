/*
 * Shows a confirm/cancel alert as a bottom sheet. HsAlertBottomComposeDialog makes its window fill
 * the screen and builds its UI through HsAlertBottomDialogContent. That composable lays out an
 * optional title, a scrollable body and two equal-width buttons, reading its settings from
 * AlertContentConfig and AlertBottomBtnConfig. Each button click calls the matching optional
 * listener first and then dismisses the dialog, so callers never dismiss it themselves. The
 * content composable takes plain lambdas and does not depend on the dialog, which lets the three
 * previews render it on its own over a dimmed backdrop.
 */
package com.lib.app.core.widget.alert

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.custom.compose.basic.ButtonStyleConfig
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.MyButton
import com.custom.compose.basic.MyTextWith
import com.custom.constants.ResColors

/**
 * Compose底部Alert弹窗
 * 使用BaseComposeDialog实现
 *
 * @param activity Activity实例
 */
open class HsAlertBottomComposeDialog(
    activity: Activity,

    val content: AlertContentConfig = AlertContentConfig(),
    val btn: AlertBottomBtnConfig = AlertBottomBtnConfig(),

    /** 确定按钮点击回调 */
    val confirmListener: (() -> Unit)? = null,

    /** 取消按钮点击回调 */
    val cancelListener: (() -> Unit)? = null,
) : BaseComposeDialog(activity, false, R.style.DialogTheme) {

    /**
     * Width and height both return MATCH_PARENT, so the window spans the screen. The visible sheet
     * is placed at the bottom by the Box alignment in BuildComposeDialogUI, not by the window's
     * size.
     */
    override fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Bottom gravity is returned together with the bottom popup animation style below.
     */
    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setAnimation(): Int = R.style.animation_popup_bottom

    /**
     * Cancel returns true while outside-touch cancel returns false. Because the window fills the
     * screen, a tap above the sheet still lands inside the window.
     */
    override fun setCanceled(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = false

    /**
     * Empty hook, because all data arrives through the constructor parameters.
     */
    override fun initData() {
        // 初始化数据（如果需要）
    }

    /**
     * Empty hook, because clicks are wired through the lambdas passed in BuildComposeDialogUI.
     */
    override fun initEvent() {
        // 初始化事件（如果需要）
    }

    @Composable
    override fun BuildComposeDialogUI() {
        // fillMaxSize together with BottomCenter alignment is what pins the sheet to the bottom
        // edge of the full-screen window. Without them the sheet would sit at the top.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Both callbacks run the listener before dismiss(), so the listener still sees the
            // dialog showing. When the listener is null, the click only dismisses.
            HsAlertBottomDialogContent(
                config = content,
                btnConfig = btn,
                onConfirmClick = {
                    confirmListener?.invoke()
                    dismiss()
                },
                onCancelClick = {
                    cancelListener?.invoke()
                    dismiss()
                }
            )
        }
    }

    override fun onClickBackOperation(): Boolean = true
}

/**
 * 底部弹窗 Compose 内容布局
 *
 * @param config 内容配置
 * @param btnConfig 按钮配置
 * @param onConfirmClick 确定回调
 * @param onCancelClick 取消回调
 */
@Composable
fun HsAlertBottomDialogContent(
    config: AlertContentConfig = AlertContentConfig(),
    btnConfig: AlertBottomBtnConfig = AlertBottomBtnConfig(),
    onConfirmClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    // The nested with-scopes let the body read config and button fields by bare name. If a name
    // existed on both types, it would resolve to btnConfig because the inner receiver wins.
    with(config) {
        with(btnConfig) {
            // Background is applied before padding, so the 23dp sides and the 50dp bottom lie
            // inside the white sheet. Only the two top corners are rounded.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .padding(start = 23.dp, end = 23.dp, bottom = 50.dp)
            ) {
                // 标题
                title?.takeIf { it.isNotEmpty() }?.let {
                    // Rendered only for a non-null, non-empty title, so an empty string takes no
                    // space, not even its 15dp top padding.
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp)
                            .defaultMinSize(minWidth = 24.dp),
                        color = ResColors.color_text_0,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
                // 内容
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(top = 26.dp),
                ) {
                    // The body sits in its own scrolling column. Its padding comes after
                    // verticalScroll, so the 26dp top gap scrolls with the text. Text color, size
                    // and line height are fixed here; only the alignment and highlights come from
                    // config.
                    MyTextWith(
                        builderContent = builderContent,
                        modifier = Modifier.fillMaxWidth(),
                        textColor = ResColors.color_hs_70,
                        fontSize = 14.sp,
                        textAlign = when (textAlign) {
                            // Only Center, Start and End pass through unchanged. Any other value,
                            // for example TextAlign.Justify or TextAlign.Left, falls back to
                            // Center.
                            TextAlign.Center -> TextAlign.Center
                            TextAlign.Start -> TextAlign.Start
                            TextAlign.End -> TextAlign.End
                            else -> TextAlign.Center
                        },
                        lineHeight = 24.sp,
                        highLightConfigs = highlightConfigs,
                    )
                }
                // 按钮区域
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both buttons take weight(1f), so they split the row evenly. The left
                    // button's 8dp end padding comes out of its own half, which gives an 8dp gap
                    // and a slightly narrower left button. A null leftBtnText falls back to the
                    // Cancel string resource.
                    MyButton(
                        text = leftBtnText ?: stringResource(R.string.Cancel),
                        onClick = onCancelClick,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        styleConfig = ButtonStyleConfig(
                            height = 46.dp,
                            textColor = leftBtnColor,
                            textColorPressed = leftBtnColor,
                            backgroundColor = leftBtnBgColor,
                            backgroundColorPressed = leftBtnBgColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    )
                    // Calls onConfirmClick and falls back to the Confirm string. Like the left
                    // button, it passes the same color for the normal and pressed states.
                    MyButton(
                        text = rightBtnText ?: stringResource(R.string.Confirm),
                        onClick = onConfirmClick,
                        modifier = Modifier.weight(1f),
                        styleConfig = ButtonStyleConfig(
                            height = 46.dp,
                            textColor = rightBtnColor,
                            textColorPressed = rightBtnColor,
                            backgroundColor = rightBtnBgColor,
                            backgroundColorPressed = rightBtnBgColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    )
                }
            }
        }
    }
}

/**
 * Each preview wraps the content in a full-size Box with a half-transparent black fill and bottom
 * alignment, to approximate the sheet over a screen. This one keeps the default button config.
 */
@Preview(showBackground = true)
@Composable
fun Preview_AlertBottomDialog_Default() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.BottomCenter
    ) {
        HsAlertBottomDialogContent(
            config = AlertContentConfig(
                title = "提示",
                builderContent = "您确定要删除这条记录吗？",
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Overrides both button texts and all four button colors, and aligns the body text to Start.
 */
@Preview(showBackground = true)
@Composable
fun Preview_AlertBottomDialog_CustomBtnText() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.BottomCenter
    ) {
        HsAlertBottomDialogContent(
            config = AlertContentConfig(
                title = "操作提示",
                builderContent = "您的修改尚未保存，是否要离开当前页面？",
                textAlign = TextAlign.Start,
            ),
            btnConfig = AlertBottomBtnConfig(
                leftBtnText = "取消",
                rightBtnText = "确认离开",
                leftBtnColor = ResColors.color_hs_600,
                rightBtnColor = Color.White,
                leftBtnBgColor = ResColors.color_hs_100,
                rightBtnBgColor = ResColors.color_blue_300,
            ),
        )
    }
}

/**
 * Passes one highlight entry whose targetText is a substring of the body, styled in red and bold.
 */
@Preview(showBackground = true)
@Composable
fun Preview_AlertBottomDialog_Highlight() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.BottomCenter
    ) {
        HsAlertBottomDialogContent(
            config = AlertContentConfig(
                title = "重要提示",
                builderContent = "您的账户将于2024-12-31 23:59:59 到期，请及时续费。",
                textAlign = TextAlign.Center,
                highlightConfigs = listOf(
                    HighlightConfig(targetText = "2024-12-31 23:59:59", color = ResColors.color_red_300,
                    fontWeight = FontWeight.Bold),
                ),
            ),
        )
    }
}
