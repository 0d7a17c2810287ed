/*
 * Builds tag-like views for RelativeLayout parents and marks clickable words inside a
 * SpannableStringBuilder. createIcon, createTag and createClickableTag return single views centred
 * horizontally by a RelativeLayout rule. Only createClickableTag wires a click, and it calls the
 * Callback2 directly. createClickableSpannable wraps a text and hands it to applyClickSpans. That
 * method puts a ClickableLinkSpan on every case-insensitive match and routes clicks through
 * ClickDebouncer before the Callback2 runs. Link colours are resolved from the context AppGlobals
 * returns; when that is null, no span is set.
 */
package app.richtext

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callback2.Callback2
import app.theme.ColorTokens
import com.custom.util.DensityUtils
import app.util.ResourceHelper
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils
import com.custom.widget.R
import java.util.regex.Pattern

/**
 * 标签View工厂
 */
object TagViewFactory {

    // ==================== 图标View ====================

    /**
     * 创建图标（相对布局水平居中）
     * @param context Context
     * @param imageResId 图标资源ID
     * @param widthDp 宽度(dp)
     * @param heightDp 高度(dp)
     * @return ImageView图标
     */
    fun createIcon(context: Context, imageResId: Int, widthDp: Float, heightDp: Float): ImageView {
        val iconView = ImageView(context)
        iconView.setImageResource(imageResId)
        val iconLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The explicit pixel sizes replace the WRAP_CONTENT values passed to the constructor, so
        // the icon is exactly widthDp by heightDp.
        iconLp.width = DensityUtils.convertDpToPx(context, widthDp)
        iconLp.height = DensityUtils.convertDpToPx(context, heightDp)
        // This rule, like the other RelativeLayout rules here, takes effect only when the parent
        // is a RelativeLayout.
        iconLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        iconView.layoutParams = iconLp
        return iconView
    }

    // ==================== 标签View ====================

    /**
     * 创建普通标签（相对布局水平居中）
     * @param context Context
     * @param text 标签文字
     * @return TextView标签
     */
    fun createTag(context: Context, text: String?): TextView {
        val tagView = TextView(context)
        val tagLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tagLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // A 6 dp top margin and a 4 dp right margin separate neighbouring tags.
        tagLp.setMargins(0, DensityUtils.dpToPx(6f), DensityUtils.dpToPx(4f), 0)
        // These padding values are raw pixels, not converted from dp as in createClickableTag.
        tagView.setPadding(12, 3, 12, 3)
        tagView.gravity = Gravity.CENTER
        // COMPLEX_UNIT_PX takes the value as pixels, so the whole conversion from 10 dp happens in
        // DensityUtils.dpToPx.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(10f).toFloat())
        tagView.setTextColor(Color.parseColor(ColorTokens.orangeDeep))
        tagView.background = ResourceHelper.createDefaultStrokedDrawable(2, Color.parseColor(ColorTokens.beigeSand))
        tagView.layoutParams = tagLp
        tagView.text = text
        return tagView
    }

    /**
     * 创建可点击标签（相对布局水平居中）
     * @param context Context
     * @param text 标签文字
     * @param marginBottomDp 底部边距(dp)
     * @param listener 点击事件
     * @return TextView标签
     */
    fun createClickableTag(
        context: Context,
        text: String?,
        marginBottomDp: Float = 0f,
        listener: Callback2? = null
    ): TextView {
        val tagView = TextView(context)
        val tagLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tagLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // A 6 dp right margin spaces tags in a row; marginBottomDp is converted here, so the
        // default 0 gives no bottom gap.
        tagLp.setMargins(0, 0, DensityUtils.dpToPx(6f), DensityUtils.dpToPx(marginBottomDp))
        tagView.setPadding(
            DensityUtils.dpToPx(4f),
            DensityUtils.dpToPx(1f),
            DensityUtils.dpToPx(4f),
            DensityUtils.dpToPx(1f)
        )
        tagView.gravity = Gravity.CENTER
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(10f).toFloat())
        tagView.setTextColor(Color.parseColor(ColorTokens.orangeDeep))
        tagView.background = ResourceHelper.createDefaultStrokedDrawable(2, Color.parseColor(ColorTokens.beigeSand))
        tagView.layoutParams = tagLp
        tagView.text = text

