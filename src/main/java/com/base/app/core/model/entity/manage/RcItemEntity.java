/*
 * Holds one reason code: its id, its reason-code type and product type as plain ints, and its
 * description text. Each value is read and written through its own getter and setter, and the
 * class is Serializable so the whole record can be passed on.
 */
package com.base.app.core.model.entity.manage;

import java.io.Serializable;

/**
 * @desc 原因码
 */
public class RcItemEntity implements Serializable {

    private String Id;
    private int ReasonCodeType;
    private int ProductType;
    private String ReasonDescription;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getReasonCodeType() {
        return ReasonCodeType;
    }

    public void setReasonCodeType(int reasonCodeType) {
        ReasonCodeType = reasonCodeType;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public String getReasonDescription() {
        return ReasonDescription;
    }

    public void setReasonDescription(String reasonDescription) {
        ReasonDescription = reasonDescription;
    }
}
