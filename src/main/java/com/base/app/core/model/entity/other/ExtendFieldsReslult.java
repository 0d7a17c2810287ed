/*
 * Wraps a list of BusinessItemEntity extension fields and can flatten them to their names.
 */
package com.base.app.core.model.entity.other;

import java.util.ArrayList;
import java.util.List;

public class ExtendFieldsReslult {
    private List<BusinessItemEntity> ExtendFields;

    /**
     * Returns a new list of names in list order. It is empty when ExtendFields is null or empty.
     */
    public List<String> getExtendFieldList() {
        List<String> str = new ArrayList<>();
        if (ExtendFields != null && ExtendFields.size() > 0)
            for (BusinessItemEntity fields : ExtendFields)
                str.add(fields.getName());

        return str;
    }

    public List<BusinessItemEntity> getExtendFields() {
        return ExtendFields;
    }

    public void setExtendFields(List<BusinessItemEntity> extendFields) {
        ExtendFields = extendFields;
    }
}
