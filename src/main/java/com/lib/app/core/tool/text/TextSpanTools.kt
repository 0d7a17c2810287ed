/*
 * Builds styled text for a TextView by chaining calls on a SpanBuilder that owns one
 * SpannableStringBuilder. The add methods append text to the end and then style it, while the set
 * methods only style text that is already present. Styling finds its target by a literal search
 * that marks every occurrence anywhere in the buffer, not just the part that was just added.
 * Images and views are appended as a placeholder space that carries the span. showIn hands the
 * buffer to a TextView and then clears and drops it, so each builder serves a single display.
 */
package com.lib.app.core.tool.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.richtext.TextSpanFactory
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import java.util.regex.Pattern

/**
 * TextView分段样式工具
 */
object TextSpanTools {

    /*********************************************支持所有样式*********************************************/
    fun create(section: String? = null): SpanBuilder {
        // Returns a new builder that starts with section, or with empty text when section is null.
        return SpanBuilder(section)
    }

    /**
     * text多样式构建
     */
    class SpanBuilder(section: String? = null) {

        /**
         * This is nullable only so that showIn can drop it; once it is null, every ?. call below
         * does nothing and the builder returns itself unchanged.
         */
        private var spanStrBuilder: SpannableStringBuilder? = SpannableStringBuilder(section ?: "")

        /**
         * 添加文本段落
         */
        fun addSection(section: String?): SpanBuilder {
            section?.let {
                spanStrBuilder?.append(it)
            }
            return this
        }

