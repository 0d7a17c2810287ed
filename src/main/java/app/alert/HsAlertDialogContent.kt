/*
 * Builds the body of a custom alert dialog: a white rounded card whose upper part scrolls and
 * holds an optional warning icon, an optional title, the highlighted message text and any extra
 * caller content, followed by a hairline divider and two buttons. Text and colors come from
 * AlertContentConfig and AlertDoubleBtnConfig. The buttons sit side by side or stacked depending
 * on isVerticalButtons, which by default stacks them unless SettingsStore.isChinese() returns
 * true. onConfirm and onCancel are passed straight to the buttons.
 */
package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callback.VoidAction
import app.theme.ComposeColors
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextStylePresets
import com.lib.app.core.R
import com.lib.app.core.tool.SettingsStore

/**
 * 默认的自定义Alert弹框，显示提示文本和双按钮
 */
@Composable
fun HsAlertDialogContent(
    contentConfig: AlertContentConfig = AlertContentConfig(),
    btnConfig: AlertDoubleBtnConfig = AlertDoubleBtnConfig(),
    onConfirm: VoidAction = VoidAction {},
    onCancel: VoidAction = VoidAction {},
    isVerticalButtons: Boolean = !SettingsStore.isChinese(),
    content: @Composable () -> Unit = {},
) {
    val colors = ComposeColors.instance
    val showPrompt = contentConfig.isShowPrompt
    // An empty title is treated like a missing one, so "" renders no title row at all.
    val title = contentConfig.title?.takeIf { it.isNotEmpty() }
    val builderContent = contentConfig.builderContent
    val textAlign = contentConfig.textAlign
    val highlightConfigs = contentConfig.highlightConfigs

    // When the caller supplies no label, the button falls back to the localized Cancel or Confirm
    // string resource.
    val cancelText = btnConfig.leftBtnText ?: stringResource(R.string.Cancel)
    val confirmText = btnConfig.rightBtnText ?: stringResource(R.string.Confirm)
    val leftColor = btnConfig.leftBtnColor
    val rightColor = btnConfig.rightBtnColor

    // Only Start and End pass through; every other value, for example TextAlign.Justify or
    // TextAlign.Unspecified, falls back to Center for the body text.
    val align = when (textAlign) {
        TextAlign.Start -> TextAlign.Start
        TextAlign.End -> TextAlign.End
        else -> TextAlign.Center
    }

    // Padding is applied before the background, so the white card is inset 20dp on each side
    // rather than padded inside.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
    ) {
        // Only this column scrolls, so with a long message the divider and buttons stay visible
        // below the scrolled area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (showPrompt) {
                    // The 60dp size is applied first and the bottom padding takes 20dp of it,
                    // leaving the image 40dp of height; Unspecified tint keeps the resource's own
                    // colors.
                    Icon(
                        modifier = Modifier
                            .size(60.dp)
                            .padding(bottom = 20.dp),
                        painter = painterResource(R.mipmap.warning_prompt_hs),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }

                if (title != null) {
                    // The 24dp minimum width keeps a very short title from collapsing to a narrow
                    // box.
                    Text(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 24.dp)
                            .padding(bottom = 8.dp),
                        text = title,
                        color = colors.greenDeep,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,//居中
                    )
                }

                // The highlight configs are handed to HsTextWith together with the message, which
                // is drawn in the alignment chosen above.
                HsTextWith(
                    modifier = Modifier.fillMaxWidth(),
                    text = builderContent,
                    color = colors.blueStone,
                    fontSize = 14.sp,
                    textAlign = align,
                    lineHeight = 20.sp,
                    highlights = highlightConfigs,
                )

                // Extra caller content is drawn after the message, inside the same padding and
                // scroll area.
                content()

            }
        }

        // This full-width 0.5dp line separates the scrollable content from the button area.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colors.purpleLight)
        )

        if (!isVerticalButtons) {
            // In the side-by-side layout cancel is on the left and confirm on the right.
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight of 1f on both buttons splits the width left after the 0.5dp divider
                // equally between them. MiddleEllipsis keeps each label on one line and cuts its
                // middle.
                HsButton(
                    modifier = Modifier.weight(1f),
                    text = cancelText,
                    onClick = onCancel,
                    style = TextStylePresets.transparentStyle(contentColor = leftColor, fontWeight = FontWeight.Normal),
                    maxLines = 1,
                    overflow = TextOverflow.MiddleEllipsis,
                )

                // This vertical divider also sets the row height to 48dp.
                Spacer(
                    Modifier
                        .width(0.5.dp)
                        .height(48.dp)
                        .background(colors.purpleLight)
                )

                // Confirm keeps the preset's default font weight while cancel uses Normal, so the
                // two labels can differ in weight.
                HsButton(
                    modifier = Modifier.weight(1f),
                    text = confirmText,
                    onClick = onConfirm,
                    style = TextStylePresets.transparentStyle(contentColor = rightColor),
                    maxLines = 1,
                    overflow = TextOverflow.MiddleEllipsis,
                )
            }
        } else {
            // In the stacked layout the order is reversed: confirm is on top and cancel below.
            // Each label keeps its own color, so leftColor always goes with cancel and rightColor
            // with confirm.
            Column(
                Modifier.fillMaxWidth()
            ) {
                HsButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = confirmText,
                    onClick = onConfirm,
                    style = TextStylePresets.transparentStyle(contentColor = rightColor),
                    maxLines = 1,
                    overflow = TextOverflow.MiddleEllipsis,
                )

                // This horizontal line between the stacked buttons plays the role of the vertical
                // divider in the row layout.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(colors.purpleLight)
                )

                HsButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = cancelText,
                    onClick = onCancel,
                    style = TextStylePresets.transparentStyle(contentColor = leftColor, fontWeight = FontWeight.Normal),
                    maxLines = 1,
                    overflow = TextOverflow.MiddleEllipsis,
                )
            }
        }
    }
}
