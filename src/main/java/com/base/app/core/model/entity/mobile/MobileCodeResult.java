package com.base.app.core.model.entity.mobile;

import java.util.List;

/**
 * One labelled group of country codes; the list stays null until it is set.
 */
public class MobileCodeResult {
    private String Label;
    private List<MobileCodeEntity> MobileCountryCodeList;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<MobileCodeEntity> getMobileCountryCodeList() {
        return MobileCountryCodeList;
    }

    public void setMobileCountryCodeList(List<MobileCodeEntity> mobileCountryCodeList) {
        MobileCountryCodeList = mobileCountryCodeList;
    }
}
