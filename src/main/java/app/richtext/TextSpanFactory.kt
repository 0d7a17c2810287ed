/*
 * Builds styled text through a chainable RichTextBuilder that owns one SpannableStringBuilder.
 * Append methods add text, images or views at the end. Apply methods search the whole current text
 * for a literal section and mark every occurrence with colour, size, style, superscript or click
 * spans. Most methods return the builder so calls chain. applyTo ends the chain: it hands the text
 * to a TextView, then empties and drops the builder, after which appends and applies do nothing
 * and build returns null. CenteredImageSpan draws a bitmap centred on the text line.
 */
package app.richtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.TextView
import app.callback.VoidAction
import app.theme.ColorTokens
import app.util.ResourceHelper
import com.custom.util.ClickDebouncer
import java.util.regex.Pattern

object TextSpanFactory {

    /** The same object under the name 20 callers read. */
    @JvmField
    val instance = this

    /** A new span like [span] (of the kinds the builders apply), since one span object can mark only one range. */
    fun copySpan(span: Any?): Any? = when (span) {
        is ForegroundColorSpan -> ForegroundColorSpan(span.foregroundColor)
        is StyleSpan -> StyleSpan(span.style)
        is AbsoluteSizeSpan -> AbsoluteSizeSpan(span.size, span.dip)
        is RelativeSizeSpan -> RelativeSizeSpan(span.sizeChange)
        else -> span
    }

    /**
     * 创建指定的文本样式生成器
     */
    fun newBuilder(initText: String? = null): RichTextBuilder {
        return RichTextBuilder(initText)
    }

    /**
     * 链式样式生成器
     */
    class RichTextBuilder(initText: String?) {
        /**
         * Nullable because applyTo sets it to null; every use goes through ?., so a released
         * builder ignores further calls.
         */
        private var ssb: SpannableStringBuilder? = SpannableStringBuilder(initText ?: "")

        // 插入普通ImageSpan
        fun appendImage(context: Context, bitmap: Bitmap?): RichTextBuilder {
            if (bitmap != null) {
                // A null bitmap adds nothing, not even the placeholder space.
                appendImageSpan(ImageSpan(context, bitmap))
            }
            return this
        }

        // 插入垂直居中ImageSpan
        fun appendCenteredImage(context: Context, bitmap: Bitmap?): RichTextBuilder {
            if (bitmap != null) {
                // Same as appendImage, but the bitmap is drawn centred on the text line by
                // CenteredImageSpan.
                appendImageSpan(CenteredImageSpan(context, bitmap))
            }
            return this
        }

        // 追加普通文本
        fun appendText(text: String?): RichTextBuilder {
            if (text != null) {
                ssb?.append(text)
            }
            return this
        }

