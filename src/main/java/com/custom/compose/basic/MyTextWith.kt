/*
 * Renders a Material 3 Text that shows a hint when the given text is blank. It picks the font
 * size, weight, color and family from the arguments and TextEnhanceConfig, styles or links each
 * occurrence of configured substrings, and can append a trailing icon. The derived values are
 * merged into one TextStyle handed to Text, whose own color and size arguments are left
 * unspecified so that style wins. The annotated string and the inline-content map share the key
 * "trailing_icon", so the two must be changed together. A LaunchedEffect keyed on text passes the
 * trimmed text to enhance.onTextChange on first composition and after each change.
 */
package com.custom.compose.basic

import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.custom.constants.ResColors

/**
 * 增强文本：支持提示文本、自动缩字、自定义字体、高亮片段及尾部图标
 */
@kotlin.OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyTextWith(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ResColors.color_text_0,
    autoSize: TextAutoSize? = null,
    fontSize: TextUnit = 14.sp,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    enhance: TextEnhanceConfig = TextEnhanceConfig(),
    icon: TextIconConfig? = null,
    highlights: List<HighlightConfig> = emptyList() // 高亮文本配置（默认空）
) {
    // Density is needed later to convert the icon's dp sizes into sp placeholder sizes.
    val density = LocalDensity.current
    val context = LocalContext.current
    // 是否为空
    val isEmpty = text.isBlank()
    // The trimmed length drives the resize threshold, so surrounding spaces never push text into
    // the smaller size; for example "  abc  " counts as 3.
    val length = text.trim().length
    // 加载自定义字体（null 则用系统默认）
    val customFont = rememberCustomFont(context, enhance.customFontFamily)
    // 显示文本（无内容显示提示）
    val showText = if (isEmpty) enhance.hint else text
    // 提示字号（未设置则用主字号）
    val finalHintSize = enhance.hintFontSize ?: fontSize
    // 仅有内容时生效，提示文本用固定字号
    // 内容字号
    val minFontSize = remember(isEmpty, length, fontSize, enhance) {
        // A blank text uses the hint size. Content keeps fontSize when enhance.minFontSize is zero
        // or the text is short, and switches to enhance.minFontSize otherwise. For example, with
        // fontSize 16.sp, minFontSize 12.sp and minLengthForResize 10, a 12-character text gets
        // 12.sp and an 8-character text gets 16.sp.
        if (isEmpty) {
            finalHintSize
        } else if (enhance.minFontSize.value == 0f || length <= enhance.minLengthForResize) {
            fontSize
        } else {
            enhance.minFontSize
        }
    }
    // An explicit fontWeight always wins; otherwise hintBold or textBold chooses between Bold and
    // Normal, depending on whether the hint is showing.
    val finalWeight = remember(isEmpty, fontWeight, enhance) {
        // 优先使用传入的 fontWeight
        fontWeight ?: if (isEmpty) {
            if (enhance.hintBold) FontWeight.Bold else FontWeight.Normal
        } else {
            if (enhance.textBold) FontWeight.Bold else FontWeight.Normal
        }
    }

    // 文本颜色（内容/提示色）
    val finalColor = remember(isEmpty, color, enhance) {
        // The hint color is used unchanged, while the content color has its alpha replaced, not
        // multiplied, by enhance.alpha.
        if (isEmpty) enhance.hintColor else color.copy(alpha = enhance.alpha)
    }

    // 字体（优先用户设置 > 自定义字体 > 提示无字体）
    val finalFontFamily = remember(customFont, fontFamily, isEmpty) {
        // An explicit fontFamily wins; the hint gets null so it keeps the style's family, and
        // content gets the asset font, which may itself be null.
        fontFamily ?: if (isEmpty) null else customFont
    }

    // -------------------------- 文本样式 --------------------------
    // 确认生效的字号、颜色、字重、字体
    val mergedStyle = style.merge(TextStyle(
        color = finalColor,
        fontSize = minFontSize,
        fontWeight = finalWeight,
        fontStyle = fontStyle,
        fontFamily = finalFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ))

    // 用于外部获取文本值的变化
    LaunchedEffect(text) { enhance.onTextChange(text.trim()) }

    // -------------------------- 构建最终文本 --------------------------
    val annotatedText = remember(showText, icon, highlights) {
        // Rebuilt only when showText, icon or highlights change.
        buildAnnotatedString {
            if (highlights.isEmpty()) {
                // 无高亮，直接显示原文本
                append(showText)
            } else {
                // 第一步：找到所有高亮文本在原文本中的位置（起始索引 + 结束索引）
                val highlightIndices = mutableListOf<Pair<Int, Int>>() // 格式：(start, end)
                // Collects every occurrence of every target. Empty targets are skipped, so they
                // never add zero-length spans.
                highlights.forEach { highlight ->
                    if (highlight.targetText.isEmpty()) return@forEach
                    var startSearch = 0
                    while (true) {
                        val index = showText.indexOf(highlight.targetText, startSearch)
                        if (index == -1) break
                        highlightIndices.add(index to index + highlight.targetText.length)
                        // Advancing by one finds overlapping matches. "aa" in "aaa" yields (0,2)
                        // and (1,3), and the second is later dropped because it starts before the
                        // end of the first.
                        startSearch = index + 1 // 继续查找下一个匹配项
                    }
                }

                // 第二步：按起始索引排序
                val sortedIndices = highlightIndices.sortedBy { it.first }

                // 第三步：拆分原文本并添加样式
                var currentIndex = 0 // 当前已处理到的原文本索引
                // Ranges are walked in start order, and any range starting before currentIndex is
                // skipped. Of overlapping matches, only the first by start survives; for equal
                // starts, the one found first is kept.
                sortedIndices.forEach { (start, end) ->
                    if (start < currentIndex) return@forEach
                    // 1. 添加高亮前的普通文本
                    if (start > currentIndex) {
                        append(showText.substring(currentIndex, start))
                    }

                    // 2. 添加高亮文本（应用 HighlightConfig 的样式）
                    val highlight = highlights.firstOrNull { showText.substring(start, end) == it.targetText }

                    // The config is found again by comparing the substring to targetText. When two
                    // configs share a target, the earlier one in the list styles every occurrence.
                    if (highlight != null) {
                        // Unspecified color and size make the span inherit the merged style's
                        // values; null weight, style, family and decoration do the same.
                        val highlightStyle = SpanStyle(
                            color = highlight.color ?: Color.Unspecified,
                            fontSize = highlight.fontSize ?: TextUnit.Unspecified,
                            fontWeight = highlight.fontWeight,
                            fontStyle = highlight.fontStyle,
                            fontFamily = highlight.fontFamily,
                            textDecoration = highlight.textDecoration
                        )
                        // 仅当高亮配置了 onClick 时，才添加可点击注解
                        if (highlight.onClick != null) {
                            // Each occurrence gets its own clickable link whose listener calls
                            // highlight.onClick. All occurrences of one target share the same tag,
                            // and the highlight style is applied through TextLinkStyles.
                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = highlight.targetText, // 用文本内容作为唯一 tag
                                    styles = TextLinkStyles(style = highlightStyle),
                                    linkInteractionListener = {
                                        highlight.onClick.invoke()
                                    }
                                )
                            ) {
                                append(showText.substring(start, end))
                            }
                        } else {
                            // 无点击事件，仅添加普通样式文本
                            withStyle(style = highlightStyle) {
                                append(showText.substring(start, end))
                            }
                        }
                    } else {
                        append(showText.substring(start, end))
                    }

                    // Moves past the emitted range, so later overlapping ranges are rejected by
                    // the check above.
                    currentIndex = end
                }

                // 3. 添加高亮后的剩余普通文本
                if (currentIndex < showText.length) {
                    // Appends the text after the last highlight, if any remains.
                    append(showText.substring(currentIndex))
                }
            }

            // 添加 icon 占位符（仅当有内容且配置了图标时）
            if (!isEmpty && icon != null) {
                //避免倾斜混乱
                withStyle(
                    style = SpanStyle(
                        baselineShift = BaselineShift.None
                    )
                ) {
                    // The placeholder is added only for non-blank text with an icon. Its key must
                    // match the one in the inline-content map, or no icon is drawn.
                    appendInlineContent("trailing_icon")
                }
            }
        }
    }

    // inline icon text content
    val inlineContentMap = remember(icon) {
        // Without an icon, Text receives an empty map.
        if (icon == null) return@remember emptyMap()
        /*
        使用 sp 单位（而非 Dp）定义占位符宽高，确保和文字流统一
        将系统的 Dp（密度无关像素） 精准换算成 Sp（受字体缩放影响的像素）
         */
        val iconPlaceholderWidth = with(density) {
            (icon.iconSize + icon.iconPadding).toSp()
        }
        // Dp.toSp divides by the font scale, so the placeholder keeps its dp size. For example, at
        // a linear scale of 1.5, 24.dp becomes 16.sp, which lays out back at 24.dp. The width
        // includes the padding; the height is the icon size alone.
        val iconPlaceholderHeight = with(density) {
            (icon.iconSize).toSp()
        }

        // 渲染 icon
        val inlineContent = InlineTextContent(
            placeholder = Placeholder(
                width = iconPlaceholderWidth, // 图标宽
                height = iconPlaceholderHeight, // 图标高度
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // The box is sized to icon plus padding, then the start padding shrinks the drawn icon
            // back to iconSize. Because clickable comes after the padding, the padded gap does not
            // respond to taps.
            val iconModifier = Modifier
                .size(
                    width = icon.iconSize + icon.iconPadding, // icon + padding
                    height = icon.iconSize // icon height
                )
                .padding(start = icon.iconPadding).then(
                    if (icon.iconClick != null) {
                        // Passing null for indication means the icon shows no ripple when tapped.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = icon.iconClick
                        )
                    } else {
                        Modifier
                    }
                )

            // A null iconRes returns from the content lambda, drawing nothing while the
            // placeholder still reserves space.
            Icon(
                painter = painterResource(icon.iconRes ?: return@InlineTextContent),
                contentDescription = null,
                modifier = iconModifier,
                tint = icon.iconTint
            )
        }
        mapOf("trailing_icon" to inlineContent)
    }

    // Color and fontSize are passed as Unspecified so the values in mergedStyle apply. mergedStyle
    // also turns off font padding. When autoSize is set, it replaces the fixed size.
    // defaultMinSize keeps the height at least enhance.minHeight.
    Text(
        text = annotatedText,
        modifier = modifier.defaultMinSize(minHeight = enhance.minHeight),
        inlineContent = inlineContentMap,
        color = Color.Unspecified, // 颜色由 style 提供
        autoSize = autoSize,
        fontSize = TextUnit.Unspecified, // 必须重置，否则优先级太高
        fontStyle = fontStyle,
        fontWeight = finalWeight,
        fontFamily = finalFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = mergedStyle
    )
}

