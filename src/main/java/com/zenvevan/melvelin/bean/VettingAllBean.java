package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待审批实体类
 */

public class VettingAllBean implements Serializable{

    /**
     * 审批列表
     */
    public List<VettingBean> vettingDtoList = new ArrayList<>();

    /**
     * 记录总数
     */
    public int TotalRecords;
}
