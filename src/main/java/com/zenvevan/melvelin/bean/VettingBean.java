/*
 * Flat record of one pending approval item; most values, including Price and the dates, are kept
 * as strings rather than parsed types.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 待审批实体类
 */


public class VettingBean implements Serializable{
    public String ApprovalStatus, InstanceID,ApprovalType, Createdate,DatetimeBegin, DatetimeEnd, HotelType, Name, OrderID, OrderNo, OrderStatus, OrderType, Price, Route, TemplateNodeID,Title,TravelDescription;
    public boolean IsDomestic, IsNew;
    public int INodeProStatus, NightAmount, PayStatus, PayType, RoomAmount, TicketSourceType;
}