        // 追加已格式化文本
        fun appendBoldText(text: String?, style: Int): RichTextBuilder {
            if (text != null) {
                ssb?.append(text)
            }
            // Styles every occurrence of text in the whole builder, not just the appended copy.
            // After appendText("ab"), appendBoldText("ab", BOLD) bolds both [0, 2) and [2, 4). A
            // null text reaches applySpanToAll as an empty section and marks nothing.
            return applySpanToAll(text, StyleSpan(style), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun appendColoredText(text: String?, color: Int): RichTextBuilder {
            if (text != null) {
                ssb?.append(text)
            }
            return applySpanToAll(text, ForegroundColorSpan(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun appendColorIdText(text: String?, colorId: String): RichTextBuilder {
            if (text != null) {
                ssb?.append(text)
            }
            return applySpanToAll(text, ForegroundColorSpan(ResourceHelper.parseColorSafe(colorId)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 追加样式化文本
         * @param text 文本内容
         * @param colorId 颜色ID
         * @param sizeSp 字体大小（px）
         * @param style 样式（Typeface.NORMAL, BOLD, ITALIC）
         */
        fun appendStyledText(
            text: String?,
            colorId: String? = null,
            sizeSp: Int? = null,
            style: Int? = null
        ): RichTextBuilder {
            // 追加文本
            if (text != null) {
                ssb?.append(text)
            }

            // 设置颜色
            if (colorId != null) {
                // Each attribute that is given gets its own pass over the whole text. With colour,
                // size and style all set, every occurrence of text carries three spans; null
                // attributes add none.
                val color = ResourceHelper.parseColorSafe(colorId)
                applySpanToAll(text, ForegroundColorSpan(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // 设置字体大小
            if (sizeSp != null) {
                applySpanToAll(text, AbsoluteSizeSpan(sizeSp), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // 设置字体样式
            if (style != null) {
                applySpanToAll(text, StyleSpan(style), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return this
        }

        /**
         * 添加View到富文本中
         * @param richView view对象
         * @return 当前RichTextBuilder
         */
        fun appendView(richView: View?): RichTextBuilder {
            if (richView != null) {
                // The view is placed with ViewSpan's default MIDDLE alignment.
                appendReplacementSpan(ViewSpan(richView))
            }
            return this
        }

        /**
         * 获取生成的富文本
         */
        fun build(): SpannableStringBuilder? {
            // Returns the live builder, not a copy; a later applyTo clears this same object,
            // emptying what the caller holds.
            return ssb
        }

        fun appendImageSpan(imageSpan: ImageSpan): RichTextBuilder {
            val start = ssb?.length ?: 0
            // Inserting at the current length appends. The single space only carries the span, and
            // the image is drawn in its place. On "ab" the space goes at 2 and the span covers [2,
            // 3).
            ssb?.insert(start, " ")
            val end = start + 1
            ssb?.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /**
         * Same single-space placement as appendImageSpan, for replacement spans such as ViewSpan.
         */
        fun appendReplacementSpan(replacementSpan: ReplacementSpan): RichTextBuilder {
            val start = ssb?.length ?: 0
            ssb?.insert(start, " ")
            val end = start + 1
            ssb?.setSpan(replacementSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /**
         * 将样式应用到输入文本section的所有位置
         * @param section 需要改变属性的文字
         * @param span 具体的样式
         * @param spanFlag 标记
         * @return 当前RichTextBuilder
         */
        fun applySpanToAll(section: String?, span: Any?, spanFlag: Int): RichTextBuilder {
            try {
                // A null or empty section yields a zero-length first match. Setting an
                // exclusive-exclusive span there throws, and the catch below leaves the text
                // unstyled.
                val targetText = section ?: ""

                ssb?.let { builder ->
                    val matcher = Pattern.compile(Pattern.quote(targetText)).matcher(builder)
                    // The first match takes the caller's span object and later matches take copies
                    // from copySpan. Section "ab" in "ab ab" puts the original on [0, 2) and a
                    // copy on [3, 5).
                    var current = span

                    while (matcher.find()) {
                        val start = matcher.start()
                        val end = start + targetText.length
                        // Matching is case-sensitive and does not overlap: "aa" in "aaa" marks
                        // only [0, 2).
                        builder.setSpan(current, start, end, spanFlag)
                        // copySpan returns other span kinds unchanged. Setting that same object
                        // again moves it to the later range, so only the last match keeps it.
                        current = copySpan(span)
                    }
                }
            } catch (e: Exception) {
                // Errors are only printed; the builder is still returned so the chain continues.
                e.printStackTrace()
            }
            return this
        }

        /**
         * 将样式应用到输入文本section所有位置加粗
         * @param section 需要加粗的文字
         * @param style 字体样式
         * @return 当前RichTextBuilder
         */
        fun applyBold(section: String?, style: Int): RichTextBuilder {
            return applySpanToAll(section, StyleSpan(style), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 添加可点击的文本
         * @param text 文本
         * @param colorId 文本前景颜色
         * @param listener 点击事件
         * @return 当前RichTextBuilder
         */
        fun applyClickable(text: String?, colorId: String, listener: VoidAction? = null): RichTextBuilder {
            // Matching here is case-sensitive, unlike TagViewFactory.applyClickSpans. A
            // ClickableLinkSpan receives clicks only when the TextView uses LinkMovementMethod.
            try {
                val targetText = text ?: ""

                ssb?.let { builder ->
                    val matcher = Pattern.compile(Pattern.quote(targetText)).matcher(builder)

                    while (matcher.find()) {
                        val start = matcher.start()
                        val end = start + targetText.length

                        // Each match gets a new span, with its colour parsed from colorId and a
                        // background from ColorTokens.transparent; clicks go to onLinkClick.
                        val link = ClickableLinkSpan(
                            mListener = View.OnClickListener { view -> onLinkClick(listener, view) },
                            linkColor = ResourceHelper.parseColorSafe(colorId),
                            backgroundColor = ResourceHelper.parseColorSafe(ColorTokens.transparent)
                        )

                        builder.setSpan(link, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return this
        }

        /**
         * 将样式应用到输入文本section的所有位置颜色
         * @param section 需要修改样式的文字
         * @param color 颜色
         * @return 当前RichTextBuilder
         */
        fun applyColor(section: String?, color: Int): RichTextBuilder {
            return applySpanToAll(section, ForegroundColorSpan(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 将样式应用到输入文本section的所有位置颜色
         * @param section 需要修改样式的文字
         * @param colorId 颜色ID
         * @return 当前RichTextBuilder
         */
        fun applyColorId(section: String?, colorId: String): RichTextBuilder {
            return applySpanToAll(section, ForegroundColorSpan(ResourceHelper.parseColorSafe(colorId)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 将样式应用到输入文本section所有位置的指定文字大小
         * @param section 需要修改样式的文字
         * @param size 文字大小
         * @return 当前RichTextBuilder
         */
        fun applyRelativeSize(section: String, size: Float): RichTextBuilder {
            return applySpanToAll(section, RelativeSizeSpan(size), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 将输入文本section所有位置设置为指定像素大小
         * @param section 需要修改样式的文字
         * @param size 文字大小（px）
         * @return 当前RichTextBuilder
         */
        fun applyAbsoluteSize(section: String?, size: Int): RichTextBuilder {
            return applySpanToAll(section, AbsoluteSizeSpan(size), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 将颜色、大小和上标样式应用到输入文本section所有位置
         * @param section 需要修改样式的文字
         * @param sizePx 大小
         * @param colorId 前景色
         * @return 当前RichTextBuilder
         */
        fun applySuperscriptColor(section: String?, sizePx: Int, colorId: String): RichTextBuilder {
            // Three new spans are made per match, so no copying is needed. A null or empty section
            // fails on the zero-length match and is caught below.
            try {
                val targetText = section ?: ""

                ssb?.let { builder ->
                    val matcher = Pattern.compile(Pattern.quote(targetText)).matcher(builder)

                    while (matcher.find()) {
                        val start = matcher.start()
                        val end = start + targetText.length

                        // 应用前景色
                        builder.setSpan(
                            ForegroundColorSpan(ResourceHelper.parseColorSafe(colorId)),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // 设置字体大小
                        builder.setSpan(
                            AbsoluteSizeSpan(sizePx),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // 设置上标效果
                        builder.setSpan(
                            SuperscriptSpan(),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return this
        }

        /**
         * 将文本绑定到View，并释放生成器内容
         */
        fun applyTo(textView: TextView?) {
            // The text is handed over before the builder is cleared; clearing first would hand the
            // TextView an empty text.
            textView?.text = ssb
            ssb?.clearSpans()
            ssb?.clear()
            // After this, appends and applies do nothing and build returns null. A second applyTo
            // passes null to the TextView.
            ssb = null
        }

        companion object {
            /** Colours the section text inside the builder's text (the form two screens call). */
            fun createStyledText(builder: RichTextBuilder, text: String?, color: String): RichTextBuilder =
                builder.applyColorId(text, color)

            // 内部点击事件处理（防抖）
            private fun onLinkClick(listener: VoidAction?, view: View) {
                // The invocation is passed as a lambda to ClickDebouncer.checkRapidClick rather
                // than run directly; the view argument is not used.
                ClickDebouncer.checkRapidClick { invokeCallback(listener) }
            }

            // 触发点击事件回调
            private fun invokeCallback(listener: VoidAction?) {
                // A null listener makes the click do nothing.
                listener?.invoke()
            }
        }
    }

    /**
     * 垂直居中的ImageSpan
     */
    class CenteredImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {
        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val drawable = getDrawable()
            val fm = paint.fontMetricsInt
            // Moves the drawable's centre onto the text's centre. Baseline y 100, ascent -40 and
            // descent 10 give a text centre of 85, so a 20 px tall drawable is drawn from 75 to
            // 95.
            val transY = y + (fm.descent + fm.ascent) / 2 - drawable.bounds.height() / 2

            // save and restoreToCount keep the translation out of later drawing, even if the
            // drawable throws.
            val saveCount = canvas.save()
            try {
                canvas.translate(x, transY.toFloat())
                drawable.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // ImageSpan built from a bitmap gives a drawable whose bounds start at 0, 0 with the
            // bitmap's size.
            val bounds = getDrawable().bounds

            // When fm is given, the line metrics are re-centred on the font's middle using the
            // drawable's height. Ascent -40 and descent 10 give a middle of -15; a 60 px drawable
            // then sets ascent -45 and descent 15, so the line grows to fit it.
            if (fm != null) {
                val fmDrawable = bounds.bottom - bounds.top
                val fmFont = fm.descent - fm.ascent
                val fmCenter = fm.ascent + fmFont / 2

                fm.ascent = fmCenter - fmDrawable / 2
                fm.descent = fmCenter + fmDrawable / 2
            }

            // With left at 0, bounds.right is the drawable's width, which becomes the horizontal
            // space the span takes.
            return bounds.right
        }
    }
}
