/*
 * Shows a centered alert card with an optional warning icon, an optional title, a scrolling
 * message and a two-button footer. HsAlertComposeDialog keeps its window wrapped to the card at
 * screen center and renders HsAlertDialogContent. It passes lambdas that call the optional confirm
 * or cancel listener and then dismiss. The content reads AlertContentConfig and
 * AlertDoubleBtnConfig by positional destructuring, so it depends on the order in which those
 * classes declare their properties. Only the message area scrolls; the divider and the buttons sit
 * below it, outside the scroll.
 */
package com.lib.app.core.widget.alert

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import com.custom.compose.basic.ButtonStyleConfig
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.MyButton
import com.custom.compose.basic.MyTextWith
import com.custom.constants.ResColors

/**
 * Compose Alert弹窗
 * 
 * @param activity Activity实例
 */
open class HsAlertComposeDialog(
    activity: Activity,

    val content: AlertContentConfig = AlertContentConfig(),
    val btn: AlertDoubleBtnConfig = AlertDoubleBtnConfig(),

    /** 确定按钮点击回调 */
    val confirmListener: (() -> Unit)? = null,

    /** 取消按钮点击回调 */
    val cancelListener: (() -> Unit)? = null,
) : BaseComposeDialog(activity, false, R.style.DialogTheme) {

    /**
     * WRAP_CONTENT in both dimensions plus center gravity keep the window sized to the card. The
     * card's side margin comes from the 20dp padding inside HsAlertDialogContent.
     */
    override fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    
    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    
    override fun setGravity(): Int = Gravity.CENTER
    
    override fun setAnimation(): Int = R.style.animation_dialog_show
    
    override fun setCanceled(): Boolean = true
    
    override fun setCanceledOnTouchOutside(): Boolean = false

    /**
     * Empty hook, because the dialog gets all its data from constructor parameters.
     */
    override fun initData() {
        // 初始化数据（如果需要）
    }

    /**
     * Empty hook, because button clicks are handled by the lambdas built in BuildComposeDialogUI.
     */
    override fun initEvent() {
        // 初始化事件（如果需要）
    }

    @Composable
    override fun BuildComposeDialogUI() {
        // On either button the listener runs before dismiss(), and the dialog is dismissed even
        // when that listener is null.
        HsAlertDialogContent(
            config = content,
            btnConfig = btn,
            onConfirm = {
                confirmListener?.invoke()
                dismiss()
            },
            onCancel = {
                cancelListener?.invoke()
                dismiss()
            }
        )
    }

    override fun onClickBackOperation(): Boolean = true
}

