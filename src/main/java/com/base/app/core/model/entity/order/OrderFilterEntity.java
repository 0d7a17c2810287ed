/*
 * Holds the criteria chosen on an order list's filter screen: booking and departure date ranges
 * kept as strings, passenger, booker, hotel and order-number text, travel type, hotel pay type,
 * and order and query types with their display titles. A new object starts with a booking range
 * from DateTools.getYMDAddDay(-30) to curTimeYMD and the travel type from PermissionsManage. The
 * copy constructor and refreshData carry every criterion across, so a screen can edit a copy and
 * write it back. isNotEmpty tells whether anything beyond the defaults is set, and the date
 * helpers turn the stored strings into slash-formatted ranges or milliseconds.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;
import com.base.app.core.model.manage.PermissionsManage;
import com.base.app.core.widget.calendar.model.CalendarEntity;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

/**
 * 订单列表筛选实体
 */
public class OrderFilterEntity {

    private String BookStartDate;
    private String BookEndDate;

    private String PsgName;
    private String OrderNo;
    /**
     * Starts as the permission-based travel type. For product types other than -3 and -15,
     * isNotEmpty counts any other value as an active filter.
     */
    private int TravelType;

    private String BookerName;
    private String HotelName;
    /**
     * 0 means no hotel pay-type filter, and isNotEmpty treats any non-zero value as set for the
     * general product case.
     */
    private int HotelPayType;
    private String DepartStartDate;
    private String DepartEndDate;
    private String Code;
    private int OrderType;
    /**
     * Display title for the chosen order type. It starts as the localized "All" string, and both
     * constructors keep that default unless a source object is copied.
     */
    private String OrderValue = ResUtils.getStr(R.string.All);
    /** The query type the -14 order list's filter picks, with its title for the cell. */
    private int QueryType;
    private String QueryValue;

    /*
     * 第一次进入订单列表,订单筛选都是默认值
     * */
    public OrderFilterEntity(int type) {
        // Departure dates and text fields stay null. OrderType becomes -1 for type -15, which is
        // the value isNotEmpty treats as no order-type filter for that type; other types keep 0.
        BookStartDate = DateTools.getYMDAddDay(-30);
        BookEndDate = DateTools.curTimeYMD();
        TravelType = PermissionsManage.getInstance().getQueryOrderListTravelType();
        if (type == -15) {
            OrderType = -1;
        }
    }

    /*
     * 赋值
     * */
    public OrderFilterEntity(int type, OrderFilterEntity orderFilterEntity) {
        // A null source falls back to the same defaults as the one-argument constructor. Otherwise
        // every criterion is copied, and the copied OrderValue replaces the "All" default.
        if (orderFilterEntity == null) {
            BookStartDate = DateTools.getYMDAddDay(-30);
            BookEndDate = DateTools.curTimeYMD();
            TravelType = PermissionsManage.getInstance().getQueryOrderListTravelType();
            if (type == -15) {
                OrderType = -1;
            }
        } else {
            BookStartDate = orderFilterEntity.getBookStartDate();
            BookEndDate = orderFilterEntity.getBookEndDate();
            DepartStartDate = orderFilterEntity.getDepartStartDate();
            DepartEndDate = orderFilterEntity.getDepartEndDate();
            PsgName = orderFilterEntity.getPsgName();
            BookerName = orderFilterEntity.getBookerName();
            HotelName = orderFilterEntity.getHotelName();
            HotelPayType = orderFilterEntity.getHotelPayType();
            OrderNo = orderFilterEntity.getOrderNo();
            Code = orderFilterEntity.getCode();
            TravelType = orderFilterEntity.getTravelType();
            OrderValue = orderFilterEntity.getOrderValue();
            OrderType = orderFilterEntity.getOrderType();
            QueryType = orderFilterEntity.getQueryType();
            QueryValue = orderFilterEntity.getQueryValue();
        }
    }
    /**
     * Overwrites this object's criteria field by field, the same set the copy constructor copies.
     * A null entity leaves everything unchanged.
     */
    public void refreshData(OrderFilterEntity entity){
        if (entity != null) {
            BookStartDate = entity.getBookStartDate();
            BookEndDate = entity.getBookEndDate();
            DepartStartDate = entity.getDepartStartDate();
            DepartEndDate = entity.getDepartEndDate();
            PsgName = entity.getPsgName();
            BookerName = entity.getBookerName();
            OrderNo = entity.getOrderNo();
            HotelName = entity.getHotelName();
            Code = entity.getCode();
            TravelType = entity.getTravelType();
            OrderValue = entity.getOrderValue();
            OrderType = entity.getOrderType();
            HotelPayType = entity.getHotelPayType();
            QueryType = entity.getQueryType();
            QueryValue = entity.getQueryValue();
        }
    }
    /**
     * @功能描述: 筛选页面是否有条件进行了赋值
     */
    public boolean isNotEmpty(int productType) {
        boolean isEmpty;
        // Each product type checks only its own fields. -3 looks at passenger name and code, and
        // -15 at order type against -1 and at order number. All other types check the text fields,
        // the departure range, travel type against the permission default, and hotel pay type.
        // Booking dates and query type are never checked, so the default booking range alone gives
        // false. For example, product type 1 with only HotelPayType 2 set gives true.
        if(productType == -3){
            isEmpty = StrUtil.isNotEmpty(PsgName) || StrUtil.isNotEmpty(Code) ;
        } else if (productType == -15) {
            isEmpty = OrderType != -1 || StrUtil.isNotEmpty(OrderNo);
        }else {
            // getDateRange(false) is non-empty only when both departure dates are set, so one
            // departure end on its own does not count as a filter.
            isEmpty = StrUtil.isNotEmpty(PsgName) || StrUtil.isNotEmpty(BookerName)|| StrUtil.isNotEmpty(HotelName)
                    || StrUtil.isNotEmpty(OrderNo)|| StrUtil.isNotEmpty(getDateRange(false))
                    || TravelType != PermissionsManage.getInstance().getQueryOrderListTravelType() || HotelPayType != 0 ;
        }
        return isEmpty;
    }

