package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 火车票待审批实体类
 */

public class VettingTrainBean implements Serializable {
    /**
     * 创建时间
     */
    public String CreateDate;

    /**
     * 节点状态
     */
    public int INodeProStatus;
    /**
     * 审批流实例ID
     */
    public String InstanceID;
    /**
     * 是否新消息
     */
    public boolean IsNew;
    /**
     * 审批流名称
     */
    public String Name;
    /**
     * 订单ID
     */
    public String OrderID;
    /**
     * 订单号
     */
    public String OrderNo;
    /**
     * 订单价格
     */
    public double Price;
    /**
     * 线路
     */
    public String Route;
    /**
     * 模板节点ID
     */
    public String TemplateNodeID;
    /**
     * 订单状态ID
     */
    public int StatusId;
    /**
     * 订单状态名称
     */
    public String StatusName;
    /**
     * 审批状态ID
     */
    public int VettingStatusId;
    /**
     * 审批状态名称
     */
    public String VettingStatusName;
    /**
     * 出发日期
     */
    public List<String> DepartureDates = new ArrayList<>();
}
