/*
 * Holds the outcome of saving a train order: a success flag, a message, a display status name, an
 * application form type and the list of per-order SaveOrderResult entries. The two helper getters
 * walk that list to pull out order IDs or order numbers, each into a new list.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.order.SaveOrderResult;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainSaveResult {
    private String DisplayStatusName;
    private boolean IsSuccess;
    private int ApplicationFormType;
    private String Message;
    private List<SaveOrderResult> OrderResults;

    /*获取OrderID集合*/
    public ArrayList<String> getOrderIdList() {
        ArrayList<String> orderIDS = new ArrayList<>();
        // A null or empty result list gives an empty list, never null. Otherwise each entry adds
        // its OrderID as is, so the size equals the number of results.
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderResult result : OrderResults) {
                orderIDS.add(result.getOrderID());
            }
        }
        return orderIDS;
    }

    /*获取OrderNo集合*/
    public List<String> getOrderNoList() {
        List<String> orderNos = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderResult result : OrderResults) {
                // Unlike getOrderIdList, entries with an empty order number are skipped, so this
                // list can be shorter. For example, three results with one blank number give two
                // entries.
                if (StrUtil.isNotEmpty(result.getOrderNo())) {
                    orderNos.add(result.getOrderNo());
                }
            }
        }
        return orderNos;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public List<SaveOrderResult> getOrderResults() {
        // Returns the stored list, which may be null, unlike the two helpers above.
        return OrderResults;
    }

    public void setOrderResults(List<SaveOrderResult> orderResults) {
        OrderResults = orderResults;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