    /**
     * 设置日期范围
     *
     * @param isBookStartDate
     */
    public void setDateRange(boolean isBookStartDate, CalendarEntity startDate, CalendarEntity endDate) {
        // Writes the booking pair when isBookStartDate is true, else the departure pair. Both
        // calendars must be non-null because their millis are read directly.
        if (isBookStartDate) {
            BookStartDate = DateTools.forYMD(startDate.getTimeInMillis());
            BookEndDate = DateTools.forYMD(endDate.getTimeInMillis());
        } else {
            DepartStartDate = DateTools.forYMD(startDate.getTimeInMillis());
            DepartEndDate = DateTools.forYMD(endDate.getTimeInMillis());
        }
    }

    /**
     * @功能描述: 获取日期范围
     */
    public String getDateRange(boolean isBookStartDate) {
        // Returns "start - end" in yyyy/MM/dd for the chosen pair. It returns an empty string
        // unless both ends are set, so a half-filled range counts as no range.
        String startDate = getYMDSlash(isBookStartDate ? BookStartDate : DepartStartDate);
        String endDate = getYMDSlash(isBookStartDate ? BookEndDate : DepartEndDate);
        if (StrUtil.isEmpty(startDate) || StrUtil.isEmpty(endDate)) return "";
        StringBuilder range = new StringBuilder();
        range.append(startDate).append(" - ").append(endDate);
        return range.toString();
    }

    private String getYMDSlash(String date) {
        return StrUtil.isNotEmpty(date) ? DateTools.convertForStr(date, "yyyy/MM/dd") : "";
    }

    /**
     * @功能描述: 获取日期返回毫秒数
     */
    public long getFilterDate(boolean isBookStartDate, boolean isStartDate) {
        // Picks one of the four stored dates by the two flags and returns it in milliseconds. An
        // empty date gives 0, so callers must read 0 as unset.
        if (isBookStartDate) return getDate(isStartDate ? BookStartDate : BookEndDate);
        return getDate(isStartDate ? DepartStartDate : DepartEndDate);
    }

    private long getDate(String date) {
        return StrUtil.isNotEmpty(date) ? DateTools.convertToMillis(date) : 0L;
    }

    public String getBookStartDate() {
        return BookStartDate;
    }

    public void setBookStartDate(String bookStartDate) {
        BookStartDate = bookStartDate;
    }

    public String getBookEndDate() {
        return BookEndDate;
    }

    public void setBookEndDate(String bookEndDate) {
        BookEndDate = bookEndDate;
    }

    public String getPsgName() {
        return PsgName;
    }

    public void setPsgName(String psgName) {
        PsgName = psgName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getTravelType() {
        return TravelType;
    }
    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getDepartStartDate() {
        return DepartStartDate;
    }

    public void setDepartStartDate(String departStartDate) {
        DepartStartDate = departStartDate;
    }

    public String getDepartEndDate() {
        return DepartEndDate;
    }

    public void setDepartEndDate(String departEndDate) {
        DepartEndDate = departEndDate;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getOrderValue() {
        return OrderValue;
    }

    public void setOrderValue(String orderValue) {
        OrderValue = orderValue;
    }

    public int getQueryType() {
        return QueryType;
    }

    public void setQueryType(int queryType) {
        QueryType = queryType;
    }

    public String getQueryValue() {
        return QueryValue;
    }

    public void setQueryValue(String queryValue) {
        QueryValue = queryValue;
    }

    public int getHotelPayType() {
        return HotelPayType;
    }

    public void setHotelPayType(int hotelPayType) {
        HotelPayType = hotelPayType;
    }
}
