/*
 * Data holder pairing a label string with a list of CountryEntity records. Both fields are
 * returned and set as given, with no null handling.
 */
package com.base.app.core.model.entity.other;

import com.base.app.core.model.db.CountryEntity;

import java.util.List;

public class NationalityResult {
    private String Label;
    private List<CountryEntity> NationList;//结果对象

    public String getLabel() {
        return Label;
    }

    public List<CountryEntity> getNationList() {
        return NationList;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public void setNationList(List<CountryEntity> nationList) {
        this.NationList = nationList;
    }
}
