/*
 * A counter widget with minus and plus buttons. Its value is kept inside a min/max range, shown as
 * text, and each change recolours both icons so that a button at its limit looks dimmed.
 * Construction inflates the layout and reads the starting value, limits and edit flag from XML
 * attributes. It then passes the limits through setRange, so the first value shown is already
 * clamped. Taps on either button go through ClickDebouncer and change the value only when editing
 * is enabled and the limit allows another step.
 */
package com.custom.widget.text

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.custom.util.ClickDebouncer
import com.custom.widget.R

@StabilityInferred(parameters = 0)
class RoomNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs) {
    private val reduceLayout by lazyFindView<RelativeLayout>(R.id.rl_reduce)
    private val reduceIcon by lazyFindView<ImageView>(R.id.iv_reduce)
    private val tvNumber by lazyFindView<MyTextView>(R.id.tv_count)
    private val addLayout by lazyFindView<RelativeLayout>(R.id.rl_add)
    private val addIcon by lazyFindView<ImageView>(R.id.iv_add)

    private var number: Int = 0

    private var minCount: Int = 0

    private var maxCount: Int = 0

    private var isEdit: Boolean = false

    init {
        initView(context, attrs)
    }

    /** 延迟查找子视图 */
    fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    fun getNumber(): Int = number

    /**
     * Applies the value without clamping, then refreshes the text and both icon tints from it.
     */
    fun setNumber(number: Int) {
        this.number = number
        tvNumber.text = number.toString()
        updateTints()
    }

    fun setEdit(isEdit: Boolean = this.isEdit) {
        this.isEdit = isEdit
    }

    private fun updateTints() {
        // A button is dimmed exactly when it cannot step further: reduce when number <= minCount,
        // add when number >= maxCount.
        reduceIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (number > minCount) R.color.text_default else R.color.color_hs_40))
        addIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (number < maxCount) R.color.text_default else R.color.color_hs_40))
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.custom_red_view_count, this)
        val mArray = context.obtainStyledAttributes(attrs, R.styleable.RoomNumberView)
        number = mArray.getInt(R.styleable.RoomNumberView_number_value, 0)
        minCount = mArray.getInt(R.styleable.RoomNumberView_number_min, 0)
        maxCount = mArray.getInt(R.styleable.RoomNumberView_number_max, 0)
        // Both limits default to 0, so a view declared without range attributes is pinned at 0
        // with both buttons dimmed until setRange is called.
        isEdit = mArray.getBoolean(R.styleable.RoomNumberView_number_is_edit, true)
        mArray.recycle()
        setRange(minCount, maxCount)
        reduceLayout.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                reduceNumber()
            }
        }
        addLayout.setOnClickListener() {
            ClickDebouncer.checkRapidClick {
                addNumber()
            }
        }

        setEdit()
    }

    fun setRange(min: Int, max: Int) {
        minCount = min
        // A max below min collapses the range to the single value min; for example, setRange(5, 3)
        // gives 5..5 and the value becomes 5. Clamping then follows, so number 10 with range 2..8
        // becomes 8 and number 1 becomes 2.
        maxCount = if(min <= max) max else min
        val clamped = if(number > max) max else number
        setNumber(if(clamped < min) min else clamped)
    }

    private fun reduceNumber() {
        if (isEdit) {
            if (number > minCount) {
                setNumber(number - 1)
            }
        }
    }

    private fun addNumber() {
        if (isEdit) {
            if (number < maxCount) {
                setNumber(number + 1)
            }
        }
    }

}
