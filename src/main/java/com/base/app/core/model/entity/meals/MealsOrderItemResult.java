/*
 * Wraps a list of meal order rows in Records, which its getter returns as stored and which may
 * therefore be null.
 */
package com.base.app.core.model.entity.meals;

import java.util.List;

public class MealsOrderItemResult {
    private List<MealsOrderItemEntity> Records;

    public List<MealsOrderItemEntity> getRecords() {
        return Records;
    }

    public void setRecords(List<MealsOrderItemEntity> records) {
        Records = records;
    }
}