// 加载自定义字体
@Composable
private fun rememberCustomFont(context: Context, fontWeight: Int): FontFamily? {
    // The result is cached per context and weight, so the asset is read once and not on every
    // recomposition.
    return remember(context, fontWeight) {
        // Only the weights 400, 500, 600, 700, 800 and 900 map to an asset; any other value gives
        // null and the default font.
        val fontPath = when (fontWeight) {
            400 -> "fonts/D-DIN-PRO-400-Regular.otf"
            500 -> "fonts/D-DIN-PRO-500-Medium.otf"
            600 -> "fonts/D-DIN-PRO-600-SemiBold.otf"
            700 -> "fonts/D-DIN-PRO-700-Bold.otf"
            800 -> "fonts/D-DIN-PRO-800-ExtraBold.otf"
            900 -> "fonts/D-DIN-PRO-900-Heavy.otf"
            else -> null
        }
        // A missing or unreadable asset makes createFromAsset throw; runCatching turns that into
        // null.
        runCatching { fontPath?.let { FontFamily(Typeface.createFromAsset(context.assets, it)) } }.getOrNull()
    }
}

@Preview(name = "带图标 + 自动换行", showBackground = true)
@Composable
fun MyTextWithPreview_WithIcon() {
    // The text is not blank and an icon is given, so the trailing placeholder is appended and a
    // tap runs the empty iconClick.
    MyTextWith(
        text = "这是一段会换行的测试文字，图标会跟",
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        icon = TextIconConfig(
            iconRes = com.custom.widget.R.mipmap.arrow_down_type_1,
            iconClick = {  }
        )
    )
}

