/*
 * Steps a room count up and down within an inclusive range and shows it as formatted text. The
 * init block inflates the layout, reads the value, minimum, maximum and edit attributes, then lets
 * setRange clamp the starting value. Button clicks and setRange both end in setNumber, the one
 * place that stores the value, redraws the label and tints, and notifies the listener.
 */
package com.module.person.melvelin.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.callback.VoidAction
import app.util.ResourceHelper
import com.base.app.core.R.string
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.custom.widget.text.MyTextView
import com.module.person.melvelin.R

/**
 * 房间数量选择控件
 */
@StabilityInferred(parameters = 0)
class RoomNumberPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * 控件
     */
    private val rlReduce: RelativeLayout by lazyFindView(R.id.rl_reduce)
    /**
     * Each view is looked up on first access and then cached; that first access comes after
     * inflation, when init reaches setRange and setNumber.
     */
    private val ivReduce: ImageView by lazyFindView(R.id.iv_reduce)
    private val tvNumber: MyTextView by lazyFindView(R.id.tv_count)
    private val rlAdd: RelativeLayout by lazyFindView(R.id.rl_add)
    private val ivAdd: ImageView by lazyFindView(R.id.iv_add)
    /**
     * This is still null while init runs, so the starting value set there is never reported.
     */
    private var listener: ((Int) -> Unit)? = null

    /**
     * 数值
     */
    private var numberValue = 0

    private var minCount = 0

    private var maxCount = 0

    /**
     * 是否编辑
     */
    private var isEdit = false

    /**
     * 获取数值
     */
    val number: Int
        get() = numberValue

    init {
        init(context, attrs)
    }

    fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    fun init(context: Context, attrs: AttributeSet?) {
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.p_custom_room_number, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoomNumberPView)
        numberValue = ta.getInt(R.styleable.RoomNumberPView_pnumber_value, 0)
        minCount = ta.getInt(R.styleable.RoomNumberPView_pnumber_min, 0)
        maxCount = ta.getInt(R.styleable.RoomNumberPView_pnumber_max, 0)
        // When the attributes are absent, editing defaults to on and the numbers default to 0,
        // which gives a fixed range of 0..0.
        isEdit = ta.getBoolean(R.styleable.RoomNumberPView_pnumber_is_edit, true)
        ta.recycle()

        setRange(minCount, maxCount)

        rlReduce.setOnClickListener {
            // The edit flag and the bound are read at click time, so a tap at the bound does
            // nothing.
            ClickDebouncer.checkRapidClick {
                if (isEdit) {
                    if (numberValue > minCount) {
                        setNumber(numberValue - 1)
                    }
                }
            }
        }
        rlAdd.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (isEdit) {
                    if (numberValue < maxCount) {
                        setNumber(numberValue + 1)
                    }
                }
            }
        }
        setEdit()
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setRange(minCount: Int, maxCount: Int) {
        this.minCount = minCount
        // An inverted range collapses to one value: min 3 and max 1 become 3..3.
        this.maxCount = if (maxCount >= minCount) maxCount else minCount
        // 当前数值先限制到最大值，再限制到最小值
        val value = if (numberValue <= maxCount) numberValue else maxCount
        // With range 1..4, a value of 7 becomes 4 and a value of 0 becomes 1.
        setNumber(if (value >= minCount) value else minCount)
    }

    fun setSelectListener(selectListener: VoidAction?) {
        tvNumber.setOnClickListener { selectListener?.invoke() }
    }

    fun setEdit(isEdit: Boolean = this.isEdit) {
        this.isEdit = isEdit
    }

    fun updateButtonTint() {
        // Each icon takes color_hs_50 once its bound is reached and color_theme_300 otherwise; at
        // 1 in 1..4, only the reduce icon takes color_hs_50.
        ivReduce.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (numberValue <= minCount) color.color_hs_50 else color.color_theme_300))
        ivAdd.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (numberValue >= maxCount) color.color_hs_50 else color.color_theme_300))
    }

    fun setNumber(number: Int) {
        // The listener runs before numberValue is updated, so reading number inside it still gives
        // the old value. Setting the same value skips the listener but still redraws.
        if (numberValue != number) listener?.invoke(number)
        numberValue = number
        tvNumber.text = ResourceHelper.formatResWithNumber(string.Room_x, number)
        updateButtonTint()
    }
}
