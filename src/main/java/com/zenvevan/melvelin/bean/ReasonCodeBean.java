/*
 * Groups reason texts under a numeric reason type with a description. Both constructors start
 * ReasonCodeList empty, so reasons can be added without a null check unless the list is
 * reassigned.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReasonCodeBean implements Serializable {
    public int ReasonCodeType; // 原因类型
    public String ReasonCodeTypeDescription; // 原因类型描述
    public List<String> ReasonCodeList; // 原因列表

    public ReasonCodeBean() {
        super();
        this.ReasonCodeList = new ArrayList<String>();
    }

    public ReasonCodeBean(int ReasonCodeType) {
        super();
        this.ReasonCodeType = ReasonCodeType;
        this.ReasonCodeList = new ArrayList<String>();
    }
}