        /**
         *  添加文本段落并设置文本字体颜色，字体大小，字体样式
         * @param section 要添加的段落文本（必传）
         * @param colorId 文本字体颜色（可空）
         * @param size 字体大小（可空）
         * @param style 字体样式（可空）
         */
        fun addTextSection(
            section: String?,
            colorId: String? = null,
            size: Int? = null,
            style: Int? = null
        ): SpanBuilder {
            // Styles are applied by searching the whole buffer, so if section already appears
            // earlier, as "10" does in "10 of 10", every occurrence gets the color, size and
            // style. The size goes to AbsoluteSizeSpan(int), which is measured in pixels.
            section?.let {
                spanStrBuilder?.append(it)
            }
            // Each non-null option adds its own span; a null option leaves that attribute to the
            // TextView's defaults.
            colorId?.let {
                setSpan(section, ForegroundColorSpan(ResJavaUtils.parseColor(colorId)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            size?.let {
                setSpan(section, AbsoluteSizeSpan(size), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            style?.let {
                setSpan(section, StyleSpan(style), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return this
        }

        /**
         * 添加文本段落并设置文本字体颜色
         * @param section 要添加的段落文本
         * @param colorId 文本字体颜色
         */
        fun addTextColorSection(section: String?, colorId: Int): SpanBuilder {
            section?.let {
                spanStrBuilder?.append(it)
            }
            return setSpan(section, ForegroundColorSpan(colorId), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 文本段落字体颜色(SpannableStringBuilder是Editable类型，Editable 继承了 Spannable 所以Spannable操作基本类型也是可以正常使用)
         * @param section 要设置的文本
         * @param colorId 文本字体颜色
         */
        fun setTextColorSection(section: String?, colorId: Int): SpanBuilder {
            // This only styles text already in the buffer; if section does not occur, no span is
            // added.
            return setSpan(section, ForegroundColorSpan(colorId), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 添加文本段落并设置文本字体颜色
         * @param section 要添加的段落文本
         * @param colorId 文本字体颜色
         */
        fun addTextColorSection(section: String?, colorId: String): SpanBuilder {
            section?.let {
                spanStrBuilder?.append(it)
            }
            // The string color goes through ResJavaUtils.parseColor, while the Int overload uses
            // the color value as given.
            return setSpan(section, ForegroundColorSpan(ResJavaUtils.parseColor(colorId)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 文本段落字体颜色
         * @param section 要设置的文本
         * @param colorId 文本字体颜色
         */
        fun setTextColorSection(section: String?, colorId: String): SpanBuilder {
            return setSpan(
                section,
                ForegroundColorSpan(ResJavaUtils.parseColor(colorId)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        /**
         * 匹配文本并设置字体颜色和点击事件
         * @param keyValue 要匹配的文本（文本相同全部按此处设置改变颜色）
         * @param colorId 文本字体颜色
         * @param callback 点击回调（可空）
         */
        fun setTextColorAll(keyValue: String?,colorId: String, callback: (() -> Unit)? = null): SpanBuilder {
            // Each literal match gets its own Clickable with the given color and a transparent
            // background, and a tap on any match hands the same callback to
            // ClickDelayUtils.isFastDoubleClick. Taps reach the span only if the TextView has a
            // movement method such as LinkMovementMethod, and showIn does not set one.
            try {
                val key = keyValue ?: ""
                spanStrBuilder?.let { sb ->
                    val p = Pattern.compile(Pattern.quote(key))
                    val m = p.matcher(sb)
                    while (m.find()) {
                        val intStart = m.start()
                        // Because the pattern is literal, the start plus the key length equals the
                        // end of the match.
                        val intEnd = intStart + key.length
                        val color = ResJavaUtils.parseColor(colorId)
                        val transparentColor = ResJavaUtils.parseColor(Colors.transparent)
                        sb.setSpan(
                             Clickable({
                                 ClickDelayUtils.isFastDoubleClick {
                                     callback?.invoke()
                                 }
                             },color,transparentColor), intStart, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    }
                }
            }catch (e:Exception){
                // Any exception, such as one from an unparseable color, is printed; spans set
                // before it stay in place.
                e.printStackTrace()
            }
            return this
        }

        /**
         * 匹配文本并设置为上标，同时设置字体大小和颜色
         * @param keyValue 要匹配的文本（文本相同全部按此处设置）
         * @param size 字体大小
         * @param colorId 文本字体颜色
         */
        fun setTextSuperscriptAll(keyValue: String?,size:Int,colorId: String): SpanBuilder {
            // Each match gets three spans: a color, a pixel size through AbsoluteSizeSpan, and a
            // SuperscriptSpan that raises the baseline. For example, keyValue "2" in "m2 and 2x"
            // marks both 2s.
            try {
                val key = keyValue ?: ""
                spanStrBuilder?.let { sb ->
                    val p = Pattern.compile(Pattern.quote(key))
                    val m = p.matcher(sb)
                    while (m.find()) {
                        val intStart = m.start()
                        val intEnd = intStart + key.length
                        sb.setSpan(
                            ForegroundColorSpan(ResJavaUtils.parseColor(colorId)), intStart, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        sb.setSpan(
                            AbsoluteSizeSpan(size), intStart, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        sb.setSpan(
                            SuperscriptSpan(), intStart, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            return this
        }

        /**
         * 给要设置文本字体设置大小
         * @param section 要设置文本
         * @param size 文本字体大小
         */
        fun setTextSizeSection(section: String?, size: Int): SpanBuilder {
            return setSpan(section, AbsoluteSizeSpan(size), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 设置文本相对大小
         * @param section 要设置相对大小的文本
         * @param size 相对大小
         */
        fun setTextRelSizeSection(section: String, size: Float): SpanBuilder {
            // RelativeSizeSpan scales the current size, so 1.5f turns 14sp text into 21sp; section
            // is non-null here, unlike in the sibling methods.
            return setSpan(section, RelativeSizeSpan(size), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 给要设置文本字体样式
         * @param section 要设置文本
         * @param style 字体样式
         */
        fun setStyleSection(section: String?, style: Int): SpanBuilder {
            // style is a Typeface style such as Typeface.BOLD, which is passed to StyleSpan.
            return setSpan(section, StyleSpan(style), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 添加文本段落并设置文本字体样式
         * @param section 要添加的段落文本
         * @param style 文本字体样式
         */
        fun addStyleSection(section: String?, style: Int): SpanBuilder {
            section?.let {
                spanStrBuilder?.append(it)
            }
            return setSpan(section, StyleSpan(style), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 添加View标签
         * @param tagView 要添加的View
         */
        fun addView(tagView: View?): SpanBuilder {
            // A null view adds nothing; otherwise the view is wrapped in a ViewSpan and attached
            // to a placeholder space at the end.
            tagView?.let { insertView(ViewSpan(tagView)) }
            return this
        }

        /**
         * 添加图片居中
         */
        fun addImageCenter(context: Context,bitmap: Bitmap?) : SpanBuilder {
           // CenterAlignImageSpan centers the bitmap on the middle of the text, instead of
           // ImageSpan's default bottom alignment.
           bitmap?.let {
               insertImage(CenterAlignImageSpan(context, bitmap))
           }
            return this
        }
        /**
         * 添加图片
         */
        fun addImage(context: Context,bitmap: Bitmap?) : SpanBuilder {
            bitmap?.let {
                insertImage(ImageSpan(context, bitmap))
            }
            return this
        }

        /**
         * 添加图片
         */
        fun addImage(context: Context,@DrawableRes resId: Int): SpanBuilder {
            // ImageSpan loads the drawable for resId when it needs it and sizes it to the
            // drawable's intrinsic size.
            insertImage(ImageSpan(context, resId))
            return this
        }

        fun addImage(@DrawableRes resId: Int, x: Int, y: Int): SpanBuilder {
            val drawable = ResJavaUtils.getDrawable(resId)
            // x and y become the drawable's width and height in pixels; they are set as bounds
            // because ImageSpan(drawable) draws at whatever bounds the drawable has.
            drawable.setBounds(0, 0, x, y)
            insertImage(ImageSpan(drawable))
            return this
        }

        /**
         * 在末尾插入占位字符并设置图片
         * @param imageSpan 要添加的子段落的具体图片
         */
        private fun insertImage(imageSpan: ImageSpan): SpanBuilder {
            // Inserting at the current length appends; the one-character span covers only the new
            // space, which the image replaces when drawn. The space stays in the text, so
            // getString includes it and a later search for " " also matches it.
            val intStart = spanStrBuilder?.length?:0
            spanStrBuilder?.insert(intStart, " ")
            spanStrBuilder?.setSpan(
                imageSpan, intStart, intStart + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return this
        }

        /**
         * 在末尾插入占位字符并设置View
         * @param tagSpan 要添加的View子段落
         */
        private fun insertView(tagSpan: ReplacementSpan): SpanBuilder {
            // Uses the same placeholder scheme as insertImage, for a ReplacementSpan that draws in
            // place of the space.
            val intStart = spanStrBuilder?.length?:0
            spanStrBuilder?.insert(intStart, " ")
            spanStrBuilder?.setSpan(
                tagSpan, intStart, intStart + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return this
        }

        /**
         * 增加子段落起点到结尾都匹配相应的文字
         * @param section 需设置的文本段落
         * @param sectionSpan 要添加的子段落
         * @param flags 设置方式（参考Spanned.SPAN_EXCLUSIVE_EXCLUSIVE）
         */
        private fun setSpan(section: String?, sectionSpan: Any, flags: Int): SpanBuilder {
            // Searches the whole buffer for section as literal text and puts the span on every
            // match. For example, the buffer "a-b-a" with section "a" marks 0..1 with sectionSpan
            // and 4..5 with a copy; with no match, nothing changes.
            try {
                val key = section ?: ""
                spanStrBuilder?.let { sb ->
                    val p = Pattern.compile(Pattern.quote(key))
                    val m = p.matcher(sb)
                    var span: Any? = sectionSpan
                    while (m.find()) {
                        val intStart = m.start()
                        val intEnd = intStart + key.length
                        sb.setSpan(span, intStart, intEnd, flags)
                        // One span object can mark only one range, so each later match gets a copy.
                        span = TextSpanFactory.copySpan(sectionSpan)
                    }
                }
            }catch (e:Exception){
                // Exceptions raised while matching or setting spans are printed and swallowed, and
                // the builder is still returned for chaining.
                e.printStackTrace()
            }

            return this
        }

        /**
         * 获取String内容
         */
        fun getString(): String {
            // After showIn the buffer is null, and Kotlin's toString on null gives the text
            // "null".
            return spanStrBuilder.toString()
        }

        /**
         * 获取SpanBuilder内容
         */
        fun getSpanBuilder(): SpannableStringBuilder? {
            // Returns the builder's own buffer, so the caller's edits show up in later builder
            // calls; it is null after showIn.
            return spanStrBuilder
        }

        /**
         * 显示到TextView
         */
        fun showIn(textView: TextView?) {
            // The TextView receives the buffer before the buffer is cleared; after this the
            // builder is spent, and later calls do nothing.
            textView?.text = spanStrBuilder
            spanStrBuilder?.clearSpans()
            spanStrBuilder?.clear()
            spanStrBuilder = null
        }
    }


    /**
     * An ImageSpan for a bitmap that is drawn vertically centered on the middle of the text;
     * getSize also widens the line metrics so the line makes room for the image.
     */
    class CenterAlignImageSpan(context: Context, bitmap: Bitmap,) :
        ImageSpan(context, bitmap) {
        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val drawable = drawable
            val rect = drawable.bounds
            // fm is null when only the width is requested, and in that case the metrics are left
            // alone.
            if (fm != null) {
                // 以文字中线为基准，让图片垂直居中
                val fontHeight = fm.descent - fm.ascent
                val drHeight = rect.bottom - rect.top
                // centerY is the middle of the text relative to the baseline, using integer
                // division. For example, ascent -40 and descent 10 give 50/2-40 = -15, and a 60px
                // image then sets ascent -45 and descent 15, which enlarges the line to fit.
                val centerY = fontHeight / 2 + fm.ascent
                val halfHeight = drHeight / 2
                fm.ascent = centerY - halfHeight
                fm.descent = centerY + halfHeight
            }
            // ImageSpan sets the bitmap's bounds starting at 0, so right is the image width, which
            // is the horizontal space the span takes.
            return rect.right
        }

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
            val drawable: Drawable =  drawable
            // Restoring in finally undoes the translate even if drawing throws, so later content
            // draws at its own position.
            val save = canvas.save()
            try {
                // Uses the paint's own metrics rather than the ones adjusted in getSize, so the
                // center matches text drawn with this paint.
                val fm = paint.fontMetricsInt
                // y is the baseline. For example, y 100 with ascent -40 and descent 10 puts the
                // text's middle at 100-15 = 85, and a 60px image is drawn from 55 to 115.
                var transY = y + (fm.descent + fm.ascent) / 2
                transY -= drawable.bounds.height() / 2
                canvas.translate(x, transY.toFloat())
                drawable.draw(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
        }

    }
}
