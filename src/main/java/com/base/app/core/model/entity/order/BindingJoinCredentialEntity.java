/*
 * Serializable holder pairing a contact credential type code with its display text; both strings
 * stay null until their setters run.
 */
package com.base.app.core.model.entity.order;

import java.io.Serializable;

public class BindingJoinCredentialEntity implements Serializable{
    private String ContactIdType;//联系人证件类型
    private String ContactIdTypeDesc;//联系人证件类型描述

    public String getContactIdType() {
        return ContactIdType;
    }

    public String getContactIdTypeDesc() {
        return ContactIdTypeDesc;
    }

    public void setContactIdType(String contactIdType) {
        ContactIdType = contactIdType;
    }

    public void setContactIdTypeDesc(String contactIdTypeDesc) {
        ContactIdTypeDesc = contactIdTypeDesc;
    }
}
