/*
 * A counter with minus and plus buttons around a label, whose start value, bounds and edit flag
 * come from XML attributes. Every change goes through setNumber, which notifies only on a real
 * change, rewrites the label and recolours both buttons. setRange clamps the stored count into new
 * bounds through setNumber. The buttons step by one only while editing is on and the matching
 * bound is not reached.
 */
package com.module.unit.melvelin.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.callback.VoidAction
import app.util.ResourceHelper
import com.base.app.core.R.string
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.custom.widget.R.styleable
import com.custom.widget.text.MyTextView
import com.module.unit.melvelin.R
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout

/**
 * 房间数量选择组件
 *
 * 支持在最小值与最大值之间增减房间数量，
 * 数量变化时回调外部，并根据是否到达边界更新加减按钮颜色。
 * 初始数量、最小值、最大值和可编辑状态可通过XML属性设置。
 */
@StabilityInferred(parameters = 0)
class RoomNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    // 延迟初始化的UI控件
    private val rlReduceLazy = lazy { findViewById<RelativeLayout>(R.id.rl_reduce) }
    /**
     * Looked up on first use, after initView has inflated the layout.
     */
    private val ivReduceLazy = lazy { findViewById<ImageView>(R.id.iv_reduce) }
    private val tvCountLazy = lazy { findViewById<MyTextView>(R.id.tv_count) }
    private val rlAddLazy = lazy { findViewById<RelativeLayout>(R.id.rl_add) }
    private val ivAddLazy = lazy { findViewById<ImageView>(R.id.iv_add) }

    // 配置属性
    private var number: Int = 0 // 当前数量
    /**
     * setRange keeps maxCount no lower than minCount.
     */
    private var minCount: Int = 0 // 最小值
    private var maxCount: Int = 0 // 最大值
    /**
     * Null until setNumberChangeListener, so the clamp during construction notifies no one.
     */
    private var numberChangeListener: ((Int) -> Unit)? = null // 数量变化回调
    private var isEdit: Boolean = false // 可编辑状态

    init {
        initView(context, attrs)
    }

    /**
     * 减少点击事件
     */
    private fun onReduceClick() = ClickDebouncer.checkRapidClick {
        // At the minimum the tap is ignored.
        if (isEdit && number > minCount) {
            setNumber(number - 1)
        }
    }

    /**
     * 添加点击事件
     */
    private fun onAddClick() = ClickDebouncer.checkRapidClick {
        // Example: with number 3 and maxCount 3 the tap is ignored; with number 2 it becomes 3.
        if (isEdit && number < maxCount) {
            setNumber(number + 1)
        }
    }

    /**
     * 设置数量变化回调
     */
    fun setNumberChangeListener(listener: (Int) -> Unit) {
        // Replaces any earlier listener.
        this.numberChangeListener = listener
    }

    fun getNumber(): Int {
        return number
    }

    /**
     * 设置选择器监听器
     * 点击数量文本时回调
     *
     * @param selectListener 数字选择监听器
     */
    fun setOnSelectListener(selectListener: VoidAction?) {
        // Replaces any earlier click listener on the label; with a null action the label still
        // takes taps but does nothing.
        tvCountLazy.value.setOnClickListener { selectListener?.invoke() }
    }

    /**
     * 更新按钮颜色状态
     * 根据当前数量和限制值更新加减按钮的颜色
     */
    fun refreshTintColors() {
        // Greyed at or below the bound. Example: with min 1, max 3 and number 1, minus is grey and
        // plus uses the theme colour.
        ivReduceLazy.value.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (number <= minCount) color.color_hs_50 else color.color_theme_300
                )
            )
        ivAddLazy.value.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (number >= maxCount) color.color_hs_50 else color.color_theme_300
                )
            )
    }

    /**
     * 初始化视图和监听器
     * 解析XML属性，设置默认值，绑定点击事件
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        val inflate = LayoutInflater.from(context)
        inflate.inflate(layout.u_custom_room_number, this)

        // The typed array is recycled once the five values are read.
        val ta = context.obtainStyledAttributes(attrs, styleable.RoomNumberView) // 解析XML属性，包含当前数量、最小值、最大值等配置
        number = ta.getInt(styleable.RoomNumberView_number_value, 0) // 当前数量
        minCount = ta.getInt(styleable.RoomNumberView_number_min, 0) // 最小值
        maxCount = ta.getInt(styleable.RoomNumberView_number_max, 0) // 最大值
        // Defaults to editable when the attribute is absent.
        isEdit = ta.getBoolean(styleable.RoomNumberView_number_is_edit, true) // 可编辑状态
        ta.recycle()
        // 初始化数量范围和当前值
        setRange(minCount, maxCount)
        // 绑定点击事件，设置减少和添加按钮的点击监听器
        rlReduceLazy.value.setOnClickListener { onReduceClick() }
        rlAddLazy.value.setOnClickListener { onAddClick() }
        // 应用编辑状态
        setEdit()
    }

    /**
     * 设置数量范围
     * 更新最小值和最大值，确保当前数量在有效范围内
     *
     * @param minCount 最小值
     * @param maxCount 最大值
     */
    fun setRange(minCount: Int, maxCount: Int) {
        this.minCount = minCount
        // Example: setRange(2, 1) stores max 2; with number 5 the clamp gives minOf(5, 1) = 1,
        // then raises it to 2.
        this.maxCount = if (maxCount < minCount) minCount else maxCount
        // 确保当前值在有效范围内
        // 首先检查当前值是否超过最大值，如果是则使用最大值
        // 然后检查当前值是否低于最小值，如果是则使用最小值
        setNumber(minOf(number, maxCount).coerceAtLeast(minCount))
    }

    /**
     * 设置可编辑状态
     * 可编辑时加减按钮可以改变数量，不可编辑时加减按钮不改变数量
     *
     * @param isEdit 可编辑状态，true表示可编辑，false表示禁用
     */
    fun setEdit(isEdit: Boolean = this.isEdit) {
        // Only the flag changes; the buttons still take taps and their colours stay the same.
        this.isEdit = isEdit
    }

    /**
     * 设置当前数量
     * 更新数量显示，调用回调函数通知外部数量变化，刷新按钮颜色状态
     *
     * @param number 新的数量值
     */
    fun setNumber(number: Int) {
        // The listener runs before the field and label update, so during the callback getNumber
        // still returns the old value.
        if (this.number != number) {
            numberChangeListener?.invoke(number)
        }
        this.number = number
        // The label is rewritten even when the value is unchanged, which is how initView shows the
        // first value.
        tvCountLazy.value.text = ResourceHelper.formatResWithNumber(string.Room_x, number)
        // 刷新按钮颜色状态，根据是否达到最大值或最小值更新加减按钮的颜色样式
        refreshTintColors()
    }
}
