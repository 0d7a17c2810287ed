/*
 * Bottom sheet date picker with year, month and day NumberPicker wheels that returns the chosen
 * date as a formatted string. Chained setters store the title and starting date. build records
 * today's month and day plus a year ceiling, then shows the dialog. initEvent sets wheel ranges
 * from those fields, and initData puts the starting values on the wheels. Each wheel change
 * updates its field and re-clamps month and day against the ceiling. The sure button formats the
 * fields through DateTools for the listener.
 */
package com.base.app.core.widget.picker

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.lib.app.core.base.widget.BaseDialog
import java.util.Calendar
import java.util.TimeZone

class BottomDateDialog(
    activity: Activity,
    private val listener: ((String) -> Unit)?
) : BaseDialog(activity, com.lib.app.core.R.style.DialogPicker), NumberPicker.OnValueChangeListener {

    private val tvCancel by bindView<TextView>(com.base.app.core.R.id.tv_cancel)
    private val tvSure by bindView<TextView>(com.base.app.core.R.id.tv_sure)
    private val tvTitle by bindView<TextView>(com.base.app.core.R.id.tv_title)
    private val npYear by bindView<NumberPicker>(com.base.app.core.R.id.np_year)//年
    private val npMonth by bindView<NumberPicker>(com.base.app.core.R.id.np_month)//月
    private val npDay by bindView<NumberPicker>(com.base.app.core.R.id.np_day)//日

    private var maxYear = 0//最大年
    private var maxMonth = 0//最大月
    private var maxDay = 0//最大日

    private var title: String? = null
    private var year = 0
    private var month = 0
    private var day = 0

    /**
     * The maxYear argument is an offset added to the current year: with 0 the ceiling is today's
     * date, with 5 it is today's month and day five years on. Calendar.MONTH is 0-based, hence the
     * + 1.
     */
    fun build(maxYear: Int = 0) {
        val cal: Calendar = Calendar.getInstance()
        this.maxYear = cal.get(Calendar.YEAR) + maxYear
        maxMonth = cal.get(Calendar.MONTH) + 1
        maxDay = cal.get(Calendar.DATE)
        setContentView(com.base.app.core.R.layout.hs_dialog_bottom_date)
        show()
    }

    fun setTitle(titleStr: String?): BottomDateDialog {
        this.title = titleStr
        return this
    }

    /**
     * 设置时间
     */
    fun setYMD(initDataStr: String?, defautYear: Int): BottomDateDialog {
        val cal: Calendar = Calendar.getInstance()
        val isEmptyforYMD = HsUtil.isEmptyforYMD(initDataStr)
        if (!isEmptyforYMD) {
            cal.setTimeInMillis(DateTools.convertToMillis(initDataStr, TimeZone.getDefault()))
        }
        // The defautYear offset applies only when no date string is given. For example, an empty
        // string with -18 starts at the current year minus 18, with today's month and day.
        year = cal.get(Calendar.YEAR) + if (!isEmptyforYMD) 0 else defautYear
        month = cal.get(Calendar.MONTH) + 1
        day = cal.get(Calendar.DATE)
        return this
    }

    /**
     * 设置时间，月份从 1 开始
     */
    fun setYMD(year: Int, month: Int, day: Int): BottomDateDialog {
        this.year = year
        this.month = month
        this.day = day
        return this
    }

    override fun initView() {
        findViewById<View>(com.base.app.core.R.id.v_bg).setOnClickListener { v: View? -> dismiss() }
        setPickerDividerColor(npYear)
        setPickerDividerColor(npMonth)
        setPickerDividerColor(npDay)
    }

    override fun initEvent() {
        tvCancel.setOnClickListener(this)
        tvSure.setOnClickListener(this)
        npYear.setOnValueChangedListener(this)
        npMonth.setOnValueChangedListener(this)
        npDay.setOnValueChangedListener(this)
        npYear.setMinValue(1900)
        npYear.setMaxValue(maxYear)
        npMonth.setMinValue(1)
        npMonth.setMaxValue(12)
        npDay.setMinValue(1)
        // month - 1 turns the 1-based field into a 0-based month index. This first day range is
        // not capped by maxDay; that happens only after a wheel changes.
        npDay.setMaxValue(DateTools.getDaysInMonth(month - 1, year))
        npYear.setWrapSelectorWheel(false)
        npMonth.setWrapSelectorWheel(true)
        npDay.setWrapSelectorWheel(true)
    }

    override fun initData() {
        tvTitle.text = title
        npYear.setValue(year)
        npMonth.setValue(month)
        npDay.setValue(day)
    }

    override fun onClick(v: View) {
        when {
            v.id == com.base.app.core.R.id.tv_cancel -> dismiss()
            v.id == com.base.app.core.R.id.tv_sure -> {
                listener?.let {
                    val cal: Calendar = Calendar.getInstance()
                    // Calendar months are 0-based, so one is taken off the month field. The time
                    // of day keeps the current clock value.
                    cal.set(year, month - 1, day)
                    val value: String = DateTools.formatYMD(cal)
                    it.invoke(value)
                }
                dismiss()
            }
        }
    }

    /**
     * 设置分割线颜色
     * @param picker 设置颜色
     */
    private fun setPickerDividerColor(picker: NumberPicker) {
        //获取NumberPicker的所有属性字段，修改其值
        for (pf in NumberPicker::class.java.declaredFields) {
            // The divider drawable is a private field of the platform NumberPicker, reached by
            // reflection. If no field has this name nothing changes, and a failed assignment is
            // only logged.
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    // 设置分割线的颜色值
                    pf[picker] = ColorDrawable(getColor(com.custom.widget.R.color.gray_bg))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Wheels are told apart by view id, and every change re-runs the clamping for the new
        // combination.
        if (picker.id == com.base.app.core.R.id.np_year) {
            year = newVal
            setMonthAndDay()
        } else if (picker.id == com.base.app.core.R.id.np_month) {
            month = newVal
            setMonthAndDay()
        } else if (picker.id == com.base.app.core.R.id.np_day) {
            day = newVal
            setMonthAndDay()
        }
    }

    /**
     * 设置最大值
     */
    private fun setMaxValue() {
        // This local day is the length of the current month and shadows the day field. It is the
        // day bound for any month other than the ceiling month.
        val day: Int = DateTools.getDaysInMonth(month - 1, year)
        npMonth.setMaxValue(if (year == maxYear) maxMonth else 12)
        npDay.setMaxValue(if (year == maxYear && month == maxMonth) maxDay else day)
    }

    /**
     * 设置月份、天数
     */
    private fun setMonthAndDay() {
        setMaxValue()
        // Worked case: today is month 6 day 15 with offset 0, and the year moves to maxYear while
        // month is 9. The month wheel is capped at 6, but the field still says 9, so it is set to
        // 6, pushed to the wheel, and the day maximum becomes 15.
        if (year == maxYear && month > maxMonth) {
            month = maxMonth
            npMonth.setValue(month)
            setMaxValue()
        }
        // In that same case a day of 20 falls to 15.
        if (year == maxYear && month == maxMonth && day > maxDay) {
            day = maxDay
            npDay.setValue(day)
        }
        // the picker clamps its value when the maximum shrinks; keep the field in step
        day = npDay.value
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    interface ChooseDateListener {
        fun sure(yyyyMMdd: String)
    }
}
