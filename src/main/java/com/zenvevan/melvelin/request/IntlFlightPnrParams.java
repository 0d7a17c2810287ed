/*
 * Plain holder for order IDs, an int payment type and the approval start list, each with a getter
 * and a setter. Nothing is set by default, so the lists stay null and PayType stays 0 until set.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.VettingStartInfoBean;

import java.util.List;

public class IntlFlightPnrParams {
    public List<String> OrderIds;
    public int PayType;

    public List<VettingStartInfoBean> VettingStartInfoList; //审批流程

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public List<String> getOrderIds() {
        return OrderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        OrderIds = orderIds;
    }

    public List<VettingStartInfoBean> getVettingStartInfoList() {
        return VettingStartInfoList;
    }

    public void setVettingStartInfoList(List<VettingStartInfoBean> vettingStartInfoList) {
        VettingStartInfoList = vettingStartInfoList;
    }
}