@Composable
fun HsAlertDialogContent(
    config: AlertContentConfig = AlertContentConfig(),
    btnConfig: AlertDoubleBtnConfig = AlertDoubleBtnConfig(),
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Destructuring is positional through component1() to component5(). showPrompt must be the
    // first component of AlertContentConfig, title the second, and so on. Reordering or inserting
    // a property there silently shifts every value after it.
    val (showPrompt, title, builderContent, textAlign, highlightConfigs) = config
    // Takes only the first four components of AlertDoubleBtnConfig; any later components are not
    // read here.
    val (leftBtnText, rightBtnText, leftBtnColor, rightBtnColor) = btnConfig

    // A single shape with all four corners rounded, used for the white card background.
    val shape = RoundedCornerShape(12.dp)

    // Padding comes before background, so the 20dp is an outer margin around the white card rather
    // than spacing inside it. Swapping the two calls would paint that margin white.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp) // 控制 Dialog 外边距
            .background(Color.White, shape)
    ) {
        // 1. 滚动内容区域
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()) ,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 主体提示内容
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally // 保证所有元素水平居中
            ) {
                // size(60.dp) followed by padding(bottom = 20.dp) places the padding inside the
                // 60dp box. That leaves a 60 by 40 dp area for the image and a 20dp gap beneath
                // it. Color.Unspecified keeps the mipmap's own colors.
                if (showPrompt) {
                    Icon(
                        painterResource(R.mipmap.warning_prompt_hs),
                        contentDescription = null,
                        modifier = Modifier.size(60.dp).padding(bottom = 20.dp),
                        tint = Color.Unspecified
                    )
                }

                // --- 标题 ---
                title?.takeIf { it.isNotEmpty() }?.let {
                    // Rendered only for a non-null, non-empty title. The Text is not full width,
                    // so the parent's CenterHorizontally alignment is what centers it.
                    Text(
                        text = it,
                        color = ResColors.color_text_0,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .defaultMinSize(minWidth = 24.dp)
                            .padding(bottom = 8.dp)
                    )
                }

                // --- 内容文本 ---
                MyTextWith(
                    text = builderContent,
                    // 使用 fillMaxWidth，textAlign 才能在宽容器内生效
                    modifier = Modifier.fillMaxWidth(),
                    color = ResColors.color_hs_600,
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    textAlign = when (textAlign) {
                        // Center, Start and End pass through unchanged. Any other alignment, for
                        // example TextAlign.Justify, becomes Center.
                        TextAlign.Center -> TextAlign.Center
                        TextAlign.Start -> TextAlign.Start
                        TextAlign.End -> TextAlign.End
                        else -> TextAlign.Center
                    },
                    textHighlighted = highlightConfigs
                )
            }
        }

        // 2. 底部固定分割线与双按钮
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(ResColors.color_hs_50)
        )

        // Both buttons carry weight(1f). The fixed 0.5dp divider between them is measured first,
        // and the remaining width is split evenly, so each button gets half the row minus 0.25dp.
        // The divider is 48dp tall to match the button height. Missing texts fall back to the
        // Cancel and Confirm string resources.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 左按钮（取消）
            MyButton(
                text = leftBtnText ?: stringResource(R.string.Cancel),
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                style = ButtonStyleConfig(
                    height = 48.dp,
                    corner = 0.dp, // 底部按钮通常是直角的
                    textColor = leftBtnColor,
                    bgColor = Color.Transparent, // 与容器颜色一致
                    rippleColor = Color.Transparent,
                    elevation = 0.dp,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            // 垂直分割线
            Spacer(
                modifier = Modifier
                    .width(0.5.dp)
                    .height(48.dp)
                    .background(ResColors.color_hs_50)
            )

            // 右按钮（确认）
            MyButton(
                text = rightBtnText ?: stringResource(R.string.Confirm),
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                style = ButtonStyleConfig(
                    height = 48.dp,
                    corner = 0.dp,
                    textColor = rightBtnColor,
                    bgColor = Color.Transparent,
                    rippleColor = Color.Transparent,
                    elevation = 0.dp,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

// --- Previews ---

@Preview(showBackground = true, backgroundColor = 0xFFF1F5F9)
@Composable
fun Preview_AlertDialog_Default() {
    // The preview draws the card centered over a light fill, with the icon, a title, centered text
    // and the default buttons.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ResColors.color_hs_50),
        contentAlignment = Alignment.Center
    ) {
        HsAlertDialogContent(
            config = AlertContentConfig(
                showPrompt = true,
                title = "确认提示",
                builderContent = "您确定要删除这条记录吗？",
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Uses Start-aligned text and custom button texts, and gives the right button a different text
 * color from the left one.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF1F5F9)
@Composable
fun Preview_AlertDialog_CustomBtnText() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ResColors.color_hs_50),
        contentAlignment = Alignment.Center
    ) {
        HsAlertDialogContent(
            config = AlertContentConfig(
                showPrompt = true,
                title = "操作提示",
                builderContent = "您的修改尚未保存，是否要离开当前页面？",
                textAlign = TextAlign.Start
            ),
            btnConfig = AlertDoubleBtnConfig(
                leftBtnText = "取消",
                rightBtnText = "确认离开",
                leftBtnColor = ResColors.color_hs_600,
                rightBtnColor = ResColors.color_red_300
            )
        )
    }
}

/**
 * HighlightConfig is built with positional arguments: the target substring first, then the color,
 * with the font weight passed by name.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF1F5F9)
@Composable
fun Preview_AlertDialog_Highlight() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ResColors.color_hs_50),
        contentAlignment = Alignment.Center
    ) {
        HsAlertDialogContent(
            config = AlertContentConfig(
                showPrompt = true,
                title = "重要提示",
                builderContent = "您的账户将于2024-12-31 23:59:59 到期，请及时续费。",
                textAlign = TextAlign.Center,
                highlightConfigs = listOf(
                    HighlightConfig(
                        "2024-12-31 23:59:59",
                        ResColors.color_red_300,
                        fontWeight = FontWeight.Bold
                    )
                )
            )
        )
    }
}
