package com.base.app.core.model.entity.hotel.other;

import java.io.Serializable;

/**
 * One arrival time a hotel booking offers: the text shown, the value sent with the order, whether
 * it needs a guarantee and whether it is the picked one. Written from its callers
 * (HotelBookNewInitEntity, HotelBookInitEntity, the arrival time dialogs and the hotel book screens).
 */
public class HotelArrivalTimeEntity implements Serializable {
    private String Name;
    private String Value;
    private boolean IsNeedGuarantee;
    private boolean IsChecked;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public boolean isNeedGuarantee() {
        return IsNeedGuarantee;
    }

    public void setNeedGuarantee(boolean needGuarantee) {
        IsNeedGuarantee = needGuarantee;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }
}
