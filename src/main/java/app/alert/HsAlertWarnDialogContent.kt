/*
 * Renders a white, rounded warning card that stacks an optional warning icon, an optional title, a
 * body text, a thin divider and one full-width button that calls onClick. The body merges
 * builderContent and builderContents into one string. If any piece holds both '<' and '>', the
 * pieces are joined with <br/> and drawn as HTML. Otherwise they are joined with newlines and
 * drawn as plain text with highlights. The icon, title and body sit in a vertically scrolling
 * column, while the divider and button follow it outside the scroll.
 */
package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callback.VoidAction
import app.theme.ComposeColors
import com.custom.compose.basic.ButtonStyleConfig
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.hsHtmlText
import com.lib.app.core.R

/**
 * Every parameter has a default, so a call with no arguments shows the Tips title, an empty body,
 * and a button whose onClick does nothing.
 */
@Composable
fun HsAlertWarnDialogContent(
    config: AlertContentConfig = AlertContentConfig(),
    btnConfig: AlertSingleBtnConfig = AlertSingleBtnConfig(),
    onClick: VoidAction = VoidAction {}
) {

    val isShowPrompt = config.isShowPrompt
    // A null title and an empty title both hide the title Text.
    val title = config.title?.takeIf{ it.isNotEmpty() }
    val textAlign = config.textAlign
    val highlightConfigs = config.highlightConfigs

    /** 多类型的正文 */
    val builderContent: String = config.builderContent
    val builderContents: List<String> = config.builderContents
    // Recomputed only when either input changes. Example: builderContent "A" with builderContents
    // ["b<i>c</i>"] gives "A<br/>b<i>c</i>", and with ["b"] gives "A\nb". If both are empty, the
    // result is an empty string, and an empty body is still rendered.
    val content = remember(builderContent, builderContents) {
        val contents = mutableListOf<String>()
        if (builderContent.isNotEmpty()) {
            contents.add(builderContent)
        }

        if (builderContents.isNotEmpty()) {
            contents.addAll(builderContents)
        }

        // The check is made per piece and needs both characters in the same piece, but they do not
        // have to form a tag.
        if (contents.any { it.contains("<") && it.contains(">") }) {
            contents.joinToString("<br/>")
        } else {
            contents.joinToString("\n")
        }
    }

    // Tested again on the joined string, so it can differ from the join choice above. Example:
    // ["a<", "b>"] is joined with "\n" into "a<\nb>", which contains both characters and is then
    // drawn as HTML.
    val showHtmlText = remember(content) {
        content.contains("<") && content.contains(">")
    }

    /** 底部按钮 */
    val btnText = btnConfig.btnText ?:  stringResource(btnConfig.btnId)
    val btnColor = btnConfig.btnColor


    /** UI */
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
            .background(Color.White, shape = RoundedCornerShape(12.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this column scrolls; the divider and the button are its siblings and do not scroll.
        Column(
            modifier = Modifier.fillMaxWidth()
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 提示Icon
                if (isShowPrompt) {
                    // The 20dp bottom padding sits inside the 60dp size, so the icon is drawn in a
                    // 60 by 40dp area. The Unspecified tint keeps the image's own colors.
                    Icon(
                        painter = painterResource(R.mipmap.warning_prompt_hs),
                        contentDescription = null,
                        modifier = Modifier.size(60.dp).padding(bottom = 20.dp),
                        tint = Color.Unspecified
                    )
                }

                // 标题
                if (title != null) {
                    // The title is always centered and does not follow config.textAlign.
                    Text(
                        text = title, modifier = Modifier.defaultMinSize(minWidth = 24.dp).padding(bottom = 8.dp),
                        color = ComposeColors.greenDeep, fontSize = 16.sp,
                        fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
                    )
                }

                // 内容
                if (showHtmlText) {
                    // On the HTML path, textAlign is passed through unchanged and highlightConfigs
                    // are not used.
                    hsHtmlText(
                        content,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = ComposeColors.blueStone,
                            fontSize = 14.sp,
                            textAlign = textAlign,
                            lineHeight = 24.sp
                        )
                    )
                } else {
                    // On the plain-text path, only Start and End are kept; Left, Right, Justify
                    // and any other value fall back to Center.
                    val align = when (textAlign) {
                        TextAlign.Start, TextAlign.End -> textAlign
                        else -> TextAlign.Center
                    }
                    // Highlights apply only here, on the newline-joined text.
                    HsTextWith(
                        text = content,
                        modifier = Modifier.fillMaxWidth(),
                        color = ComposeColors.blueStone,
                        fontSize = 14.sp,
                        textAlign = align,
                        lineHeight = 24.sp,
                        highlights = highlightConfigs
                    )
                }
            }
        }

        // 分隔线
        Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(ComposeColors.purpleLight))

        // 按钮
        HsButton(
            text = btnText,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyleConfig(
                minHeight = 48.dp,
                cornerRadius = 0.dp,
                contentColor = btnColor,
                containerColor = Color.Transparent,
                pressedContainerColor = Color.Transparent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
