/*
 * Holds text rules for an order: change, refund, luggage, other and TransPolicy.
 */
package com.zenvevan.melvelin.bean;

/**
 * 订单详情 退改签政策
 */
public class RefundPolicyBean {
    /**
     * 改签规定
     */
    public String ChangePolicy;
    /**
     * 其他规定
     */
    public String OtherRule;
    public String TransPolicy;
    /**
     * 退票规定
     */
    public String RefundPolicy;
    /**
     * 行李规定
     */
    public String LuggageRule;
}
