package com.base.app.core.model.entity.visa;

import java.io.Serializable;

/**
 * One extension field of a visa order: its name and the value given. Written from its callers
 * (VisaOrderDetails.buildExtendFields, VisaOrderDetailsActivity).
 */
public class ExtendFieldEntity implements Serializable {
    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