@Preview(name = "全属性兼容 + 超长文字", showBackground = true)
@Composable
fun MyTextWithPreview_Full() {
    // No fontWeight is passed, so textBold selects Bold. The 12.sp minimum applies only if the
    // trimmed length exceeds minLengthForResize, and weight 700 loads its matching asset.
    MyTextWith(
        text = "全属性兼容：自动缩字+自定义字体+下划线+居中",
        fontSize = 16.sp,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        enhance = TextEnhanceConfig(
            textBold = true,
            // 自动缩字
            minFontSize = 12.sp,
            customFontFamily = 700     // 加载名为Bold的字体
        )
    )
}

@Preview(name = "高亮价格文本（红色加粗）", showBackground = true)
@Composable
fun MyTextWithHighlightRed() {
    // This highlight has no onClick, so it goes through withStyle, and its 18.sp overrides the
    // 16.sp base for that span only.
    MyTextWith(
        text = "当前价格：¥399 元起",
        fontSize = 16.sp,
        highlights = listOf(
            HighlightConfig(
                targetText = "¥399",
                color = ResColors.color_red_300,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
    )
}

@Preview(name = "高亮链接文本（蓝色+下划线）", showBackground = true)
@Composable
fun MyTextWithHighlightBlue() {
    // Without onClick, the address is only colored and underlined; no clickable link is added.
    MyTextWith(
        text = "查看详情：https://www.example.com",
        fontSize = 14.sp,
        highlights = listOf(
            HighlightConfig(
                targetText = "https://www.example.com",
                color = ResColors.color_blue_300,
                textDecoration = TextDecoration.Underline
            )
        )
    )
}

@Preview(name = "高亮提示文本（灰色斜体）", showBackground = true)
@Composable
fun MyTextWithHighlightItalic() {
    // The target runs to the end of the text, so no trailing plain text is appended.
    MyTextWith(
        text = "特殊条件：周末及节假日不适用",
        fontSize = 14.sp,
        highlights = listOf(
            HighlightConfig(
                targetText = "周末及节假日不适用",
                color = ResColors.color_hint,
                fontStyle = FontStyle.Italic
            )
        )
    )
}
