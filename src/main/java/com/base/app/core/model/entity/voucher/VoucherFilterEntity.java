/*
 * Pairs an integer filter type with a display name; the constructor takes the type first and then
 * the name, and setters can change both later.
 */
package com.base.app.core.model.entity.voucher;

/**
 * 用于代金现历史优惠券筛选
 */
public class VoucherFilterEntity {

    private String FilterName;
    private int FilterType;

    public VoucherFilterEntity(int FilterType, String FilterName) {
        this.FilterType = FilterType;
        this.FilterName = FilterName;
    }

    public String getFilterName() {
        return FilterName;
    }

    public int getFilterType() {
        return FilterType;
    }

    public void setFilterName(String filterName) {
        FilterName = filterName;
    }

    public void setFilterType(int filterType) {
        FilterType = filterType;
    }
}
