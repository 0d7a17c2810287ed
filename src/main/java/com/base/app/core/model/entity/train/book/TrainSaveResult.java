/*
 * Wraps the outcome of saving a train booking: a success flag, message, display status,
 * application form type and one result per created order. The helpers read OrderResults, treating
 * a null or empty list as no orders. They pull out order IDs, order numbers or the need-to-pay
 * state.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.model.entity.order.SaveOrderEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class TrainSaveResult {
    private String DisplayStatusName;
    private String Message;
    private boolean IsSuccess;
    private int ApplicationFormType;
    private List<SaveOrderEntity> OrderResults;

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public List<SaveOrderEntity> getOrderResults() {
        return OrderResults;
    }

    public void setOrderResults(List<SaveOrderEntity> orderResults) {
        OrderResults = orderResults;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int inApplicationFormType) {
        ApplicationFormType = inApplicationFormType;
    }

    /**
     * Gives the first order's ID, or an empty string when there are no orders.
     */
    public String getOrderID() {
        if (OrderResults != null && OrderResults.size() > 0) {
            return OrderResults.get(0).getOrderID();
        }
        return "";
    }

    /**
     * Adds every order's ID as it stands, including empty ones, unlike getOrderNoList, which skips
     * empty order numbers.
     */
    public ArrayList<String> getOrderIdList() {
        ArrayList<String> orderIds = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity orderResult : OrderResults) {
                orderIds.add(orderResult.getOrderID());
            }
        }
        return orderIds;
    }

    public List<String> getOrderNoList() {
        List<String> orderNos = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity orderResult : OrderResults) {
                if (StringUtils.isNotEmpty(orderResult.getOrderNo())) {
                    orderNos.add(orderResult.getOrderNo());
                }
            }
        }
        return orderNos;
    }

    /**
     * Keeps only orders whose need-to-pay flag equals the argument. For example, order A needing
     * payment and order B not needing it give [A] for true and [B] for false.
     */
    public ArrayList<String> getOrderIdList(boolean isNeedPay) {
        ArrayList<String> orderIds = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity orderResult : OrderResults) {
                if (orderResult.isNeedPay() == isNeedPay) {
                    orderIds.add(orderResult.getOrderID());
                }
            }
        }
        return orderIds;
    }

    /**
     * Returns true as soon as one order needs payment, so a single payable order in a mixed save
     * makes the whole result payable.
     */
    public boolean isNeedPay() {
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity orderResult : OrderResults) {
                if (orderResult.isNeedPay()) {
                    return true;
                }
            }
        }

        return false;
    }
}
