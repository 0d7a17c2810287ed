package com.zenvevan.melvelin.calendar.custom;

/**
 * Written from its caller (DatePickerController.onDateRangeSelected): the types of a day and of a
 * selected range of days. DayPickerView picks single days only, so no range is ever reported.
 */
public class SimpleMonthAdapter {

    public static class CalendarDay {
        public int year;
        public int month;
        public int day;
    }

    public static class SelectedDays<K> {
        public K first;
        public K last;
    }
}
