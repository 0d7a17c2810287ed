/*
 * Builds small icon views and embeds any such view at the end of a TextView's text. The views are
 * a row of star_hs or drill_hs icons, an info icon, a centred corner badge and a warning badge.
 * The four builders only create and size views. setTextWithView wraps the chosen view in a padded
 * FrameLayout and attaches it through a ViewSpan placed on one placeholder character. Sizes are
 * given in dp and converted to pixels with DensityUtils. Inside setTextWithView the container is
 * not added to any layout; ViewSpan measures and draws it by hand.
 */
package app.richtext

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.custom.util.DensityUtils
import com.lib.app.core.R

/**
 * 星级评分View工厂
 */
object StarRatingViews {

    // ==================== 星级评分View ====================

    /**
     * 创建星级评分容器（用于在RichText中显示）
     * @param context Context
     * @param starCount 星数量
     * @param starType 星类型（0:drill_hs图标, 1:star_hs图标）
     * @return LinearLayout星级容器
     */
    fun createStarRow(context: Context, starCount: Int?, starType: Int?): LinearLayout {
        // 创建星级全部的容器
        val rowView = LinearLayout(context)
        // WRAP_CONTENT on both axes lets the row take the summed size of its icons. For example,
        // three 12 dp icons give a row 36 dp wide and 16 dp tall, counting the 4 dp bottom margin.
        val rowLp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        rowLp.setMargins(0, 0, 0, 0)
        rowView.layoutParams = rowLp
        rowView.orientation = LinearLayout.HORIZONTAL

        // 循环创建多个图标条目
        if (starCount != null && starCount > 0) {
            // Any other starType, or a null, zero or negative starCount, returns the empty row
            // rather than null, so callers still get a view to embed.
            if (starType == 0 || starType == 1) {
                    for (i in 0 until starCount) {
                        val healthView = ImageView(context)
                        // starType 1 picks star_hs; starType 0 falls through to drill_hs.
                        val imgId = if (starType == 1) R.mipmap.star_hs else R.mipmap.drill_hs
                        healthView.setImageResource(imgId)

                        val lp = LinearLayout.LayoutParams(
                            DensityUtils.dpToPx(12f),
                            DensityUtils.dpToPx(12f)
                        )
                        // Only a bottom margin is set, adding 4 dp under each icon, so the row is
                        // 16 dp tall while the icons fill its top 12 dp.
                        lp.setMargins(0, 0, 0, DensityUtils.dpToPx(4f))
                        healthView.layoutParams = lp
                        rowView.addView(healthView)
                    }
            }
        }

        return rowView
    }

    /**
     * 创建信息图标
     * @param context Context
     * @return LinearLayout信息图标容器
     */
    fun createInfoIcon(context: Context): LinearLayout {
        val jxfView = LinearLayout(context)
        val jxfLp = LinearLayout.LayoutParams(
            DensityUtils.dpToPx(20f),
            DensityUtils.dpToPx(20f)
        )
        // This gravity centres the box across its parent's orientation only when the parent is a
        // LinearLayout. The 14 dp image inside has no gravity and sits at the box's top-left,
        // leaving 6 dp spare on the right and bottom.
        jxfLp.gravity = Gravity.CENTER
        jxfView.layoutParams = jxfLp
        jxfView.orientation = LinearLayout.HORIZONTAL

        val jxfImageView = ImageView(context)
        jxfImageView.setImageResource(com.custom.widget.R.mipmap.right_hs_type_4)
        val jxfImageLp = LinearLayout.LayoutParams(
            DensityUtils.dpToPx(14f),
            DensityUtils.dpToPx(14f)
        )
        jxfImageView.layoutParams = jxfImageLp
        jxfView.addView(jxfImageView)

        return jxfView
    }

    /**
     * 创建居中的角标图标
     * @param context Context
     * @return RelativeLayout信息图标容器
     */
    fun createCornerBadge(context: Context): RelativeLayout {
        val jxfView = RelativeLayout(context)
        val jxfLp = RelativeLayout.LayoutParams(
            DensityUtils.dpToPx(14f),
            DensityUtils.dpToPx(14f)
        )
        jxfView.layoutParams = jxfLp

        val jxfImageView = ImageView(context)
        jxfImageView.setImageResource(com.custom.widget.R.mipmap.right_hs_type_4)
        val jxfImageLp = RelativeLayout.LayoutParams(
            DensityUtils.dpToPx(12f),
            DensityUtils.dpToPx(12f)
        )
        // The 12 dp image is centred in the 14 dp box, leaving 1 dp on every side.
        jxfImageLp.addRule(RelativeLayout.CENTER_IN_PARENT)
        jxfImageView.layoutParams = jxfImageLp
        jxfView.addView(jxfImageView)

        return jxfView
    }

    /**
     * 创建感叹号警告图标
     * @param context Context
     * @return RelativeLayout警告图标容器
     */
    fun createWarningBadge(context: Context): RelativeLayout {
        val wordView = RelativeLayout(context)
        val wordLp = RelativeLayout.LayoutParams(
            DensityUtils.dpToPx(22f),
            DensityUtils.dpToPx(16f)
        )
        wordView.layoutParams = wordLp

        val wordImageView = ImageView(context)
        wordImageView.setImageResource(R.mipmap.warn_orange_type_2)
        val wordImageLp = RelativeLayout.LayoutParams(
            DensityUtils.dpToPx(16f),
            DensityUtils.dpToPx(16f)
        )
        // The 6 dp left margin plus the 16 dp image exactly fill the 22 dp container width, so the
        // icon sits flush right with a 6 dp gap before it.
        wordImageLp.setMargins(DensityUtils.dpToPx(6f), 0, 0, 0)
        wordImageView.layoutParams = wordImageLp
        wordView.addView(wordImageView)

        return wordView
    }

    // ==================== 工具方法 ====================

    /**
     * 将 View 作为 Span 置入 TextView
     * @param textView 目标 TextView
     * @param originText 原始文本
     * @param imageView 右侧的 View（如星级/警告图标）
     * @param marginDp 图标的左边距（dp）
     */
    fun setTextWithView(
        textView: TextView,
        originText: CharSequence?,
        imageView: View?,
        marginDp: Float = 6f
    ) {
        // 如果没有View，直接显示原文
        if (imageView == null) {
            // Null text is shown as an empty string, and no placeholder is appended.
            textView.text = originText ?: ""
            return
        }

        // 容器
        val containerView = FrameLayout(textView.context)
        // Left padding only, so marginDp becomes the gap between the end of the text and the view.
        containerView.setPadding(
            DensityUtils.convertDpToPx(containerView.context, marginDp),
            0,
            0,
            0
        )
        // imageView must not already have a parent; adding a view that sits in another layout
        // makes addView throw IllegalStateException.
        containerView.addView(
            imageView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // 拼接 span
        val builder = SpannableStringBuilder(originText ?: "")
        // U+2060 is the word joiner, which forbids a line break at this point, keeping the view on
        // the same line as the last character of the text.
        builder.append('\u2060')  // 零宽字符
        val start = builder.length
        builder.append('\uFFFC')  // 占位符
        // The span covers only the U+FFFC placeholder, which comes after the joiner: for
        // originText "ab" the joiner is at index 2 and the span is [3, 4). The ViewSpan uses its
        // default middle alignment.
        builder.setSpan(ViewSpan(containerView), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = builder
    }
}
