/*
 * Carries the outcome of submitting a domestic flight order and derives order IDs, order numbers
 * and the need to pay from the per-order results. Each derived getter walks OrderResults in order
 * and treats a null or empty list as no orders, returning "", an empty list or false. Being
 * Serializable, its serialized form includes OrderResults and ProtocolErrorMessageInfo, so those
 * types must also be serializable for serialization to succeed.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.order.SaveOrderEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * 描述:提交国内机票订单 结果
 */
public class FlightSaveResult implements Serializable {

    // 是否提交成功
    private boolean IsSubmitSuccess;
    //订单结果
    private List<SaveOrderEntity> OrderResults;
    private int ApplicationFormType;
    // 舱位价格变化提示
    private String CabinPriceChangeMessage;
    // 舱位价格是否发生变化
    private boolean IsCabinPriceChange;
    private String DisplayStatusName;
    // 机票协议价异常信息
    private FlightProtocolPriceEntity ProtocolErrorMessageInfo;
    // 是否因协议价导致预订失败
    private boolean IsBookFailedByProtocolPrice;

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public String getCabinPriceChangeMessage() {
        return CabinPriceChangeMessage;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public String getOrderID() {
        // Only the first order's ID is returned. The other orders of a multi-order submit are
        // reached through getOrderIdList.
        if (OrderResults != null && OrderResults.size() > 0) {
            return OrderResults.get(0).getOrderID();
        }
        return "";
    }

    public ArrayList<String> getOrderIdList() {
        // Collects every order's ID in list order, including empty ones, unlike getOrderNoList,
        // which drops empty numbers. Example: IDs "A" and "" give ["A",""].
        ArrayList<String> ids = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity orderEntity : OrderResults) {
                ids.add(orderEntity.getOrderID());
            }
        }
        return ids;
    }

    public List<String> getOrderNoList() {
        List<String> list = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity orderEntity : OrderResults) {
                // Empty order numbers are skipped, so the result can be shorter than OrderResults.
                if (StringUtils.isNotEmpty(orderEntity.getOrderNo())) {
                    list.add(orderEntity.getOrderNo());
                }
            }
        }
        return list;
    }

    public List<SaveOrderEntity> getOrderResults() {
        return OrderResults;
    }

    public FlightProtocolPriceEntity getProtocolErrorMessageInfo() {
        return ProtocolErrorMessageInfo;
    }

    public boolean isBookFailedByProtocolPrice() {
        return IsBookFailedByProtocolPrice;
    }

    public boolean isCabinPriceChange() {
        return IsCabinPriceChange;
    }

    public boolean isNeedPay() {
        // Returns true as soon as any one order needs payment, and false for a null or empty
        // OrderResults.
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity orderEntity : OrderResults) {
                if (orderEntity.isNeedPay()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSubmitSuccess() {
        return IsSubmitSuccess;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public void setBookFailedByProtocolPrice(boolean bookFailedByProtocolPrice) {
        IsBookFailedByProtocolPrice = bookFailedByProtocolPrice;
    }

    public void setCabinPriceChange(boolean cabinPriceChange) {
        IsCabinPriceChange = cabinPriceChange;
    }

    public void setCabinPriceChangeMessage(String cabinPriceChangeMessage) {
        CabinPriceChangeMessage = cabinPriceChangeMessage;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public void setOrderResults(List<SaveOrderEntity> orderResults) {
        OrderResults = orderResults;
    }

    public void setProtocolErrorMessageInfo(FlightProtocolPriceEntity protocolErrorMessageInfo) {
        ProtocolErrorMessageInfo = protocolErrorMessageInfo;
    }

    public void setSubmitSuccess(boolean submitSuccess) {
        IsSubmitSuccess = submitSuccess;
    }

    /**
     * Splits orders by whether they need payment. true returns the IDs of orders that need
     * payment, false the IDs of those that do not, so the two calls together cover every ID.
     * Example: order A needs payment and B does not, so true gives [A] and false gives [B].
     */
    public ArrayList<String> getOrderIdList(boolean isPayFlight) {
        ArrayList<String> ids = new ArrayList<>();
        if (OrderResults != null && OrderResults.size() > 0) {
            for (SaveOrderEntity orderEntity : OrderResults) {
                if (orderEntity.isNeedPay() == isPayFlight) {
                    ids.add(orderEntity.getOrderID());
                }
            }
        }
        return ids;
    }

}
