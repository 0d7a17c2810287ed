/*
 * Renders one Text that switches between a styled text mode and a hint mode for blank input, can
 * style or make clickable each occurrence of chosen substrings, and can end with an inline icon.
 * HsTextWith first works out size, weight, color and font family from the text and
 * TextEnhanceConfig, and merges them into the given style. It then builds an AnnotatedString from
 * the shown text and the highlight list, and appends a placeholder id that a map keyed by the same
 * id fills with renderTrailingIcon. rememberCustomFont supplies an asset font chosen by a numeric
 * weight, and each change of text is reported trimmed to enhance.onTextChange.
 */
package com.custom.compose.basic

import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.custom.extensions.clicks

/**
 * 一款功能强大、高度可定制的 Compose Text 增强组件。
 * 支持文本自动缩放、自定义字体、末尾图标、高亮文本(含点击跳转)等。
 */
@Composable
fun HsTextWith(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ComposeColors.instance.greenDeep,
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
    highlights: List<HighlightConfig> = emptyList()
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Whitespace-only text also counts as empty, so "   " shows the hint and uses the hint
    // styling.
    val isEmpty = text.isBlank()
    // Length after trimming drives the size switch, so " abc " counts as 3 characters.
    val trimmedLength = text.trim().length

    // -------------------------------------------------------------------------
    // 1. 状态整理与样式合并
    // -------------------------------------------------------------------------
    val loadedFont = rememberCustomFont(context, enhance.customFontFamily)
    val displayText = if (isEmpty) enhance.hint else text
    
    // 决策动态样式属性
    val computedFontSize = remember(isEmpty, trimmedLength, fontSize, enhance) {
        when {
            // A minFontSize of 0 turns shrinking off; otherwise longer text shrinks. For example,
            // with fontSize 14sp, minFontSize 12sp and minLengthForResize 8, a 10-character text
            // gets 12sp and an 8-character text keeps 14sp. In hint mode hintFontSize is used, or
            // fontSize when hintFontSize is null.
            !isEmpty -> if (enhance.minFontSize.value == 0f || trimmedLength <= enhance.minLengthForResize) fontSize else enhance.minFontSize
            else -> enhance.hintFontSize ?: fontSize
        }
    }
    
    val computedFontWeight = remember(isEmpty, enhance, fontWeight) {
        // An explicit fontWeight always wins over the hintBold and textBold flags.
        if (fontWeight != null) return@remember fontWeight
        if (isEmpty) {
            if (enhance.hintBold) FontWeight.Bold else FontWeight.Normal
        } else {
            if (enhance.textBold) FontWeight.Bold else FontWeight.Normal
        }
    }
    
    val computedColor = remember(isEmpty, enhance, color) {
        // Hint color is used unchanged, while the text color has its alpha replaced by
        // enhance.alpha (set, not multiplied).
        if (isEmpty) enhance.hintColor else color.copy(alpha = enhance.alpha)
    }

    // 最终确定字体族
    val computedFontFamily = remember(isEmpty, fontFamily, loadedFont) {
        if (fontFamily != null) return@remember fontFamily
        // Returning null in hint mode, or when the asset font failed to load, lets the merge keep
        // the family already in style.
        if (isEmpty) null else loadedFont // 空字符串模式下使用默认字体族
    }

    // 合并为 Compose 可识别的基础 TextStyle
    val mergedTextStyle = style.merge(TextStyle(
        color = computedColor,
        fontSize = computedFontSize,
        fontWeight = computedFontWeight,
        fontStyle = fontStyle,
        fontFamily = computedFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ))

    // -------------------------------------------------------------------------
    // 2. 副作用：统一处理回调与数据更新
    // -------------------------------------------------------------------------
    LaunchedEffect(text) {
        // Runs on first composition and again on every change of text. Blank text is reported as
        // an empty string.
        enhance.onTextChange(text.trim())
    }


    // -------------------------------------------------------------------------
    // 3. 构建最终富文本(AnnotatedString)
    // -------------------------------------------------------------------------
    val finalAnnotatedText = remember(displayText, highlights, icon) {
        buildAnnotatedString {
            // 1. 处理高亮文本片段
            if (highlights.isNotEmpty()) {
                // 寻找并排序所有高亮区间
                val matches = highlights.flatMap { config ->
                    val result = mutableListOf<Pair<Int, Int>>()
                    // Search restarts one character after each hit, so overlapping occurrences are
                    // all collected. For example, target "aa" in "aaa" yields (0,2) and (1,3).
                    var searchIndex = 0
                    while (true) {
                        val start = displayText.indexOf(config.targetText, searchIndex)
                        // An empty target stops at once and adds no range; without this check
                        // indexOf would keep matching at every index.
                        if (start == -1 || config.targetText.isEmpty()) break
                        result.add(start to start + config.targetText.length)
                        searchIndex = start + 1
                    }
                    result
                }.sortedBy { it.first }

                var currentIndex = 0
                for ((start, end) in matches) {
                    // Ranges that start inside text already emitted are dropped, so the
                    // earliest-starting match wins. In the "aaa" example only (0,2) is styled, and
                    // the last "a" is added as plain text at the end.
                    if (start < currentIndex) continue
                    // 补全高亮前的普通文本
                    if (start > currentIndex) {
                        append(displayText.substring(currentIndex, start))
                    }

                    // 渲染具体的高亮片段
                    val config = highlights.find { displayText.substring(start, end) == it.targetText }
                    if (config != null) {
                        // Null or unspecified fields here fall back to the merged base style for
                        // that span.
                        val spanStyle = SpanStyle(
                            color = config.color ?: Color.Unspecified,
                            fontSize = config.fontSize ?: TextUnit.Unspecified,
                            fontWeight = config.fontWeight,
                            fontStyle = config.fontStyle,
                            fontFamily = config.fontFamily,
                            textDecoration = config.textDecoration
                        )
                        
                        if (config.onClick != null) {
                            // The link carries the span style through TextLinkStyles and uses the
                            // target text as its tag. A tap calls the config's onClick.
                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = config.targetText,
                                    styles = TextLinkStyles(style = spanStyle),
                                    linkInteractionListener = { config.onClick?.invoke() }
                                )
                            ) { append(displayText.substring(start, end)) }
                        } else {
                            withStyle(spanStyle) { append(displayText.substring(start, end)) }
                        }
                    } else {
                        append(displayText.substring(start, end))
                    }
                    currentIndex = end
                }
                // Appends whatever follows the last highlight, or the whole text if no highlight
                // matched.
                if (currentIndex < displayText.length) append(displayText.substring(currentIndex))
            } else {
                append(displayText)
            }

            // 2. 如果有末尾图标且并非空字符串显示模式，追加图标占位
            if (!isEmpty && icon != null) {
                withStyle(SpanStyle(baselineShift = BaselineShift.None)) {
                    // The "trailing_icon" id must match the key in trailingInlineContent;
                    // otherwise no icon is drawn into the placeholder. In hint mode no placeholder
                    // is added, so the icon never shows beside the hint.
                    appendInlineContent("trailing_icon")
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // 4. 构建内联内容(Slot Content)
    // -------------------------------------------------------------------------
    val trailingInlineContent = remember(icon) {
        // Without an icon the map is empty, and the text has no placeholder to fill.
        if (icon == null) return@remember emptyMap<String, InlineTextContent>()
        
        // The slot width includes the leading padding. For example, iconSize 16.dp with
        // iconPadding 4.dp gives a 20dp by 16dp slot, and iconWidth or iconHeight override
        // iconSize per axis.
        val placeholderWidth = (icon.iconWidth ?: icon.iconSize) + icon.iconPadding
        val placeholderHeight = icon.iconHeight ?: icon.iconSize
        
        // Placeholder sizes are in sp, so the dp sizes go through the current density. This keeps
        // the slot at the icon's dp size.
        mapOf(
            "trailing_icon" to InlineTextContent(
                Placeholder(
                    width = with(density) { placeholderWidth.toSp() },
                    height = with(density) { placeholderHeight.toSp() },
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) { _ ->
                renderTrailingIcon(icon)
            }
        )
    }

    // -------------------------------------------------------------------------
    // 5. 渲染输出
    // -------------------------------------------------------------------------
    Text(
        text = finalAnnotatedText,
        color = Color.Unspecified, // 因为已经合并进了 style
        modifier = modifier.defaultMinSize(minHeight = enhance.minHeight),
        autoSize = autoSize,
        fontSize = TextUnit.Unspecified,
        fontStyle = fontStyle,
        fontWeight = computedFontWeight,
        fontFamily = computedFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = trailingInlineContent,
        onTextLayout = onTextLayout,
        style = mergedTextStyle
    )
}

/**
 * 内部工具方法：渲染末尾图标
 */
@Composable
private fun renderTrailingIcon(config: TextIconConfig) {
    // Same width and height as the placeholder, so the icon fills its slot exactly.
    val width = (config.iconWidth ?: config.iconSize) + config.iconPadding
    val height = config.iconHeight ?: config.iconSize

    // Size is set before padding, so the icon is drawn in the width left after the start padding.
    // The click handler is chained after the padding.
    val baseModifier = Modifier
        .size(width, height)
        .padding(start = config.iconPadding)
        .then(
            if (config.iconClick != null) {
                Modifier.clicks { config.iconClick.invoke() }
            } else Modifier
        )

    // Custom iconContent takes precedence over iconRes. With neither set, nothing is drawn, but
    // the placeholder still reserves its space.
    if (config.iconContent != null) {
        Box(
            modifier = baseModifier,
            contentAlignment = Alignment.CenterStart
        ) {
            config.iconContent.invoke()
        }
    } else if (config.iconRes != null) {
        // No content description is given, and iconTint is applied to the painter.
        Icon(
            painter = painterResource(config.iconRes),
            contentDescription = null,
            modifier = baseModifier,
            tint = config.iconTint
        )
    }
}

/**
 * 内部工具方法：加载自定义字体
 */
@Composable
private fun rememberCustomFont(context: Context, weight: Int): FontFamily? {
    // Keyed on context and weight, so the asset is read once per weight rather than on every
    // recomposition.
    return remember(context, weight) {
        // Only the six weights 400 to 900 map to asset files; any other value yields null and no
        // custom font.
        val assetPath = when (weight) {
            500 -> "fonts/D-DIN-PRO-500-Medium.otf"
            700 -> "fonts/D-DIN-PRO-700-Bold.otf"
            900 -> "fonts/D-DIN-PRO-900-Heavy.otf"
            400 -> "fonts/D-DIN-PRO-400-Regular.otf"
            600 -> "fonts/D-DIN-PRO-600-SemiBold.otf"
            800 -> "fonts/D-DIN-PRO-800-ExtraBold.otf"
            else -> null
        }
        // A missing or unreadable asset is caught and turned into null, so the text falls back to
        // the style's font family instead of failing.
        assetPath?.let { path ->
            runCatching {
                FontFamily(Typeface.createFromAsset(context.assets, path))
            }.getOrNull()
        }
    }
}
