package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.db.dao.OrderTrain;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary row of a train order.
 */
public class OrderTrainBean {
    public String OrderID;
    /// <summary>
    /// 单号
    /// </summary>
    public String OrderNo;
    /// <summary>
    /// 下单日期
    /// </summary>
    public String CreateDate;
    /// <summary>
    /// 订单说明
    /// </summary>
    public String Name;
    /// <summary>
    /// 订单线路
    /// </summary>
    public String Route;
    /// <summary>
    /// 订单价格
    /// </summary>
    public double Price;
    /// <summary>
    /// 当前状态
    /// </summary>
    public int StatusId;
    /// <summary>
    /// 当前状态
    /// </summary>
    public String StatusName;
    /// <summary>
    /// 当前审核状态
    /// </summary>
    public int VettingStatusId;
    /// <summary>
    /// 当前审核状态
    /// </summary>
    public String VettingStatusName;
    /// <summary>
    /// 出发时间
    /// </summary>
    public List<String> DepartureDates;


    /// <summary>
    /// 是否在改签后的新订单号
    /// </summary>
    public boolean IsNew;
    /// <summary>
    /// 原订单号
    /// </summary>
    public String OriginOrderId;


    /**
     * Only this constructor creates an empty departure date list.
     */
    public OrderTrainBean() {
        super();
        DepartureDates = new ArrayList<String>();
    }

    /**
     * Name comes from od.toString(), not from a getter. IsNew and OriginOrderId are not copied and
     * keep false and null.
     */
    public OrderTrainBean(OrderTrain od) {
        super();
        this.OrderID = od.getOrderID();
        this.OrderNo = od.getOrderNo();
        this.CreateDate = od.getCreateDate();
        this.Name = od.toString();
        this.Route = od.getRoute();
        this.Price = od.getPrice();
        this.StatusId = od.getStatusId();
        this.StatusName = od.getStatusName();
        this.VettingStatusId = od.getVettingStatusId();
        this.VettingStatusName = od.getVettingStatusName();
        // Takes the list reference returned by the getter, so no new list is created here.
        this.DepartureDates = od.getDepartureDates();
    }

}
