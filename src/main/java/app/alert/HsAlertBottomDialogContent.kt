/*
 * Renders the body of a bottom-anchored alert: an optional bold title, a scrollable message with
 * highlighted spans, and a row of two equal-width buttons. Text, alignment and highlights come
 * from AlertContentConfig, while labels and colors come from AlertBottomBtnConfig. The left button
 * calls onCancel and the right button calls onConfirm directly, and nothing in this function
 * dismisses a dialog. So the caller must close whatever window hosts this content.
 */
package app.alert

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.ButtonStyleConfig
import com.custom.compose.basic.HsTextWith
import com.lib.app.core.R

@Composable
internal fun HsAlertBottomDialogContent(
    content: AlertContentConfig = AlertContentConfig(),
    buttons: AlertBottomBtnConfig = AlertBottomBtnConfig(),
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // A blank title is treated as absent, so an empty string produces no title row at all instead
    // of an empty padded Text.
    val title = content.title?.takeIf { it.isNotEmpty() }
    val builderContent = content.builderContent
    val textAlign = content.textAlign
    val highlightConfigs = content.highlightConfigs

    // Either label may be null. In that case the button falls back to the localized Cancel or
    // Confirm string resource.
    val leftText: String? = buttons.leftBtnText
    val rightText: String? = buttons.rightBtnText
    val leftColor = buttons.leftBtnColor
    val rightColor = buttons.rightBtnColor
    val leftBgColor = buttons.leftBtnBgColor
    val rightBgColor = buttons.rightBtnBgColor

    // The two-argument RoundedCornerShape sets only topStart and topEnd, so the top corners are
    // 12dp and the bottom corners are square. There is no top padding here because the title adds
    // its own 15dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.dp, 12.dp))
            .padding(start = 23.dp, end = 23.dp, bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
                    .defaultMinSize(minWidth = 24.dp),
                color = ComposeColors.instance.greenDeep,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        // The scroll modifier comes before the padding, so the 26dp gap scrolls with the message.
        // Scrolling only takes effect when the parent limits this column's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(top = 26.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HsTextWith(
                text = builderContent,
                modifier = Modifier.fillMaxWidth(),
                color = ComposeColors.instance.redCoral,
                fontSize = 14.sp,
                textAlign = when (textAlign) {
                    TextAlign.Center -> TextAlign.Center
                    TextAlign.Start -> TextAlign.Start
                    TextAlign.End -> TextAlign.End
                    else -> TextAlign.Center
                },
                lineHeight = 24.sp,
                highlights = highlightConfigs
            )
        }
        // Both buttons use weight(1f) and so split the row width evenly. The left button's 8dp end
        // padding sits inside its own share, which creates the gap between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // For each button, the disabled colors are set to the enabled ones, so the button
            // looks the same whether or not it is enabled.
            HsButton(
                text = leftText ?: stringResource(R.string.Cancel),
                onClick = onCancel,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                style = ButtonStyleConfig(
                    height = 46.dp,
                    contentColor = leftColor,
                    containerColor = leftBgColor,
                    disabledContainerColor = leftBgColor,
                    disabledContentColor = leftColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            HsButton(
                text = rightText ?: stringResource(R.string.Confirm),
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                style = ButtonStyleConfig(
                    height = 46.dp,
                    contentColor = rightColor,
                    containerColor = rightBgColor,
                    disabledContainerColor = rightBgColor,
                    disabledContentColor = rightColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
