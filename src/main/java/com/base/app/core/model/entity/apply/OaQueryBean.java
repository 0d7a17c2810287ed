/*
 * Carries the parameters of an OA query: business type, authorization code, application form type
 * and booking type.
 */
package com.base.app.core.model.entity.apply;

/**
 * OA查询参数
 */

public class OaQueryBean {

    private int businessType;// 业务类型
    private String oaAuthCode; //授权码
    private int applicationFormType;// 差旅申请单类型
    /**
     * Set to -1 by the constructor, whereas applicationFormType gets no default and starts at 0.
     */
    private int bookType;// 预订类型，默认-1

    public OaQueryBean(int businessType, String oaAuthCode) {
        this.businessType = businessType;
        this.oaAuthCode = oaAuthCode;
        this.bookType = -1;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getOaAuthCode() {
        return oaAuthCode;
    }

    public void setOaAuthCode(String oaAuthCode) {
        this.oaAuthCode = oaAuthCode;
    }

    public int getApplicationFormType() {
        return applicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        this.applicationFormType = applicationFormType;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }
}
