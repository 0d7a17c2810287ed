/*
 * Lets the user pick a year, month and day on three NumberPickers in a bottom sheet and returns
 * the confirmed date to dateListener as a formatted string. Callers set the title and starting
 * date with setTitleText and setDate, then call setYearRange, which fixes the upper bound and
 * shows the dialog. year, month and day mirror the wheels: each wheel change updates one of them,
 * and clampSelection then tightens the month and day limits so the choice cannot pass the bound.
 * month is held 1-based and shifted down only when passed to Calendar and daysInMonth.
 */
package com.base.app.core.widget.picker

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import app.checkin.DateUtils
import com.base.app.core.R
import com.base.app.core.util.TravelUtils
import com.custom.widget.R.color
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import java.util.Calendar
import java.util.TimeZone

class BottomDatePickerDialog
/**
 * @param dateListener yyyy-MM-dd
 */(
    activity: Activity, private val dateListener: ((String) -> Unit)?
) : BaseDialog(activity, style.DialogPicker), NumberPicker.OnValueChangeListener {
    private val cancelView: TextView by bindView(R.id.tv_cancel)
    private val sureView: TextView by bindView(R.id.tv_sure)
    private val titleView: TextView by bindView(R.id.tv_title)
    private val yearPicker: NumberPicker by bindView(R.id.np_year)
    private val monthPicker: NumberPicker by bindView(R.id.np_month)
    private val dayPicker: NumberPicker by bindView(R.id.np_day)
    private var title: String? = null
    // The current selection, with month in 1..12. setDate fills these before the dialog shows, and
    // onValueChange and clampSelection keep them in step with the wheels.
    private var year = 0
    private var month = 0
    private var day = 0
    // The upper bound: today's month and day, in the current year moved by the yearRange passed to
    // setYearRange.
    private var maxYear = 0
    private var maxMonth = 0
    private var maxDay = 0

    override fun initView() {
        findViewById<View?>(R.id.v_bg).setOnClickListener { view: View? ->
            dismiss()
        }
        tintDivider(yearPicker)
        tintDivider(monthPicker)
        tintDivider(dayPicker)
    }

    override fun initEvent() {
        cancelView.setOnClickListener(this)
        sureView.setOnClickListener(this)
        yearPicker.setOnValueChangedListener(this)
        monthPicker.setOnValueChangedListener(this)
        dayPicker.setOnValueChangedListener(this)

        yearPicker.setMinValue(1900)
        yearPicker.setMaxValue(maxYear)
        monthPicker.setMinValue(1)
        monthPicker.setMaxValue(12)
        dayPicker.setMinValue(1)
        // Months and days start at 1. The first day limit follows the month and year that setDate
        // stored.
        dayPicker.setMaxValue(DateUtils.daysInMonth(month - 1, year))

        // 禁用循环滚动 年
        yearPicker.setWrapSelectorWheel(false)
        // 启用循环滚动
        monthPicker.setWrapSelectorWheel(true)
        dayPicker.setWrapSelectorWheel(true)
    }

    override fun initData() {
        titleView.text = title
        yearPicker.value = year
        monthPicker.value = month
        dayPicker.value = day
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_cancel) {
            dismiss()
        } else if (v.id == R.id.tv_sure) {
            if (dateListener != null) {
                val calendar = Calendar.getInstance()
                // The time fields keep the current clock time, because set(year, month, day)
                // changes only the date fields.
                calendar.set(year, month - 1, day) // n.月是从0,开始的
                dateListener.invoke(DateUtils.formatDate(calendar))
            }
            dismiss()
        }
    }

    // Finds the wheel by its view id, stores the new value and re-applies the limits. All three
    // branches share the same clamping.
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        if (picker.id == R.id.np_year) {
            year = newVal
            clampSelection()
        } else if (picker.id == R.id.np_month) {
            month = newVal
            clampSelection()
        } else if (picker.id == R.id.np_day) {
            day = newVal
            clampSelection()
        }
    }

    fun setTitleText(title: String?) = apply {
        this.title = title
    }

    fun setDate(date: String?, yearRange: Int) = apply {
        val calendar = Calendar.getInstance()
        // With no usable date the calendar stays at now and the year is moved by yearRange. For
        // example, a range of -18 starts 18 years before the current year, on today's month and
        // day.
        val empty = TravelUtils.isEmptyOrDefaultDate(date)
        if (!empty) {
            calendar.setTimeInMillis(DateUtils.parseMillisInZone(date, TimeZone.getDefault()))
        }
        year = calendar.get(Calendar.YEAR) + if (empty) yearRange else 0
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
    }

    // Call this after the other setters: it fixes the bound from the current clock, then sets the
    // layout and shows the dialog.
    fun setYearRange(yearRange: Int) {
        val calendar = Calendar.getInstance()
        maxYear = calendar.get(Calendar.YEAR) + yearRange
        maxMonth = calendar.get(Calendar.MONTH) + 1
        maxDay = calendar.get(Calendar.DAY_OF_MONTH)

        setContentView(R.layout.hs_dialog_bottom_date)
        show()
    }

    override fun setAnimation(): Int {
        return style.animation_popup_bottom
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    // The month wheel ends at maxMonth only in maxYear. The day wheel ends at maxDay only in
    // maxYear and maxMonth, and otherwise at the length of the month.
    private fun updateMonthDayLimits() {
        val daysInMonth = DateUtils.daysInMonth(month - 1, year)
        monthPicker.setMaxValue(if ((year == maxYear)) maxMonth else 12)
        dayPicker.setMaxValue(if ((year == maxYear && month == maxMonth)) maxDay else daysInMonth)
    }

    // Lowering a wheel's maximum moves the value it shows, but not the field, so the field is
    // copied from the new limit. Example with maxMonth 6 and maxDay 15: moving to maxYear from
    // month 8, day 31 sets month to 6, refreshes the limits, and the day then drops to 15. A day
    // of 31 in a 30-day month becomes 30.
    private fun clampSelection() {
        updateMonthDayLimits()

        // 限制月不能超过最大
        if (year == maxYear && month > maxMonth) {
            month = maxMonth
            monthPicker.setValue(maxMonth)
            updateMonthDayLimits() // 重新刷新日
        }

        if (day > dayPicker.getMaxValue()) {
            day = dayPicker.getMaxValue()
            dayPicker.setValue(day)
        }

        // 限制日不能超过最大
        if (year == maxYear && month == maxMonth && day > maxDay) {
            day = maxDay
            dayPicker.setValue(maxDay)
        }
    }

    // Uses reflection to replace NumberPicker's private selection-divider drawable with a gray
    // colour. If no such field is found nothing changes, and a failed set is only printed.
    private fun tintDivider(picker: NumberPicker) {
        val pickerFields = NumberPicker::class.java.getDeclaredFields()
        for (pf in pickerFields) {
            if (pf.getName() == "mSelectionDivider") {
                pf.setAccessible(true)
                try {
                    pf.set(picker, ColorDrawable(getColor(color.gray_bg)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
