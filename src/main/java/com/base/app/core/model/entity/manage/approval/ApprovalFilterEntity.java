/*
 * Holds one approval filter as four strings: a type with its description, a relation and a value.
 * It has plain getters and setters and no checks, so any field may be null.
 */
package com.base.app.core.model.entity.manage.approval;

public class ApprovalFilterEntity {

    /**
     * The description is kept apart from the type code, and nothing here keeps the two in step.
     */
    private String FilterTypeDesc;
    private String FilterType;
    private String FilterRelation;
    private String FilterValue;

    public String getFilterTypeDesc() {
        return FilterTypeDesc;
    }

    public void setFilterTypeDesc(String filterTypeDesc) {
        FilterTypeDesc = filterTypeDesc;
    }

    public String getFilterType() {
        return FilterType;
    }

    public void setFilterType(String FilterType) {
        this.FilterType = FilterType;
    }

    public String getFilterRelation() {
        return FilterRelation;
    }

    public void setFilterRelation(String FilterRelation) {
        this.FilterRelation = FilterRelation;
    }

    public String getFilterValue() {
        return FilterValue;
    }

    public void setFilterValue(String FilterValue) {
        this.FilterValue = FilterValue;
    }


}
