/*
 * An identity document record with its type, name, number and validity date.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class UserIDCardBean implements Serializable {

    /**
     * Fixed at 1L, so serialized copies still load after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 证件类型
     */
    public int IDType;
    /**
     * 姓名
     */
    public String IDName;
    /**
     * 证件号码
     */
    public String IDNumber;
    /**
     * 证件有效期
     */
    public String EffectiveDate;

    public UserIDCardBean(){}

    /**
     * Leaves EffectiveDate null.
     */
    public UserIDCardBean(int mIDType, String mIDName, String mIDNumber) {
        this.IDType = mIDType;
        this.IDName = mIDName;
        this.IDNumber = mIDNumber;
    }
}
