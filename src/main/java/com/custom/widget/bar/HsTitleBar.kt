/*
 * A title bar view that inflates its own layout into itself and sets itself up from the HsTitleBar
 * styled attributes in XML. Construction runs loadView once; it applies the background, the title
 * inset, the title and subtitle text and styling, and the back and right buttons. The child views
 * are looked up lazily by id on first use, which depends on the inflate in loadView happening
 * first. The public setters then change colors, icons, text, visibility and click listeners at
 * runtime.
 */
package com.custom.widget.bar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.custom.constants.Colors
import com.custom.constants.MyConstants
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.R
import me.jessyan.autosize.AutoSizeCompat
import kotlin.jvm.JvmOverloads

@SuppressLint("Recycle")
class HsTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * Kept as a nullable copy of the constructor context; the alpha setters check it before
     * resolving colors.
     */
    private val context: Context?
    private var view: View? = null
    /**
     * Each child view is found by id on its first read only, and the lazy caches whatever that
     * first lookup returns, so none may be read before loadView inflates the layout.
     */
    private val ivBack: ImageView by bindView(R.id.iv_bar_back)
    private val tvTitle: TextView by bindView(R.id.mtv_bar_title)
    private val llTitle: LinearLayout by bindView(R.id.ll_title)
    private val subTitle: TextView by bindView(R.id.tv_sub_title)
    private val rightImgView: ImageView by bindView(R.id.iv_bar_right)

    init {
        this.context = context
        //加载布局
        loadView(context, attrs)
    }

    private fun loadView(context: Context, attrs: AttributeSet?) {
        // When the flag is on, AutoSizeCompat adjusts the density of these resources before
        // anything is inflated, so the layout and the dp and sp defaults below are computed after
        // that adjustment.
        if (MyConstants.isAutoSize){
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
        // With this as root, the layout is attached to the bar and inflate returns the root, so
        // view is the bar itself and later background calls color the whole bar.
        view = LayoutInflater.from(context).inflate(R.layout.custom_title_bar_hs, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.HsTitleBar)
        //初始化背景颜色
        val bgcolor = a.getColor(R.styleable.HsTitleBar_htb_bg, Color.parseColor("#ffffff"))
        view?.setBackgroundColor(bgcolor)
        // The default is 80 dp in pixels, e.g. 240 px at density 3. The title block is then inset
        // by that amount on both the left and the right.
        val title_margin = a.getDimension(R.styleable.HsTitleBar_htb_title_margin, SizeJavaUtils.dp2px(context, 80f).toFloat()).toInt()
        // The cast needs RelativeLayout.LayoutParams and throws otherwise. Reassigning the params
        // on the next lines is what applies the new margins.
        val lpTitle = llTitle.layoutParams as LayoutParams
        lpTitle.setMargins(title_margin, 0, title_margin, 0)
        llTitle.layoutParams = lpTitle
        //初始化TitleBar的内容
        val titleContext = a.getString(R.styleable.HsTitleBar_htb_title_context)
        val titleColor = a.getColor(R.styleable.HsTitleBar_htb_title_color, Color.parseColor(Colors.color_text_0))
        // getDimensionPixelSize already returns pixels, so the size is set in PX units to avoid a
        // second scaling; 16 sp at a scale of 3 gives 48 px.
        val titleSize = a.getDimensionPixelSize(R.styleable.HsTitleBar_htb_title_size, SizeJavaUtils.sp2px(context, 16f)).toFloat()
        val is_bold = a.getBoolean(R.styleable.HsTitleBar_htb_title_bold, true)
        tvTitle.setTextColor(titleColor)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        tvTitle.setTypeface(null, if (is_bold) Typeface.BOLD else Typeface.NORMAL)
        // This goes through the title setter, so a missing attribute becomes empty text.
        title = titleContext

        //初始化副标题
        val subTitleContext = a.getString(R.styleable.HsTitleBar_htb_sub_title_context)
        val subTitleColor = a.getColor(R.styleable.HsTitleBar_htb_sub_title_color, Color.parseColor(Colors.color_hs_300))
        val subTitleSize = a.getDimensionPixelSize(R.styleable.HsTitleBar_htb_sub_title_size, SizeJavaUtils.sp2px(context, 12f)).toFloat()
        subTitle.setTextColor(subTitleColor)
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize)
        // With no subtitle attribute, setSubTitle hides the subtitle view.
        setSubTitle(subTitleContext)

        //初始化导航按钮
        val drawable = a.getDrawable(R.styleable.HsTitleBar_htb_back_img)
        val back_padding = a.getDimension(R.styleable.HsTitleBar_htb_back_padding, SizeJavaUtils.dp2px(context, 12f).toFloat()).toInt()
        val back_show = a.getBoolean(R.styleable.HsTitleBar_htb_back_show, true)
        ivBack.visibility = if (back_show) VISIBLE else GONE
        ivBack.setPadding(back_padding, back_padding, back_padding, back_padding)
        // Without a back_img attribute, the icon from the layout is kept.
        if (drawable != null) {
            ivBack.setImageDrawable(drawable)
        }
        //初始化右按钮，默认隐藏
        val flag = a.getBoolean(R.styleable.HsTitleBar_htb_right_show, false)
        rightImgView.visibility = if (flag) VISIBLE else GONE
        // The right image and padding are read only when the button is shown, so
        // setRightImgVisibility later reveals it with the icon and padding from the layout.
        if (flag) {
            //初始化右按钮
            val rightImg = a.getDrawable(R.styleable.HsTitleBar_htb_right_img)
            val right_padding = a.getDimension(R.styleable.HsTitleBar_htb_right_padding, SizeJavaUtils.dp2px(context, 12f).toFloat()).toInt()
            rightImgView.setPadding(right_padding, right_padding, right_padding, right_padding)
            if (rightImg != null) {
                rightImgView.setImageDrawable(rightImg)
            }
        }
        // Every attribute read must come before this call, because the array is given back here.
        a.recycle()
    }

    fun setBgColor(bgColor: Int) {
        if (view != null) {
            view!!.setBackgroundColor(bgColor)
        }
    }

    /**
     * The color comes from the resource id that ResJavaUtils.getAlphaWhite returns for alpha,
     * resolved through ContextCompat.
     */
    fun setBgAlpha(alpha: Int) {
        if (context != null && view != null) {
            view!!.setBackgroundColor(ContextCompat.getColor(context, ResJavaUtils.getAlphaWhite(alpha, true)))
        }
    }

    /**
     * This fades the background and the title together: the background uses the white resource and
     * the title the black one for the same alpha.
     */
    fun setBarAlpha(alpha: Int) {
        if (context != null) {
            if (view != null) {
                view!!.setBackgroundColor(ContextCompat.getColor(context, ResJavaUtils.getAlphaWhite(alpha, true)))
            }
            tvTitle.setTextColor(ContextCompat.getColor(context, ResJavaUtils.getAlphaBlack(alpha, true)))
        }
    }
    //---------------------------------------------------------------------- 返回箭头按钮 ----------------------------------------------------------------------
    /**
     * 返回箭头icon
     *
     * @param resId
     */
    fun setBackImgResource(@DrawableRes resId: Int) {
        ivBack.setImageResource(resId)
    }

    fun setImageTintList(color: Int) {
        // One color applies to every state of the back icon only; the right icon keeps its own
        // colors.
        ivBack.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * 返回箭头button显示、隐藏
     */
    fun setBackImgVisibility(visibility: Int) {
        ivBack.visibility = visibility
    }

    /**
     * 返回箭头点击事件
     */
    fun setBackClickListener(onClickListener: OnClickListener?) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // method.
        if (onClickListener != null) {
            ivBack.setOnClickListener(onClickListener)
        }
    }

    //---------------------------------------------------------------------- 标题文案 ----------------------------------------------------------------------
    /**
     * 标题颜色
     *
     * @param color
     */
    fun setTitleTextColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
    }

    /**
     * 文案
     *
     * @param title
     */
    var title: String?
        get() = tvTitle.text.toString().trim()
        set(title) {
            // Text that StrJavaUtil.isNotEmpty rejects is stored as "", and the getter trims
            // spaces at the ends, so it may differ from what was set.
            tvTitle.text = if (StrJavaUtil.isNotEmpty(title)) title else ""
        }

    /**
     * 文案
     *
     * @param title
     */
    fun setSubTitle(title: String?) {
        subTitle.text = if (StrJavaUtil.isNotEmpty(title)) title else ""
        // Text and visibility use the same test, so an empty subtitle takes no space.
        subTitle.visibility = if (StrJavaUtil.isNotEmpty(title)) VISIBLE else GONE
    }

    //---------------------------------------------------------------------- 右标按钮 ----------------------------------------------------------------------
    /**
     * 右边按钮icon
     *
     * @param resId
     */
    fun setRightImgResource(@DrawableRes resId: Int) {
        rightImgView.setImageResource(resId)
    }

    fun setRightImgVisibility(visibility: Int) {
        rightImgView.visibility = visibility
    }


    /**
     * 右边按钮点击事件
     */
    fun setRightClickListener(onClickListener: OnClickListener?) {
        if (onClickListener != null) {
            rightImgView.setOnClickListener(onClickListener)
        }
    }

    private fun <V : View> bindView(@IdRes res: Int): Lazy<V> {
        // findViewById searches this bar's own view tree for the id.
        return lazy { findViewById<V>(res) }
    }

}
