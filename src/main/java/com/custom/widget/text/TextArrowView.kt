/*
 * A tab-style label with an expand arrow, whose text, colour, weight and arrow rotation come from
 * two pieces of state: whether the tab is expanded and the list of chosen values. Each setter that
 * changes the title, expansion or values updates that state and then calls refreshView, which
 * rebuilds the whole appearance from it. The text's maximum width is computed separately from
 * maxWidth. It is applied only when a click listener is set or setMaxWidth is called.
 */
package com.custom.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.AppGlobals
import com.custom.widget.R

@SuppressLint("CustomViewStyleable")
@StabilityInferred(parameters = 0)
class TextArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val ivTabExpend by lazyFindView<ImageView>(R.id.iv_tab_expend)
    private val tvTabName by lazyFindView<TextView>(R.id.tv_tab_name)
    /** 默认值的选中状态，需用户修改值方可显示为选中状态 */
    private var defaultSelect: Boolean = false
    /** 展开状态 */
    private var extended: Boolean = false

    /** 标题字符串 */
    private var tabName: String = ""

    /**
     * The chosen values. When empty, nothing is chosen and the bare title is shown.
     */
    private val valueList = ArrayList<String>()
    /**
     * Divisor used by updateMaxWidth. The attribute read in initView, which defaults to 3,
     * replaces this initial 4 during construction.
     */
    private var maxWidth: Int = 4

    init {
        initView(context, attrs)
    }

    /** 延迟查找子视图 */
    fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    override fun setOnClickListener(l: OnClickListener?) {
        // Applies the width limit from the current maxWidth each time a listener is attached.
        updateMaxWidth()
        super.setOnClickListener(l)
    }

    private fun updateMaxWidth() {
        // The width in pixels is AppGlobals.scaleHeight of 10.0 / maxWidth * 0.1, minus 14dp; for
        // example, maxWidth 4 passes 0.25 to scaleHeight. A larger maxWidth passes a smaller
        // fraction.
        val perWidth: Int = AppGlobals.scaleHeight(10.0 / maxWidth * 0.1) - DensityUtils.dpToPx(14f)
        tvTabName.maxWidth = perWidth
    }

    /**
     * 初始化布局
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_text_arrow, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextArrowView)
        defaultSelect = ResourceHelper.getBooleanOrDefault(array, R.styleable.TextArrowView_txa_text_default_select, false)
        tabName = ResourceHelper.getStringOrEmpty(array, R.styleable.TextArrowView_txa_text_name)
        val textSize = ResourceHelper.getDimensionFloat(array, R.styleable.TextArrowView_txa_text_size,
            DensityUtils.spToPxWithContext(context,14f))
        val textColor = ResourceHelper.getColorOrDefault(array, R.styleable.TextArrowView_txa_text_color, ColorTokens.greyDeep5)
        tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tvTabName.setTextColor(textColor)
        tvTabName.text = tabName
        val imgTint = ResourceHelper.getColorOrDefault(array, R.styleable.TextArrowView_txa_img_tint, ColorTokens.greyDeep5)
        ivTabExpend.imageTintList = ColorStateList.valueOf(imgTint)
        maxWidth = ResourceHelper.getIntegerOrDefault(array, R.styleable.TextArrowView_txa_text_max_width, 3)
        array.recycle()

        // With defaultSelect on, the title itself is stored as a value, so the tab starts in the
        // selected style and shows its title.
        if (defaultSelect) {
            setValueKey(tabName)
        } else {
            refreshView()
        }
    }

    /**
     * 根据当前值刷新布局
     */
    private fun refreshView() {
        // The selected style (theme colour and bold type) applies while the tab is expanded or
        // while any value is chosen.
        val isSelected = extended || valueList.size > 0
        val textColorRes = if (isSelected) R.color.color_theme_300 else R.color.color_hs_600
        val textColor = ContextCompat.getColor(context, textColorRes)
        ivTabExpend.rotation = if (extended) 180f else 0f
        ivTabExpend.imageTintList = ColorStateList.valueOf(textColor)
        tvTabName.setTextColor(textColor)
        tvTabName.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        var showTabName = tabName
        // Text examples: title "Area" with values ["A","B","C"] shows "Area·3", a single value
        // ["A"] shows "A", and an empty list shows "Area".
        if (valueList.size > 1) {
            showTabName = tabName + "·" + valueList.size
        } else if (valueList.size == 1) {
            showTabName = valueList[0]
        }
        tvTabName.text = showTabName
    }

    /**
     * 设置默认的标题名称显示值
     *
     * @param defaultTabName 默认的标题名称显示值
     */
    fun setDefaultTabName(defaultTabName: String?) {
        tabName = defaultTabName?:""
        refreshView()
    }

    /**
     * @param isExted true - 展开, false = 收起
     */
    fun setExtend(isExted: Boolean) {
        // Redraws only on an actual change of state.
        if (extended != isExted) {
            extended = isExted
            refreshView()
        }
    }

    fun setMaxWidth(textMaxWidth: Int) {
        maxWidth = textMaxWidth
        updateMaxWidth()
    }

    /**
     * 设置值字段
     *
     * @param valueArr 值字段
     */
    fun setValueArr(valueArr: List<String>?) {
        // Replaces the values rather than merging them; null clears them all.
        valueList.clear()
        if (valueArr != null){
            valueList.addAll(valueArr)
        }
        refreshView()
    }

    fun setValueKey(valueKey: String?) {
        valueList.clear()
        // A non-empty key is kept when defaultSelect is set or when
        // StringUtils.isNotEqualOrBothEmpty(tabName, valueKey) is true. Otherwise the list stays
        // empty and the bare title shows. Because the list is cleared first, at most one value
        // results.
        if (StringUtils.isNotEmpty(valueKey) && (defaultSelect || StringUtils.isNotEqualOrBothEmpty(tabName, valueKey))){
            valueList.add(valueKey ?: "")
        }
        refreshView()
    }
}
