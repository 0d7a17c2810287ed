/*
 * Holds order-list filter state: a booking date range, an order number, and a query type and an
 * order type, each paired with display text. A new filter starts with both texts set to the
 * localized All string and a range from DateHelper.daysFromNow(-30) to DateHelper.today(), unless
 * an existing filter is passed to copy. Dates are kept as strings and converted on read, into
 * yyyy/MM/dd text for display or into epoch milliseconds.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;
import com.base.app.core.widget.calendar.model.CalendarEntity;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class HsFilterEntity {
    private String BookStartDate;//起始时间
    private String BookEndDate;//结束时间
    private String OrderNo;//订单号
    private String QueryValue;//订单类型提示文字
    private int QueryType;//订单类型
    private String OrderValue;//订单状态提示文字
    private int OrderType;//订单状态

    /**
     * With a null filter this behaves like HsFilterEntity(int). Otherwise every field, including
     * the All texts just set, is overwritten from the given filter, and type is ignored.
     */
    public HsFilterEntity(int type, HsFilterEntity filter) {
        OrderValue = ResourceHelper.getAppString(R.string.All);
        QueryValue = ResourceHelper.getAppString(R.string.All);
        if (filter == null) {
            BookStartDate = DateHelper.daysFromNow(-30);
            BookEndDate = DateHelper.today();
            // Type -15 starts OrderType at -1; every other type leaves it at 0.
            if (type == -15) {
                OrderType = -1;
            }
        } else {
            BookStartDate = filter.getBookStartDate();
            BookEndDate = filter.getBookEndDate();
            OrderNo = filter.getOrderNo();
            QueryValue = filter.getQueryValue();
            QueryType = filter.getQueryType();
            OrderValue = filter.getOrderValue();
            OrderType = filter.getOrderType();
        }
    }

    /**
     * Builds the default filter with no copy source, using the same -15 rule as the two-argument
     * constructor.
     */
    public HsFilterEntity(int type) {
        OrderValue = ResourceHelper.getAppString(R.string.All);
        QueryValue = ResourceHelper.getAppString(R.string.All);
        BookStartDate = DateHelper.daysFromNow(-30);
        BookEndDate = DateHelper.today();
        if (type == -15) {
            OrderType = -1;
        }
    }

    /**
     * Empty or null dates give 0 without a parse attempt.
     */
    private long getDate(String date) {
        if (StringUtils.isNotEmpty(date)) {
            return DateUtils.parseMillis(date);
        }
        return 0L;
    }

    private String getYMDSlash(String date) {
        if (StringUtils.isNotEmpty(date)) {
            return DateHelper.formatDateString(date, "yyyy/MM/dd");
        }
        return "";
    }

    public String getBookEndDate() {
        return BookEndDate;
    }

    public String getBookStartDate() {
        return BookStartDate;
    }

    /**
     * Needs both ends. If either date is empty the result is "", otherwise both dates are
     * formatted as yyyy/MM/dd and joined by " - ".
     */
    public String getDateRange() {
        String start = getYMDSlash(getBookStartDate());
        String end = getYMDSlash(getBookEndDate());
        if (!StringUtils.isEmpty(start) && !StringUtils.isEmpty(end)) {
            return start + " - " + end;
        }
        return "";
    }

    /**
     * Returns the start date in milliseconds when isStart is true and the end date otherwise, each
     * 0 when unset.
     */
    public long getFilterDate(boolean isBook, boolean isStart) {
        if (isStart) {
            return getDate(getBookStartDate());
        } else {
            return getDate(getBookEndDate());
        }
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

    public int getQueryType() {
        return QueryType;
    }

    public String getQueryValue() {
        return QueryValue;
    }

    /**
     * For type -14 the filter counts as set when OrderType or QueryType is nonzero. For every
     * other type only a non-empty OrderNo counts, so the types alone do not make it set.
     */
    public boolean isNotEmpty(int type) {
        if (type == -14) {
            return OrderType != 0 || QueryType != 0;
        }
        return StringUtils.isNotEmpty(OrderNo);
    }

    /**
     * Copies all seven fields from filter; a null filter leaves this one unchanged.
     */
    public void refreshData(HsFilterEntity filter) {
        if (filter != null) {
            BookStartDate = filter.getBookStartDate();
            BookEndDate = filter.getBookEndDate();
            OrderNo = filter.getOrderNo();
            QueryValue = filter.getQueryValue();
            QueryType = filter.getQueryType();
            OrderValue = filter.getOrderValue();
            OrderType = filter.getOrderType();
        }
    }

    public void setBookEndDate(String bookEndDate) {
        BookEndDate = bookEndDate;
    }

    public void setBookStartDate(String bookStartDate) {
        BookStartDate = bookStartDate;
    }

    /**
     * Only updates when isBook is true; both calendar entries are formatted from their millisecond
     * values.
     */
    public void setDateRange(boolean isBook, CalendarEntity start, CalendarEntity end) {
        if (isBook) {
            setBookStartDate(DateHelper.formatMillis(start.getTimeInMillis()));
            setBookEndDate(DateHelper.formatMillis(end.getTimeInMillis()));
        }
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

    public void setQueryType(int queryType) {
        QueryType = queryType;
    }

    public void setQueryValue(String queryValue) {
        QueryValue = queryValue;
    }
}
