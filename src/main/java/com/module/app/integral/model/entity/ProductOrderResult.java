/*
 * Wraps one page of ProductOrderEnity rows in PageDate, which stays null until set.
 */
package com.module.app.integral.model.entity;

import java.util.List;

public class ProductOrderResult {
    private List<ProductOrderEnity> PageDate;

    public List<ProductOrderEnity> getPageDate() {
        return PageDate;
    }

    public void setPageDate(List<ProductOrderEnity> pageDate) {
        PageDate = pageDate;
    }
}
