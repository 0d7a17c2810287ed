/*
 * Cabin fare rules for a flight: text terms for change, refund, reissue, booking and baggage, a
 * refundable flag with its message, whole-number fees, and structured fee and baggage rules by
 * advance-time interval. getRuleItemList and getBaggageRuleList each merge the
 * connecting-itinerary lists with the single lists into one list for display.
 */
package com.base.app.core.model.entity.flight;

import java.util.ArrayList;
import java.util.List;

public class CabinRuleEntity {

    private String ID;
    private String ProductDesc;
    private String ChangeRule;                  //改签条款
    private String RefundRule;                  //退票条款
    private String ReissueRule;                 //签转条款
    private String BookingRule;                 //预定条款
    private String Luggage;                     //行李额

    private boolean CanChangeOrRefund; // 是否可退改，false=不可退改，true=可退改
    private String UnChangeOrRefundDesc; // 不可退改时的提示语
    /**
     * Has no getter. It is reached only through getRuleItemList, which wraps it in one
     * CabinTimeIntervalRuleEntity.
     */
    private List<CabinTimeIntervalRuleItemEntity> RuleItems; // 退改签收费规则

    /**
     * Whole-number fees here, while CabinTimeIntervalRuleItemEntity keeps its fees as double.
     */
    private int RefundFee;
    private int ChangeFee;

    /**
     * Already-grouped rule sets, copied as-is ahead of the single RuleItems group by
     * getRuleItemList.
     */
    private List<CabinTimeIntervalRuleEntity> ConnectingRuleItems;
    private List<FlightBaggageRuleEntity> ConnectingBaggageRuleDetail;
    /**
     * Like RuleItems, has no getter and appears only through getBaggageRuleList.
     */
    private List<FlightBaggageRuleItemEntity> BaggageRuleDetail; // 行李额规则

    /**
     * Builds a fresh list: all connecting groups first, then RuleItems wrapped as one untitled
     * group when non-null. For example, two connecting groups plus a non-null RuleItems give three
     * entries, and with both absent the list is empty. An empty but non-null RuleItems still adds
     * a group with no items.
     */
    public List<CabinTimeIntervalRuleEntity> getRuleItemList() {
        List<CabinTimeIntervalRuleEntity> list = new ArrayList<>();
        if(ConnectingRuleItems != null && ConnectingRuleItems.size()>0) {
            list.addAll(ConnectingRuleItems);
        }
        if(RuleItems != null) {
            list.add(new CabinTimeIntervalRuleEntity(RuleItems));
        }
        return list;
    }

    /**
     * Same merge for baggage: connecting entries first, then BaggageRuleDetail wrapped in one
     * FlightBaggageRuleEntity when non-null, even if that list is empty. A fresh list is returned
     * each call.
     */
    public List<FlightBaggageRuleEntity> getBaggageRuleList() {
        List<FlightBaggageRuleEntity> list = new ArrayList<>();
        if(ConnectingBaggageRuleDetail != null && ConnectingBaggageRuleDetail.size() >0) {
            list.addAll(ConnectingBaggageRuleDetail);
        }
        if(BaggageRuleDetail != null) {
            list.add(new FlightBaggageRuleEntity(BaggageRuleDetail));
        }
        return list;
    }

    public boolean isCanChangeOrRefund() {
        return CanChangeOrRefund;
    }

    public void setCanChangeOrRefund(boolean canChangeOrRefund) {
        CanChangeOrRefund = canChangeOrRefund;
    }

    public String getUnChangeOrRefundDesc() {
        return UnChangeOrRefundDesc;
    }

    public void setUnChangeOrRefundDesc(String unChangeOrRefundDesc) {
        UnChangeOrRefundDesc = unChangeOrRefundDesc;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getProductDesc() {
        return ProductDesc;
    }

    public void setProductDesc(String productDesc) {
        ProductDesc = productDesc;
    }

    public String getChangeRule() {
        return ChangeRule;
    }

    public void setChangeRule(String ChangeRule) {
        this.ChangeRule = ChangeRule;
    }

    public String getRefundRule() {
        return RefundRule;
    }

    public void setRefundRule(String RefundRule) {
        this.RefundRule = RefundRule;
    }

    public String getReissueRule() {
        return ReissueRule;
    }

    public void setReissueRule(String ReissueRule) {
        this.ReissueRule = ReissueRule;
    }


    public String getBookingRule() {
        return BookingRule;
    }

    public void setBookingRule(String BookingRule) {
        this.BookingRule = BookingRule;
    }


    public String getLuggage() {
        return Luggage;
    }

    public void setLuggage(String Luggage) {
        this.Luggage = Luggage;
    }

    public int getRefundFee() {
        return RefundFee;
    }

    public void setRefundFee(int RefundFee) {
        this.RefundFee = RefundFee;
    }

    public int getChangeFee() {
        return ChangeFee;
    }

    public void setChangeFee(int ChangeFee) {
        this.ChangeFee = ChangeFee;
    }

    public List<FlightBaggageRuleEntity> getConnectingBaggageRuleDetail() {
        return ConnectingBaggageRuleDetail;
    }

    public void setConnectingBaggageRuleDetail(List<FlightBaggageRuleEntity> connectingBaggageRuleDetail) {
        ConnectingBaggageRuleDetail = connectingBaggageRuleDetail;
    }

    public List<CabinTimeIntervalRuleEntity> getConnectingRuleItems() {
        return ConnectingRuleItems;
    }

    public void setConnectingRuleItems(List<CabinTimeIntervalRuleEntity> connectingRuleItems) {
        ConnectingRuleItems = connectingRuleItems;
    }
}
