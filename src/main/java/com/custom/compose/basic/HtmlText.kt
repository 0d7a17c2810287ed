/*
 * Converts an HTML string into a Compose AnnotatedString and shows it in a Material3 Text.
 * hsHtmlText parses the markup with HtmlCompat in legacy mode. buildAnnotatedString then copies
 * the plain text and turns each recognized Android span into a SpanStyle or link over the same
 * character range. The result is remembered per HTML, density and link color, so recomposing with
 * the same inputs reuses it. isDip and getTypefaceFamily are small helpers used inside the span
 * loop.
 */
package com.custom.compose.basic

import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.core.text.HtmlCompat

/**
 * The color parameter only tints links; body text color comes from style, which passes straight to
 * Text.
 */
@Composable
fun hsHtmlText(
    htmlText: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color(0xFF1E88E5),
) {
    val density      = LocalDensity.current
    // Density and color are keys because the conversion bakes size conversions and the link color
    // into the result; style and maxLines are applied later by Text, so changing them does not
    // reparse.
    val annotated = remember(htmlText, density, color) {
        val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        buildAnnotatedString(spanned, density, color)
    }
    Text(
        text = annotated,
        modifier = modifier,
        maxLines = maxLines,
        style = style,
    )
}

fun buildAnnotatedString(
    spanned: Spanned,
    density: Density,
    linkColor: Color,
): AnnotatedString {
    val sb = AnnotatedString.Builder()
    // The builder holds the span-free string, so span indices from the Spanned map one to one onto
    // the builder.
    sb.append(spanned.toString())

    // Querying with Any collects every span; any type not matched in the when below is dropped
    // without effect.
    val rawSpans: Array<Any> = spanned.getSpans(0, sb.length, Any::class.java)

    for (span in rawSpans) {
        val start = spanned.getSpanStart(span)
        val end   = spanned.getSpanEnd(span)
        // Skips spans with a negative start, an end past the text, or no length, for example start
        // 5 and end 5.
        if (start < 0 || end > sb.length || start >= end) continue

        when (span) {
            is StyleSpan -> when (span.style) {
                // A StyleSpan with any other style value, such as NORMAL, adds nothing.
                Typeface.BOLD        -> sb.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC      -> sb.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> sb.addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end
                )
            }
            is ForegroundColorSpan -> sb.addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            is BackgroundColorSpan -> sb.addStyle(SpanStyle(background = Color(span.backgroundColor)), start, end)
            is UnderlineSpan       -> sb.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is StrikethroughSpan   -> sb.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)

            // URLSpan becomes a LinkAnnotation.Url styled with the link color
            is URLSpan -> sb.addLink(
                url = LinkAnnotation.Url(
                    url    = span.url,
                    styles = TextLinkStyles(
                        style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline),
                    ),
                ),
                start = start,
                end   = end,
            )

            is AbsoluteSizeSpan -> {
                // A pixel size is divided by density and fontScale, so with density 2 and
                // fontScale 1, 20px becomes 10sp; a dip size is divided only by fontScale, so 20
                // dip becomes 20sp.
                val sizeSp = with(density) {
                    if (span.isDip) span.size.dp.toSp() else span.size.toSp()
                }
                sb.addStyle(SpanStyle(fontSize = sizeSp), start, end)
            }
            is RelativeSizeSpan -> sb.addStyle(SpanStyle(fontSize = span.sizeChange.em), start, end)
            is SuperscriptSpan  -> sb.addStyle(
                SpanStyle(fontSize = 0.8.em, baselineShift = BaselineShift.Superscript), start, end
            )
            is SubscriptSpan    -> sb.addStyle(
                SpanStyle(fontSize = 0.8.em, baselineShift = BaselineShift.Subscript), start, end
            )

            is TypefaceSpan -> {
                // The family name is only read on API 28 and later; on earlier versions it is null
                // and the span adds no style.
                val family = getTypefaceFamily(span)
                // Generic family names map to Compose's built-in families; any other name is
                // looked up as a system Typeface, and any exception from that lookup yields null.
                val fontFamily = when (family) {
                    "serif"      -> FontFamily.Serif
                    "sans-serif" -> FontFamily.SansSerif
                    "monospace"  -> FontFamily.Monospace
                    "cursive"    -> FontFamily.Cursive
                    else         -> runCatching {
                        if (family != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            FontFamily(Typeface.create(family, Typeface.NORMAL))
                        else null
                    }.getOrNull()
                }
                if (fontFamily != null) {
                    sb.addStyle(SpanStyle(fontFamily = fontFamily), start, end)
                }
            }
        }
    }

    return sb.toAnnotatedString()
}

/**
 * Exposes the span's dip flag, which is true when its size is in density-independent pixels rather
 * than raw pixels.
 */
val AbsoluteSizeSpan.isDip: Boolean get() = this.dip

/**
 * Returns null below API 28, so callers must treat a missing family as "leave the font unchanged".
 */
fun getTypefaceFamily(span: android.text.style.TypefaceSpan): String? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) span.family else null
