/*
 * Result of saving an international flight order: a display status, an application form type and
 * one SaveOrderEntity per created order. The helper methods read the order list to give the first
 * order's ID, all order numbers, all order IDs, and whether any order still needs payment. Each
 * helper treats a null or empty list as no orders.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.order.SaveOrderEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class IntlFlightSaveResult implements Serializable {
    private String DisplayStatusName;

    private int ApplicationFormType;

    public List<SaveOrderEntity> getOrderResults() {
        return OrderResults;
    }

    public void setOrderResults(List<SaveOrderEntity> orderResults) {
        OrderResults = orderResults;
    }

    private List<SaveOrderEntity> OrderResults;

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }
    /**
     * Returns only the first order's ID, or an empty string when there are no orders. Any further
     * orders are ignored; getOrderIdList returns all of them.
     */
    public String getOrderID(){
        String orderID = "";
        if (OrderResults!=null&&OrderResults.size()>0){
            orderID = OrderResults.get(0).getOrderID();
        }
        return orderID;
    }
    /**
     * Adds only orders whose number passes StringUtils.isNotEmpty, so the result can be shorter
     * than OrderResults.
     */
    public List<String> getOrderNoList() {
        List<String> list = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity item : OrderResults) {
                if (StringUtils.isNotEmpty(item.getOrderNo())) {
                    list.add(item.getOrderNo());
                }
            }
        }
        return list;
    }

    /**
     * Returns true at the first order that needs payment, and false when no order needs it or
     * there are none.
     */
    public boolean isNeedPay() {
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity item : OrderResults) {
                if (item.isNeedPay()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike getOrderNoList, adds every ID without filtering, so the list has exactly one entry
     * per order, empty or null IDs included.
     */
    public ArrayList<String> getOrderIdList(){
        ArrayList<String> list = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity item : OrderResults) {
                list.add(item.getOrderID());
            }
        }
        return list;
    }
}
