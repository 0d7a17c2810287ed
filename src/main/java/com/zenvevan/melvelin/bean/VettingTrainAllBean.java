package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 火车票待审批实体类
 */

public class VettingTrainAllBean implements Serializable {
    /**
     * 记录总数
     */
    public int TotalRecords;

    /**
     *待审批-火车票订单信息集合
     */
    public List<VettingTrainBean> vettingDtoList = new ArrayList<>();
}
