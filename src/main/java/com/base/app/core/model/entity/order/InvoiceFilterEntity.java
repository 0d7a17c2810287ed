/*
 * Holds the invoice list filter: a booking date range kept as date text, an optional order number,
 * and an order type with its display label. Dates stay as text and are converted on demand, to
 * milliseconds for date pickers through getFilterDate or to a "yyyy/MM/dd - yyyy/MM/dd" label
 * through getDateRange. OrderType -1 marks that no type is chosen. isNotEmpty reports whether the
 * order number or the type narrows the list, and the date range is not part of that check.
 * refreshData and the copy constructor both copy all five fields.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;
import com.base.app.core.widget.calendar.model.CalendarEntity;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class InvoiceFilterEntity {
    private String BookStartDate, BookEndDate, OrderNo;
    /**
     * Display label for the chosen order type. It defaults to the localized All text and is set
     * separately from OrderType through setOrderValue.
     */
    private String OrderValue = ResourceHelper.getAppString(R.string.All);//订单类型的值
    private int OrderType;

    public InvoiceFilterEntity() {
        // The default range is the last 30 days ending today. The copy constructor repeats these
        // defaults for a null source, so change both places together.
        this.BookStartDate = DateHelper.daysFromNow(-30);
        this.BookEndDate = DateHelper.today();
        this.OrderType = -1;
    }

    /**
     * 获取日期对应的毫秒数
     *
     * @param dateTime 日期文本
     */
    private long getDate(String dateTime) {
        // Falls back to 0 when StringUtils.isNotEmpty rejects the text, instead of parsing it.
        long time = 0;
        if (StringUtils.isNotEmpty(dateTime)) {
            time = DateUtils.parseMillis(dateTime);
        }

        return time;
    }


    private String getYMDSlash(String text) {
        if (StringUtils.isNotEmpty(text)) {
            return DateHelper.formatDateString(text, "yyyy/MM/dd");
        }

        return "";
    }


    public String getBookEndDate() {
        return BookEndDate;
    }

    public String getBookStartDate() {
        return BookStartDate;
    }

    public String getDateRange() {
        String start = getYMDSlash(BookStartDate);
        String end = getYMDSlash(BookEndDate);
        // If either end is missing or formats to empty text, the result is empty, so no one-sided
        // range is ever shown.
        if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
            return "";
        }
        return start + " - " + end;
    }

    /**
     * 获取对应的日期
     *
     * @param isStart true 获取开始时间 false 获取结束时间
     */
    public long getFilterDate(boolean isStart) {
        String dateTime = isStart ? BookStartDate : BookEndDate;
        return getDate(dateTime);
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public int getOrderType() {
        return OrderType;
    }

    public String getOrderValue() {
        return OrderValue;
    }

    public boolean isNotEmpty() {
        // Dates are ignored here, so a filter that only has a changed date range still counts as
        // empty.
        return OrderType != -1 || StringUtils.isNotEmpty(OrderNo);
    }

    public void refreshData(InvoiceFilterEntity from) {
        // A null source leaves every field as it was rather than resetting it to the defaults.
        if (from != null) {
            this.BookStartDate = from.getBookStartDate();
            this.BookEndDate = from.getBookEndDate();
            this.OrderNo = from.getOrderNo();
            this.OrderValue = from.getOrderValue();
            this.OrderType = from.getOrderType();
        }
    }

    public void setBookEndDate(String bookEndDate) {
        BookEndDate = bookEndDate;
    }

    public void setBookStartDate(String bookStartDate) {
        BookStartDate = bookStartDate;
    }


    /**
     * 设置订单日期
     *
     * @param bookStartDate 开始时间
     * @param bookEndDate   结束时间
     */
    public void setDateRange(CalendarEntity bookStartDate, CalendarEntity bookEndDate) {
        // Both calendars must be non-null. Each calendar time is turned back into date text, so
        // getFilterDate later parses it the same way as the default dates.
        this.BookStartDate = DateHelper.formatMillis(bookStartDate.getTimeInMillis());
        this.BookEndDate = DateHelper.formatMillis(bookEndDate.getTimeInMillis());
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setOrderValue(String orderValue) {
        OrderValue = orderValue;
    }

    public InvoiceFilterEntity(InvoiceFilterEntity from) {
        // A null source gives the same state as the no-argument constructor. OrderValue keeps its
        // field-initializer value because initializers run before this body.
        if (from == null) {
            this.BookStartDate = DateHelper.daysFromNow(-30);
            this.BookEndDate = DateHelper.today();
            this.OrderType = -1;
        } else {
            this.BookStartDate = from.getBookStartDate();
            this.BookEndDate = from.getBookEndDate();
            this.OrderNo = from.getOrderNo();
            this.OrderValue = from.getOrderValue();
            this.OrderType = from.getOrderType();
        }
    }


}
