/*
 * Holds the detail of a train order: ids, online and approval status, purpose, price and service
 * charge, delivery data, the outbound and return route tickets, passengers, contacts and ticket
 * lists. The lists start empty. The route fields and approvalLevelDto start null until they are
 * filled.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderTrainDetailBean implements Serializable {

    public String OrderType;
    public long CreateDate;
    public String OrderNO;
    public String OrderID;
    public int OnlineStatus;
    public String OnlineStatusName;
    public String ZalraLioNo;
    public int VettingStatus;
    public String VettingStatusName;
    public String InstanceID;

    public String TemplateNodeID;
    /**
     * 预定人Id
     */
    public String ApplicantId;
    /**
     * 原订单号
     */
    public String OriginOrderId;

    public String Purpose;

    public double Price;

    public double ServiceCharge;

    public String DeliveryType;

    public String DeliveryTypeName;

    public String DeliveryAddr;

    public String CompanyID;


    /**
     * 自定义部分
     */
    public String CustomItem;

    /**
     * 审批信息
     */
    public ApprovalLevelBean approvalLevelDto;

    public OrderTrainDetailTicketBean OriginRoute;

    /**
     * 返程行程信息
     */
    public OrderTrainDetailTicketBean TrainRouteBack;
    /**
     * 乘车人
     */
    public List<OrderTrainPassengersBean> Passengers = new ArrayList<OrderTrainPassengersBean>();
    /**
     * 联系人
     */
    public List<ContactBean> ContactPerson = new ArrayList<ContactBean>();

    public List<OrderTrainPersonBean> TicketsList = new ArrayList<OrderTrainPersonBean>();

    public List<OrderTrainPersonBean> OriginTickets = new ArrayList<OrderTrainPersonBean>();

    /**
     * Same ticket type as OriginRoute and TrainRouteBack; it starts null like them.
     */
    public OrderTrainDetailTicketBean TrainRouteGo;

    /**
     * Starts false and changes only when it is assigned.
     */
    public boolean canVetting = false; // 是否可以提交审批


    /**
     * Returns 0 instead of failing when Passengers has been set to null; with two passengers it
     * returns 2.
     */
    public int getPassengersNum() {
        return Passengers == null ? 0 : Passengers.size();
    }
}
