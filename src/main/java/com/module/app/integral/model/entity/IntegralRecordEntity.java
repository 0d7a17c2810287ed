/*
 * Combines one header and one entry from IntegralRecordResult into a single row object. The
 * constructor copies the date and in and out sums from the header, and the amount, type, type
 * label and timestamp from the entry. Either source may be null, which leaves its fields at their
 * defaults, so one object can hold a header-only row or an entry-only row.
 */
package com.module.app.integral.model.entity;

public class IntegralRecordEntity {
    /**
     * These three header fields stay null when the constructor receives no header.
     */
    private String RecordDate;

    private String InIntegral;
    private String OutIntegral;

    /**
     * These entry fields stay at 0 or null when the constructor receives no entry.
     */
    private int Intergral;
    private String IntergralTypeShow;
    private int IntergralType;
    private String IntergralDateTime;

    /**
     * Each source is null-checked on its own. Passing both fills every field, and passing both as
     * null gives an object where every field holds its default.
     */
    public IntegralRecordEntity(IntegralRecordResult.PageDateBean.HeaderDtoBean headerDtoBean, IntegralRecordResult.PageDateBean.DataBean dataBean) {
        if (headerDtoBean != null) {
            RecordDate = headerDtoBean.getIntegralDate();
            InIntegral = headerDtoBean.getInIntegral();
            OutIntegral = headerDtoBean.getOutIntegral();
        }

        if (dataBean != null) {
            Intergral = dataBean.getIntergral();
            IntergralTypeShow = dataBean.getIntergralTypeShow();
            IntergralType = dataBean.getIntergralType();
            IntergralDateTime = dataBean.getIntergralDateTime();
        }
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public String getInIntegral() {
        return InIntegral;
    }

    public void setInIntegral(String inIntegral) {
        InIntegral = inIntegral;
    }

    public String getOutIntegral() {
        return OutIntegral;
    }

    public void setOutIntegral(String outIntegral) {
        OutIntegral = outIntegral;
    }

    public int getIntergral() {
        return Intergral;
    }

    public void setIntergral(int intergral) {
        Intergral = intergral;
    }

    public String getIntergralTypeShow() {
        return IntergralTypeShow;
    }

    public void setIntergralTypeShow(String intergralTypeShow) {
        IntergralTypeShow = intergralTypeShow;
    }

    public int getIntergralType() {
        return IntergralType;
    }

    public void setIntergralType(int intergralType) {
        IntergralType = intergralType;
    }

    public String getIntergralDateTime() {
        return IntergralDateTime;
    }

    public void setIntergralDateTime(String intergralDateTime) {
        IntergralDateTime = intergralDateTime;
    }
}
