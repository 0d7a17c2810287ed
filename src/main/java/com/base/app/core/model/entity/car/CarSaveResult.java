/*
 * Carries the result of saving a car order: a jump type code, the application form type, the order
 * number and an H5 URL. These are plain fields with getters and setters and no logic.
 */
package com.base.app.core.model.entity.car;

public class CarSaveResult {

    private int OrderJumpType;

    private int ApplicationFormType; //申请单类型
    private String OrderNo;
    private String H5Url;

    public int getOrderJumpType() {
        return OrderJumpType;
    }

    public void setOrderJumpType(int orderJumpType) {
        OrderJumpType = orderJumpType;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }


    public String getH5Url() {
        return H5Url;
    }

    public void setH5Url(String h5Url) {
        H5Url = h5Url;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }
}
