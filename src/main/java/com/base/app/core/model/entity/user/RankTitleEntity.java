/*
 * Holds three description strings for a rank title; getDesc builds a combined label from two of
 * them.
 */
package com.base.app.core.model.entity.user;

import app.util.StringUtils;

public class RankTitleEntity {
    private String CountDesc;
    private String CustomerInfoDesc;
    private String RankItemDesc;

    public String getCountDesc() {
        return CountDesc;
    }

    public String getCustomerInfoDesc() {
        return CustomerInfoDesc;
    }

    public String getDesc() {
        // Passes the customer info text, a full-width colon and the rank item text to
        // StringUtils.concatNonEmpty; CountDesc plays no part in the result.
        return StringUtils.concatNonEmpty(CustomerInfoDesc, "：", RankItemDesc);
    }

    public String getRankItemDesc() {
        return RankItemDesc;
    }

    public void setCountDesc(String countDesc) {
        CountDesc = countDesc;
    }

    public void setCustomerInfoDesc(String customerInfoDesc) {
        CustomerInfoDesc = customerInfoDesc;
    }

    public void setRankItemDesc(String rankItemDesc) {
        RankItemDesc = rankItemDesc;
    }
}
