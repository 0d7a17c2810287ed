package com.zenvevan.melvelin.calendar.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Calendar;

/**
 * Written from its caller (CalendarPopupWindow, layout pop_enter_calendar): a month calendar on the
 * platform CalendarView, limited by its controller. Days before getStartDay() can't be picked, nor
 * days after getDelayDay() (or, when that is -1, after getMaxMonth() months); getCurSelectDay() is
 * shown selected. A tapped day goes to onDayOfMonthSelected with the month counted from 1.
 */
public class DayPickerView extends CalendarView {

    private DatePickerController controller;

    public DayPickerView(Context context) {
        super(context);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(DatePickerController controller) {
        this.controller = controller;
        long start = controller.getStartDay();
        long end = controller.getDelayDay();
        if (end == -1) {
            Calendar max = Calendar.getInstance();
            max.setTimeInMillis(start);
            max.add(Calendar.MONTH, controller.getMaxMonth());
            end = max.getTimeInMillis();
        }
        end = Math.max(start, end);
        setMinDate(start);
        setMaxDate(end);
        setDate(Math.min(Math.max(controller.getCurSelectDay(), start), end), false, true);
        setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                DayPickerView.this.controller.onDayOfMonthSelected(year, month + 1, dayOfMonth);
            }
        });
    }
}
