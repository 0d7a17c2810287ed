/*
 * Holds a paged order-list query built from a page number and an OrderFilterBean. The constructor
 * sets the page size to 20 and copies the filter's values into fields under new names. Booking
 * dates become StartDate and EndDate, and order dates become DepartStartDate and DepartEndDate.
 * The passenger name becomes Name, and isOnlyMel becomes OnlySelf. After construction every field,
 * PageSize included, can be replaced through its setter.
 */
package com.base.app.core.model.params.visa;

import com.base.app.core.model.entity.order.OrderFilterBean;

public class VisaOrderItemParams {
    private String BookerName;
    /**
     * DepartStartDate and DepartEndDate come from the filter's getOrderStartDate and
     * getOrderEndDate.
     */
    private String DepartEndDate;
    private String DepartStartDate;
    /**
     * StartDate and EndDate come from the filter's getBookStartDate and getBookEndDate.
     */
    private String EndDate;
    private String Name;
    private boolean OnlySelf;
    private String OrderNo;
    private int PageIndex;
    private int PageSize;
    private int Sort;
    private String StartDate;
    private int Status;
    private int TravelType;

    public VisaOrderItemParams(int pageNo, OrderFilterBean filterBean) {
        // The page number is stored with no check, so a zero or negative value goes through as
        // given.
        this.PageIndex = pageNo;
        // The 20 applies even when the filter is null.
        this.PageSize = 20;
        // If the filter is null, only PageIndex and PageSize are set. Strings stay null, the int
        // fields stay 0, and OnlySelf stays false.
        if (filterBean != null) {
            this.Status = filterBean.getStatusType();
            this.TravelType = filterBean.getTravelType();
            this.StartDate = filterBean.getBookStartDate();
            this.EndDate = filterBean.getBookEndDate();
            this.OrderNo = filterBean.getOrderNo();
            this.DepartStartDate = filterBean.getOrderStartDate();
            this.DepartEndDate = filterBean.getOrderEndDate();
            this.BookerName = filterBean.getBookerName();
            // Name takes the passenger name from getPsgName, kept apart from BookerName.
            this.Name = filterBean.getPsgName();
            this.Sort = filterBean.getSort();
            // OnlySelf takes the filter's isOnlyMel value.
            this.OnlySelf = filterBean.isOnlyMel();
        }
    }

    public String getBookerName() {
        return this.BookerName;
    }

    public String getDepartEndDate() {
        return this.DepartEndDate;
    }

    public String getDepartStartDate() {
        return this.DepartStartDate;
    }

    public String getEndDate() {
        return this.EndDate;
    }

    public String getName() {
        return this.Name;
    }

    public String getOrderNo() {
        return this.OrderNo;
    }

    public int getPageIndex() {
        return this.PageIndex;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public int getSort() {
        return this.Sort;
    }

    public String getStartDate() {
        return this.StartDate;
    }

    public int getStatus() {
        return this.Status;
    }

    public int getTravelType() {
        return this.TravelType;
    }

    public boolean isOnlySelf() {
        return this.OnlySelf;
    }

    public void setBookerName(String bookerName) {
        this.BookerName = bookerName;
    }

    public void setDepartEndDate(String departEndDate) {
        this.DepartEndDate = departEndDate;
    }

    public void setDepartStartDate(String departStartDate) {
        this.DepartStartDate = departStartDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setOnlySelf(boolean onlySelf) {
        this.OnlySelf = onlySelf;
    }

    public void setOrderNo(String orderNo) {
        this.OrderNo = orderNo;
    }

    /**
     * Lets the object be reused for a later page with the same filter values.
     */
    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    /**
     * Replaces the 20 set in the constructor.
     */
    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setTravelType(int travelType) {
        this.TravelType = travelType;
    }
}
