/*
 * Request body for fetching one page of enquiry orders, copying filter values (status, travel
 * type, creation date range, serial number, passenger name, sort and the self-only flag) from an
 * order filter bean. The page index comes from the caller and the page size is fixed at 20 unless
 * setPageSize changes it. With a null bean only paging is set and all filters keep their defaults:
 * 0, null or false.
 */
package com.base.app.core.model.params.enquiry;

import com.base.app.core.model.entity.order.OrderFilterBean;

public class EnquiryOrderItemParams {
    private int Status;
    private int TravelType;
    private String CreateStartDate;
    private String CreateEndDate;
    private String SerialNo;
    private String PassengerName;
    private int Sort;
    private int PageIndex;
    private int PageSize;
    private boolean OnlySelf;

    /**
     * The parameter PageIndex shadows the field, hence the explicit this. on the first assignment.
     */
    public EnquiryOrderItemParams(int PageIndex, OrderFilterBean bean) {
        this.PageIndex = PageIndex;
        // Set before the null check, so paging works even without a filter bean.
        PageSize = 20;
        if (bean != null) {
            Status = bean.getStatusType();
            TravelType = bean.getTravelType();
            // Book start and end dates of the filter become the creation date range, copied as
            // strings.
            CreateStartDate = bean.getBookStartDate();
            CreateEndDate = bean.getBookEndDate();
            SerialNo = bean.getOrderNo();
            PassengerName = bean.getPsgName();
            Sort = bean.getSort();
            // The bean's isOnlyMel flag becomes OnlySelf.
            OnlySelf = bean.isOnlyMel();
        }
    }

    public String getCreateEndDate() {
        return CreateEndDate;
    }

    public String getCreateStartDate() {
        return CreateStartDate;
    }


    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public int getSort() {
        return Sort;
    }

    public int getStatus() {
        return Status;
    }

    public int getTravelType() {
        return TravelType;
    }

    public boolean isOnlySelf() {
        return OnlySelf;
    }

    public void setCreateEndDate(String createEndDate) {
        CreateEndDate = createEndDate;
    }

    public void setCreateStartDate(String createStartDate) {
        CreateStartDate = createStartDate;
    }


    public void setOnlySelf(boolean onlySelf) {
        OnlySelf = onlySelf;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
