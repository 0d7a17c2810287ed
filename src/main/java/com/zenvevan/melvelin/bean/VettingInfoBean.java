/*
 * Pairs an approval option's ID and Chinese name; the CustomPopBean constructor takes ID from
 * getType() and CHName from getName().
 */
package com.zenvevan.melvelin.bean;

/**
 * 审批流附带数据类
 */

public class VettingInfoBean {
    /**
     * 编号
     */
    public String ID;

    /**
     * 名称
     */
    public String CHName;

    public VettingInfoBean(){}

    public VettingInfoBean(CustomPopBean customPopBean) {
        this.ID=customPopBean.getType();
        this.CHName=customPopBean.getName();
    }
}
