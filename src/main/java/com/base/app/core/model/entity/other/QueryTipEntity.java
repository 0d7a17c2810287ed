package com.base.app.core.model.entity.other;

/**
 * A search tip for one business type (0: every type).
 */
public class QueryTipEntity {
    private int BusinessType;
    private String Description;

    public int getBusinessType() {
        return BusinessType;
    }

    public String getDescription() {
        return Description;
    }
}