        // Clicks call the listener at once through onTagClick, with no ClickDebouncer step; a null
        // listener makes the click do nothing.
        tagView.setOnClickListener { v -> onTagClick(listener, v) }

        return tagView
    }

    // ==================== 富文本工具 ====================

    /**
     * 创建可点击的富文本（父文本中的子文本可点击）
     * @param parentText 父文本
     * @param childText 可点击的子文本
     * @param colorResId 可点击文字颜色资源ID
     * @param listener 点击事件
     * @return SpannableStringBuilder
     */
    fun createClickableSpannable(
        parentText: String?,
        childText: String?,
        colorResId: Int,
        listener: Callback2?
    ): SpannableStringBuilder {
        return try {
            // When StringUtils.hasText rejects parentText, the builder starts empty and
            // applyClickSpans then finds nothing to mark.
            val builder = SpannableStringBuilder(if (StringUtils.hasText(parentText)) parentText else "")
            applyClickSpans(builder, childText, colorResId, listener)
            builder
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached only if building the SpannableStringBuilder itself throws, because
            // applyClickSpans catches its own exceptions. It returns the plain text without spans.
            SpannableStringBuilder(if (!StringUtils.hasText(parentText)) "" else parentText)
        }
    }

    /**
     * 应用点击 Span 到富文本（忽略大小写匹配）
     * @param builder 富文本构建器
     * @param target 目标文本
     * @param colorResId 颜色资源ID
     * @param listener 点击事件
     */
    fun applyClickSpans(
        builder: SpannableStringBuilder,
        target: String?,
        colorResId: Int,
        listener: Callback2?
    ) {
        try {
            val targetText = target ?: ""
            val content = builder.toString()
            // The context is read once per call; when it is null the method returns without
            // touching the builder.
            val ctx = AppGlobals.getAppContext()
            if (ctx != null) {
                // Both the contains() check and the matching ignore case: in 'Terms and
                // terms', target 'terms' or 'TERMS' styles both occurrences.
                if (StringUtils.hasText(content) && StringUtils.hasText(targetText) && content.contains(targetText, ignoreCase = true)) {
                    // Pattern.quote makes characters such as '.' in the target match literally, so
                    // the target 'a.b' does not match 'axb'.
                    val matcher = Pattern.compile(
                        Pattern.quote(targetText),
                        Pattern.CASE_INSENSITIVE
                    ).matcher(builder)

                    // The matcher reads the builder itself; setSpan changes no characters, so
                    // later matches keep their positions after each span is added.
                    while (matcher.find()) {
                        val start = matcher.start()
                        // The end comes from the target's length. CASE_INSENSITIVE without
                        // UNICODE_CASE folds only ASCII letters, one character for one, so each
                        // match has exactly that length.
                        val end = start + targetText.length

                        // Each match gets its own span object, since one span object can mark only
                        // one range. Colours are resolved per match from colorResId, with a
                        // transparent background.
                        val clickable = ClickableLinkSpan(
                            mListener = View.OnClickListener { view -> onTagClickWrapped(listener, view) },
                            linkColor = ContextCompat.getColor(ctx, colorResId),
                            backgroundColor = ContextCompat.getColor(ctx, R.color.transparent)
                        )
                        builder.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ==================== 私有方法 ====================

    /**
     * 标签点击事件处理
     */
    private fun onTagClick(listener: Callback2?, v: View) {
        // The view is ignored; a null listener does nothing.
        listener?.callback()
    }

    /**
     * 防抖点击事件处理
     */
    private fun onTagClickWrapped(listener: Callback2?, view: View) {
        // Unlike onTagClick, the callback is not run directly. It is wrapped in a lambda and
        // passed to ClickDebouncer.checkRapidClick.
        ClickDebouncer.checkRapidClick { invokeCallback(listener) }
    }

    /**
     * 触发回调
     */
    private fun invokeCallback(listener: Callback2?) {
        listener?.callback()
    }
}
