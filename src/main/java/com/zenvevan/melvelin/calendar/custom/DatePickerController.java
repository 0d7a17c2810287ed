/*
 * Callbacks through which a date picker reads its month count, selected day, start day and delay
 * day, and reports single-day or range selections.
 */
package com.zenvevan.melvelin.calendar.custom;

public interface DatePickerController {

    int getMaxMonth();

    long getCurSelectDay();

    long getStartDay();

    long getDelayDay();

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
