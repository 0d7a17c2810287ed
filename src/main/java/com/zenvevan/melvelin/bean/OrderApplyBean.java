/*
 * Represents one application in a list. It is either built empty or copied field by field from an
 * OrderApply record, in which case the companions list is rebuilt from the record's stored string
 * by StrUtil.splitString.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.db.dao.OrderApply;
import com.zenvevan.melvelin.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请单
 */
public class OrderApplyBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the class shape
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 申请id
     */
    public String ApplicationID;
    /**
     * 申请单号
     */
    public String ApplicationNO;
    /**
     * 申请人
     */
    public String Applicant;
    /**
     * 同行人
     */
    public List<String> PeopleCompany;
    /**
     * 差旅事由
     */
    public String TravelReason;
    /**
     * 当前状态
     */
    public int Status;
    /**
     * 当前状态中文名
     */
    public String StatusDisplayName;
    /**
     * 申请日期
     */
    public long ApplyDate;
    /**
     * 最后更新日期
     */
    public long LastUpdateDate;

    public boolean IsNew;


    /**
     * Only the companions list gets an object here; the strings stay null and the numbers stay 0.
     */
    public OrderApplyBean() {
        PeopleCompany = new ArrayList<>();
    }

    /**
     * PeopleCompany here is whatever StrUtil.splitString returns for the stored string, not the
     * empty list the no-arg constructor makes.
     */
    public OrderApplyBean(OrderApply orderApply) {
        ApplicationID = orderApply.getApplicationID();
        ApplicationNO = orderApply.getApplicationNO();
        Applicant = orderApply.getApplicant();
        PeopleCompany = StrUtil.splitString(orderApply.getPeopleCompany());
        TravelReason = orderApply.getTravelReason();
        Status = orderApply.getStatus();
        StatusDisplayName = orderApply.getStatusDisplayName();
        ApplyDate = orderApply.getApplyDate();
        LastUpdateDate = orderApply.getLastUpdateDate();
        IsNew = orderApply.getIsNew();
    }
}
