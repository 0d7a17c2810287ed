/*
 * A quantity stepper: a reduce button, an editable number field and an add button, kept within a
 * min–max range read from XML attributes. Buttons and setRange write text through setNumber, and
 * after init the stored number changes only when onInputChanged accepts in-range text. Accepting
 * text then refreshes the button tints and notifies the listener. When the field loses focus, text
 * that differs from the stored number is replaced by it.
 */
package com.custom.widget.text

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.custom.util.ClickDebouncer
import com.custom.widget.R
import app.util.StringUtils

class CalculateView : RelativeLayout {
    /**
     * Each view is looked up on its first access, which happens in init after the layout has been
     * inflated into this view.
     */
    private val rlReduce by lazyFindView<RelativeLayout>(R.id.rl_reduce)
    private val ivReduce by lazyFindView<ImageView>(R.id.iv_reduce)
    private val etCount by lazyFindView<MyEditView>(R.id.et_count)
    private val rlAdd by lazyFindView<RelativeLayout>(R.id.rl_add)
    private val ivAdd by lazyFindView<ImageView>(R.id.iv_add)

    /**
     * Holds the last accepted value, which can differ from text the user is still typing.
     */
    private var number = 0
    private var minCount = 0 //最小值
    private var maxCount = 0 //最大值
    private var numberChangedListener: ((Int) -> Unit)? = null
    private var isEdit = false

    fun <T : View> lazyFindView(@IdRes id: Int) = lazy { findViewById<T>(id) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    fun getNumber(): Int = number

    fun setOnNumberChangedListener(listener: (Int) -> Unit) {
        this.numberChangedListener = listener
    }

    /**
     * 清除输入框用于失去焦点
     */
    fun clearEtCountFocus() {
        if (etCount.isFocused) {
            etCount.clearFocus()
        }
    }

    /**
     * 按钮的颜色
     */
    fun updateTintColors() {
        // Reduce is dimmed at or below minCount and add at or above maxCount; with range 1..10 and
        // number 1, only reduce is dimmed.
        ivReduce.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (number <= minCount) R.color.color_hs_40 else R.color.text_default
            )
        )
        ivAdd.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (number >= maxCount) R.color.color_hs_40 else R.color.text_default
            )
        )
    }

    /**
     * 初始化数据
     */
    fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_count, this)
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.CalculateView
        )

        number = ta.getInt(R.styleable.CalculateView_count_number, 0)
        minCount = ta.getInt(R.styleable.CalculateView_count_min, 0)
        maxCount = ta.getInt(R.styleable.CalculateView_count_max, 0)
        isEdit = ta.getBoolean(R.styleable.CalculateView_count_is_edit, true)
        ta.recycle()
        // Clamps the attribute number into the range, then writes it to the field. After init,
        // number is only assigned in onInputChanged, so the text drives the stored value.
        number = number.coerceIn(minCount, maxOf(minCount, maxCount))
        // setRange runs before the listeners below are attached, so its text bypasses
        // onInputChanged; that is why number is clamped first. For example, attributes 12, 1 and
        // 10 give both number and text 10.
        setRange(minCount, maxCount)

        etCount.setTextListener { onInputChanged(it) }
        etCount.setOnFocusChangeListener { _, hasFocus ->
            onEtCountFocusChanged(hasFocus)
        }
        rlReduce.setOnClickListener { onReduceClick() }
        rlAdd.setOnClickListener { onAddClick() }
        etCount.setOnKeyListener { _, keyCode, event ->
            onEtCountKey(context, keyCode, event)
        }

        setEdit()   //是否可编辑
    }

    fun setEdit(isEdit: Boolean = this.isEdit) {
        this.isEdit = isEdit
        etCount.setEdit(isEdit)
    }

    /**
     * 设置数量
     */
    fun setNumber(number: Int) {
        etCount.setText(number.toString())
        if (etCount.isFocused) {
            etCount.setSelection(etCount.text.length)
        }
        updateTintColors()
    }

    /**
     * 设置范围
     */
    fun setRange(minCount: Int, maxCount: Int) {
        this.minCount = minCount
        // A max below min collapses the range to min. The next clamp compares with the parameter,
        // then raises to minCount: range 5..3 with number 4 gives 3, then 5.
        this.maxCount = if (maxCount < minCount) minCount else maxCount
        val number = if (this.number > maxCount) maxCount else this.number
        val targetNumber = if (number < minCount) minCount else number
        etCount.setNumberRange(this.minCount, this.maxCount)
        setNumber(targetNumber)
    }

    /**
     * 输入变更
     */
    private fun onInputChanged(text: String) {
        val selectionEnd = etCount.selectionEnd
        // When the field is focused and the caret sits inside the text, everything after the caret
        // is deleted and nothing is parsed in this pass. For example, 37 with the caret after the
        // 3 becomes 3.
        if (etCount.isFocused && selectionEnd > 0 && etCount.text.length > selectionEnd) {
            etCount.text.delete(selectionEnd, etCount.text.length)
        } else {
            val digitsText = StringUtils.parseIntSafe(text)
            // Out-of-range or unchanged values are ignored and number keeps its old value. With
            // range 1..10, typing 15 leaves the old value, whose text returns when focus is lost.
            if (number != digitsText && digitsText >= minCount && digitsText <= maxCount) {
                number = digitsText
                updateTintColors()
                numberChangedListener?.invoke(number)
            }
        }
    }

    /**
     * 输入框焦点变更
     */
    private fun onEtCountFocusChanged(hasFocus: Boolean) {
        if (hasFocus.not()) {
            val digitsText = StringUtils.parseIntSafe(etCount.textTrim)
            // Restores the last accepted value when the remaining text differs from it, for
            // example after an out-of-range entry.
            if (number != digitsText) {
                setNumber(number)
            }
        }
    }

    /**
     * 点击减
     */
    private fun onReduceClick() {
        ClickDebouncer.checkRapidClick({
            reduceCount()
        })

    }

    /**
     * 数量减1
     */
    private fun reduceCount() {
        if (isEdit) {
            // Dropping focus first means setNumber skips moving the caret and onInputChanged
            // parses the text instead of trimming after the caret.
            etCount.clearFocus()
            var targetNumber = number
            // At minCount nothing is written, so reduce stops at the lower bound; addCount mirrors
            // this at maxCount.
            if (number > minCount) {
                targetNumber--
                setNumber(targetNumber)
            }
        }
    }

    /**
     * 点击加
     */
    private fun onAddClick() {
        ClickDebouncer.checkRapidClick({
            addCount()
        })
    }

    /**
     * 数量加1
     */
    private fun addCount() {
        if (isEdit) {
            etCount.clearFocus()
            var targetNumber = number
            if (number < maxCount) {
                targetNumber++
                setNumber(targetNumber)
            }
        }
    }

    /**
     * 监听返回键和回车键
     */
    private fun onEtCountKey(context: Context, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ENTER) {
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null && !imm.isActive(etCount)) {
                etCount.clearFocus()
                return true
            }
        }
        return false
    }


}
