package com.base.app.core.model.params.car;

import com.base.app.core.model.entity.order.OrderFilterBean;

/**
 * Paging and filter values for one page of car orders (OrderListPresenter), sent as JSON:
 * written from its caller, with the keys the car order list requests send.
 */
public class CarOrderItemParams {
    private String BookerName;
    private String DepartEndDate;
    private String DepartStartDate;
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

    public CarOrderItemParams(int pageNo, OrderFilterBean filterBean) {
        this.PageIndex = pageNo;
        this.PageSize = 20;
        if (filterBean != null) {
            this.Status = filterBean.getStatusType();
            this.TravelType = filterBean.getTravelType();
            this.StartDate = filterBean.getBookStartDate();
            this.EndDate = filterBean.getBookEndDate();
            this.OrderNo = filterBean.getOrderNo();
            this.DepartStartDate = filterBean.getOrderStartDate();
            this.DepartEndDate = filterBean.getOrderEndDate();
            this.BookerName = filterBean.getBookerName();
            this.Name = filterBean.getPsgName();
            this.Sort = filterBean.getSort();
            this.OnlySelf = filterBean.isOnlyMel();
        }
    }
}
