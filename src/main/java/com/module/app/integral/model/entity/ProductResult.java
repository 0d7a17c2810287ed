/*
 * Wraps one page of ProductEntity items in PageDate, which stays null until set, so check before
 * use.
 */
package com.module.app.integral.model.entity;

import java.util.List;

public class ProductResult {
    private List<ProductEntity> PageDate;

    public List<ProductEntity> getPageDate() {
        return PageDate;
    }

    public void setPageDate(List<ProductEntity> pageDate) {
        PageDate = pageDate;
    }
}
