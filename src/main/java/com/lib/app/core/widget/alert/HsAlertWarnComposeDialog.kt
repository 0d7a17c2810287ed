/*
 * Shows a centered warning card with a single acknowledge button. HsAlertWarnComposeDialog wraps
 * its window to the card, centers it and renders HsAlertWarnDialogContent. That composable's one
 * click handler calls the optional confirm listener and then dismisses. The content reads
 * AlertContentConfig and AlertSingleBtnConfig by property name. It lays out an optional icon, an
 * optional title and a scrolling message, followed by a fixed divider and a full-width button
 * below the scroll area.
 */
package com.lib.app.core.widget.alert

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
 * 警告Compose弹窗，仅单按钮
 *
 * @param activity Activity实例
 */
open class HsAlertWarnComposeDialog(
    activity: Activity,

    val content: AlertContentConfig = AlertContentConfig(),
    val btn: AlertSingleBtnConfig = AlertSingleBtnConfig(),

    /** 确定按钮点击回调 */
    val confirmListener: (() -> Unit)? = null,

    ) : BaseComposeDialog(activity, false, R.style.DialogTheme) {

    /**
     * WRAP_CONTENT plus center gravity keep the window the size of the card. The 20dp padding in
     * the content acts as the margin.
     */
    override fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setGravity(): Int = Gravity.CENTER

    override fun setAnimation(): Int = R.style.animation_dialog_show

    override fun setCanceled(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = false

    /**
     * Empty hook, because the dialog's data comes in through constructor parameters.
     */
    override fun initData() {
        // 初始化数据（如果需要）
    }

    /**
     * Empty hook, because the click is wired through the lambda passed in BuildComposeDialogUI.
     */
    override fun initEvent() {
        // 初始化事件（如果需要）
    }

    @Composable
    override fun BuildComposeDialogUI() {
        // The listener runs before dismiss(). This class has no cancel listener, so the button
        // click is the only place it calls back.
        HsAlertWarnDialogContent(
            config = content,
            btnConfig = btn,
            onClick = {
                confirmListener?.invoke()
                dismiss()
            },
        )
    }

    override fun onClickBackOperation(): Boolean = true
}

//提示Dialog
@Composable
fun HsAlertWarnDialogContent(
    config: AlertContentConfig = AlertContentConfig(),
    btnConfig: AlertSingleBtnConfig = AlertSingleBtnConfig(),
    onClick: () -> Unit = {},
) {
    // Values are read by property name, unlike the positional destructuring in
    // HsAlertDialogContent, so the declaration order of the config classes does not matter here.
    val isShowPrompt = config.isShowPrompt
    val title = config.title
    val builderContent = config.builderContent
    val textAlign = config.textAlign
    val highlightConfigs = config.highlightConfigs
    val btnText = btnConfig.btnText
    // btnId is used only as the string resource fallback when btnText is null, so in that case it
    // must refer to a valid string resource.
    val btnId = btnConfig.btnId
    val btnColor = btnConfig.btnColor

    // Padding comes before background, giving a 20dp margin outside the white card with 12dp
    // rounded corners.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
    ) {

        // Only this column scrolls. The divider and the button follow it as siblings, so they stay
        // in view under a long message.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                //使内容超出屏幕外也可以滚动
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp, horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The 20dp bottom padding falls inside the 60dp icon box, leaving a gap under the
                // image. The Unspecified tint keeps the mipmap's original colors.
                if (isShowPrompt) {
                    Icon(
                        painter = painterResource(R.mipmap.warning_prompt_hs),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .padding(bottom = 20.dp),
                        tint = Color.Unspecified
                    )
                }

                // isNullOrEmpty smart-casts the local title to non-null, which is why it can be
                // passed straight to Text. An empty title is skipped together with its 8dp bottom
                // padding.
                if (!title.isNullOrEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .defaultMinSize(minWidth = 24.dp)
                            .padding(bottom = 8.dp),
                        color = ResColors.color_text_0,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }

                MyTextWith(
                    text = builderContent,
                    modifier = Modifier.fillMaxWidth(),
                    color = ResColors.color_hs_600,
                    fontSize = 14.sp,
                    textAlign = when (textAlign) {
                        // Center, Start and End are kept as they are. Any other value, for example
                        // TextAlign.Justify, is shown as Center.
                        TextAlign.Center -> TextAlign.Center
                        TextAlign.Start -> TextAlign.Start
                        TextAlign.End -> TextAlign.End
                        else -> TextAlign.Center
                    },
                    lineHeight = 24.sp,
                    highlightConfigs = highlightConfigs
                )

            }
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(color = ResColors.color_hs_50)
        )

        // The elvis operator only evaluates stringResource(btnId) when btnText is null. The
        // transparent background lets the white card show through, and the button spans the full
        // card width.
        MyButton(
            text = btnText ?: stringResource(btnId),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            styleConfig = ButtonStyleConfig(
                height = 48.dp,
                cornerRadius = 0.dp,
                textColor = btnColor,
                backgroundColor = Color.Transparent,
                pressedBackgroundColor = Color.Transparent,
                elevation = 0.dp,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

/**
 * Previews the card centered over a light fill, with the icon, Start-aligned text, one bold red
 * highlight, and a custom button text and color.
 */
@Preview
@Composable
fun Preview_WarnDialog_CustomBtn() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ResColors.color_hs_50),
        contentAlignment = Alignment.Center,
    ) {
        HsAlertWarnDialogContent(
            config = AlertContentConfig(
                isShowPrompt = true,
                title = "低价航班推荐",
                builderContent = "根据贵公司规定及您选的出发时间，在08:30-12:30之间，为您推荐符合差旅标准的低价航班",
                textAlign = TextAlign.Start,
                highlightConfigs = listOf(
                    HighlightConfig("08:30-12:30", color = ResColors.color_red_300, fontWeightTarget = FontWeight.Bold)
                )
            ),
            btnConfig = AlertSingleBtnConfig(
                btnText = "我知道了",
                btnColor = ResColors.color_red_300
            )
        )
    }
}
