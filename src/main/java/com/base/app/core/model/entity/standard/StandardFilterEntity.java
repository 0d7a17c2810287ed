package com.base.app.core.model.entity.standard;

/**
 * A quick filter of the travel policy screen: a business type and its label.
 */
public class StandardFilterEntity {
    private int businessType;
    private String name;

    public StandardFilterEntity(int businessType, String name) {
        this.businessType = businessType;
        this.name = name;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getName() {
        return name;
    }
}
