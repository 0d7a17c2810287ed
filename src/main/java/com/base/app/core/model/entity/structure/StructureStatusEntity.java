/*
 * Holds a single integer selection status, which defaults to 0 until set.
 */
package com.base.app.core.model.entity.structure;

public class StructureStatusEntity {

    private int SelectStatus;

    public int getSelectStatus() {
        return SelectStatus;
    }

    public void setSelectStatus(int SelectStatus) {
        this.SelectStatus = SelectStatus;
    }
}
