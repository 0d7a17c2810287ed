/*
 * Holds the order list filter for one business type. It covers sort and status choices, travel and
 * hotel pay types, text fields (passenger, booker, hotel name, order number, apply code), and two
 * date ranges kept as text, booking dates and order dates. The booking range starts at a default
 * window ending today. isNotDefaultBookDate compares against that window, rebuilt on each call,
 * and feeds selectCount, the two isNot checks and the no-more hint text. refreshData copies every
 * field; the constructor and buildReset build new beans from a source or from defaults.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;
import com.base.app.core.model.manage.PermissionsManage;
import com.base.app.core.widget.calendar.model.CalendarEntity;
import com.base.hs.configlayer.options.BusinessOptions;
import com.lib.app.core.tool.SettingsStore;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class OrderFilterBean {
    /**
     * Ints start at 0 and strings at null. A hotelPayType of 0 and unset order dates both count as
     * no filter.
     */
    private int businessType, sort, statusType, travelType, hotelPayType;
    private String psgName, bookerName, hotelName, orderNo, orderStartDate, orderEndDate, bookStartDate, bookEndDate, applyCode;
    private boolean isOnlyMel;

    /**
     * With a null source, only travelType and the booking dates get defaults; every other field
     * keeps its Java default.
     */
    public OrderFilterBean(int businessType, OrderFilterBean from) {
        this.businessType = businessType;
        if (from == null) {
            this.travelType = PermissionsManage.getInstance().getQueryOrderListTravelType();
            this.bookStartDate = buildDefaultStartDate();
            this.bookEndDate = DateHelper.today();
        } else {
            // refreshData also copies from.businessType, so here the businessType argument is
            // replaced by the source's value.
            refreshData(from);
        }
    }

    private String buildDefaultStartDate() {
        // The window length depends on SettingsStore.isLoginTypeOne(): -183 days when it is true,
        // -365 otherwise, counted back from today.
        int num = SettingsStore.isLoginTypeOne() ? -183 : -365;
        return DateHelper.daysFromNow(num);
    }


    private String buildYMDSlash(String text) {
        if (StringUtils.isNotEmpty(text)) {
            return DateHelper.formatDateString(text, "yyyy/MM/dd");
        }
        return "";
    }

    /**
     * 获取日期对应的毫秒数
     *
     * @param dateTime 日期文本
     */
    private long getDate(String dateTime) {
        long time = 0;
        if (StringUtils.isNotEmpty(dateTime)) {
            time = DateUtils.parseMillis(dateTime);
        }

        return time;
    }

    private boolean isNotDefaultBookDate() {
        // The range counts as default only when both the start and the end match the rebuilt
        // default days. Because the default is rebuilt on every call, a change in the login-type
        // setting also changes the result.
        return !(DateHelper.isSameDayText(bookStartDate, buildDefaultStartDate()) && DateHelper.isSameDayText(bookEndDate, DateHelper.today()));
    }

    /**
     * 构建对应的日期范围
     *
     * @param isBook 是否是预订时间  false表示订单时间
     */
    public String buildDateRange(boolean isBook) {
        // isBook picks the booking pair, otherwise the order pair. Order dates start null, so
        // buildDateRange(false) is empty by default; the checks below use that to detect an order
        // date filter.
        String start = buildYMDSlash(isBook ? bookStartDate : orderStartDate);
        String end = buildYMDSlash(isBook ? bookEndDate : orderEndDate);
        if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
            return "";
        }

        return start + " - " + end;
    }


    /**
     * 构建没有更多的提示
     *
     * @param isPerson 是否是个人
     */
    public String buildNoMoreStr(boolean isPerson) {
        // A custom booking range is echoed back in the hint. The default window gets fixed text
        // instead: the one-year string when isPerson is true, otherwise the resource filled with
        // 6. Applies and orders take the same shape and differ only in resource ids.
        if (businessType == BusinessOptions.Apply) {
            if (isNotDefaultBookDate()) {
                return ResourceHelper.formatResWithTwoStrings(R.string.NoMoreApply_x_x,
                        DateHelper.formatDateString(bookStartDate, "yyyy/MM/dd"),
                        DateHelper.formatDateString(bookEndDate, "yyyy/MM/dd"));
            } else {
                return isPerson ? ResourceHelper.getAppString(R.string.NearlyOneYearOrder) :
                        ResourceHelper.formatResWithString(R.string.NearlyMonthApply_x, String.valueOf(6));
            }
        } else {
            if (isNotDefaultBookDate()) {
                return ResourceHelper.formatResWithTwoStrings(R.string.NoMoreOrder_x_x,
                        DateHelper.formatDateString(bookStartDate, "yyyy/MM/dd"),
                        DateHelper.formatDateString(bookEndDate, "yyyy/MM/dd"));
            } else {
                return isPerson ? ResourceHelper.getAppString(R.string.NearlyOneYearOrder) :
                        ResourceHelper.formatResWithString(R.string.NearlyMonthOrder_x, String.valueOf(6));
            }
        }
    }

    /**
     * 构建查询日期范围的提示
     */
    public String buildOrderQueryDateRangeStr() {
        // Both branches format the same QueryDateRange_x_x text from the booking dates, so
        // businessType does not change the output.
        if (businessType == BusinessOptions.Apply) {
            return ResourceHelper.formatResWithTwoStrings(R.string.QueryDateRange_x_x,
                    DateHelper.formatDateString(bookStartDate, "yyyy/MM/dd"),
                    DateHelper.formatDateString(bookEndDate, "yyyy/MM/dd"));
        } else {
            return ResourceHelper.formatResWithTwoStrings(R.string.QueryDateRange_x_x,
                    DateHelper.formatDateString(bookStartDate, "yyyy/MM/dd"),
                    DateHelper.formatDateString(bookEndDate, "yyyy/MM/dd"));
        }
    }

    /**
     * Ignores this bean's own fields. It returns a fresh default bean for businessType and carries
     * over only statusType and isOnlyMel from the source, clearing every other criterion.
     */
    public OrderFilterBean buildReset(int businessType, OrderFilterBean from) {
        OrderFilterBean bean = new OrderFilterBean(businessType, null);
        if (from != null) {
            bean.setStatusType(from.getStatusType());
            bean.setOnlyMel(from.isOnlyMel());
        }
        return bean;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public String getBookEndDate() {
        return bookEndDate;
    }

    public String getBookStartDate() {
        return bookStartDate;
    }

    public String getBookerName() {
        return bookerName;
    }

    public int getBusinessType() {
        return businessType;
    }

    /**
     * 获取对应的日期
     *
     * @param isBook  true 预约时间 false 订单时间
     * @param isStart true 获取开始时间 false 获取结束时间
     */
    public long getFilterDate(boolean isBook, boolean isStart) {
        // Returns 0 for any of the four dates that is unset, through getDate.
        if (isBook) {
            if (isStart) {
                return getDate(bookStartDate);
            } else {
                return getDate(bookEndDate);
            }
        } else {
            if (isStart) {
                return getDate(orderStartDate);
            } else {
                return getDate(orderEndDate);
            }
        }
    }

    public String getHotelName() {
        return hotelName;
    }

    public int getHotelPayType() {
        return hotelPayType;
    }

    public String getOrderEndDate() {
        return orderEndDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStartDate() {
        return orderStartDate;
    }

    public String getPsgName() {
        return psgName;
    }

    public int getSort() {
        return sort;
    }

    public int getStatusType() {
        return statusType;
    }

    public int getTravelType() {
        return travelType;
    }

    /**
     * Uses the same criteria as isNotUniFtilter except travelType. Sort, statusType, isOnlyMel and
     * businessType never count.
     */
    public boolean isNotPersonFilter() {
        return StringUtils.isNotEmpty(psgName) || StringUtils.isNotEmpty(bookerName) || StringUtils.isNotEmpty(orderNo) ||
                StringUtils.isNotEmpty(hotelName) || StringUtils.isNotEmpty(applyCode) ||
                isNotDefaultBookDate() || StringUtils.isNotEmpty(buildDateRange(false)) || hotelPayType != 0;
    }

    /**
     * True exactly when selectCount() is above zero, since both test the same nine criteria.
     * travelType is compared with a fresh PermissionsManage value, not the value stored at
     * construction.
     */
    public boolean isNotUniFtilter() {
        return StringUtils.isNotEmpty(psgName) || StringUtils.isNotEmpty(bookerName) ||
                StringUtils.isNotEmpty(orderNo) || StringUtils.isNotEmpty(hotelName) ||
                StringUtils.isNotEmpty(applyCode) ||
                isNotDefaultBookDate() || StringUtils.isNotEmpty(buildDateRange(false)) ||
                travelType != PermissionsManage.getInstance().getQueryOrderListTravelType() ||
                hotelPayType != 0;
    }

    public boolean isOnlyMel() {
        return isOnlyMel;
    }

    /**
     * A null source is ignored; otherwise the bean becomes a full copy of it, businessType
     * included.
     */
    public void refreshData(OrderFilterBean from) {
        if (from != null) {
            this.businessType = from.getBusinessType();
            this.sort = from.getSort();
            this.statusType = from.getStatusType();
            this.travelType = from.getTravelType();

            this.psgName = from.getPsgName();
            this.bookerName = from.getBookerName();
            this.hotelName = from.getHotelName();
            this.hotelPayType = from.getHotelPayType();
            this.orderNo = from.getOrderNo();
            this.orderStartDate = from.getOrderStartDate();
            this.orderEndDate = from.getOrderEndDate();
            this.bookStartDate = from.getBookStartDate();
            this.bookEndDate = from.getBookEndDate();
            this.applyCode = from.getApplyCode();
            this.isOnlyMel = from.isOnlyMel();
        }
    }

    /**
     * Counts each active criterion once, up to nine: five text fields, a non-default booking
     * range, an order date range, a travelType that differs from the permission default, and a
     * non-zero hotelPayType. For example, a passenger name plus a custom order range gives 2.
     */
    public int selectCount() {
        int count = 0;
        if (StringUtils.isNotEmpty(psgName)) {
            ++count;
        }
        if (StringUtils.isNotEmpty(bookerName)) {
            ++count;
        }
        if (StringUtils.isNotEmpty(orderNo)) {
            ++count;
        }
        if (StringUtils.isNotEmpty(hotelName)) {
            ++count;
        }
        if (StringUtils.isNotEmpty(applyCode)) {
            ++count;
        }
        if (isNotDefaultBookDate()) {
            ++count;
        }
        if (StringUtils.isNotEmpty(buildDateRange(false))) {
            ++count;
        }
        if (travelType != PermissionsManage.getInstance().getQueryOrderListTravelType()) {
            ++count;
        }
        if (hotelPayType != 0) {
            ++count;
        }

        return count;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public void setBookEndDate(String bookEndDate) {
        this.bookEndDate = bookEndDate;
    }

    public void setBookStartDate(String bookStartDate) {
        this.bookStartDate = bookStartDate;
    }

    public void setBookerName(String bookerName) {
        this.bookerName = bookerName;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * 设置日期范围
     *
     * @param booked         true 预约时间 false 订单时间
     * @param checkStartDate 开始日期
     * @param checkEndDate   结束日期
     */
    public void setDateRange(boolean booked, CalendarEntity checkStartDate, CalendarEntity checkEndDate) {
        // Only the chosen pair is written; the other range keeps its value. Both calendars must be
        // non-null.
        if (booked) {
            this.bookStartDate = DateHelper.formatMillis(checkStartDate.getTimeInMillis());
            this.bookEndDate = DateHelper.formatMillis(checkEndDate.getTimeInMillis());
        } else {
            this.orderStartDate = DateHelper.formatMillis(checkStartDate.getTimeInMillis());
            this.orderEndDate = DateHelper.formatMillis(checkEndDate.getTimeInMillis());
        }
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelPayType(int hotelPayType) {
        this.hotelPayType = hotelPayType;
    }

    public void setOnlyMel(boolean onlyMel) {
        isOnlyMel = onlyMel;
    }

    public void setOrderEndDate(String orderEndDate) {
        this.orderEndDate = orderEndDate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStartDate(String orderStartDate) {
        this.orderStartDate = orderStartDate;
    }

    public void setPsgName(String psgName) {
        this.psgName = psgName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }
}
