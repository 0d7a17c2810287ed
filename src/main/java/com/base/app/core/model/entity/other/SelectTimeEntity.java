/*
 * Serializable option in a time-selection list, holding a display name with either an integer
 * value or a date string, plus a selected flag.
 */
package com.base.app.core.model.entity.other;

import java.io.Serializable;

public class SelectTimeEntity implements Serializable {
    private String Name;//名称
    private int Value;//值
    private String YMD;//日期
    private boolean IsSelected;//是否为选中项

    /**
     * Each constructor sets only one of Value or YMD, leaving the other at 0 or null. IsSelected
     * starts false.
     */
    public SelectTimeEntity(String name,int value){
        Name = name;
        Value = value;
    }
    public SelectTimeEntity(String name,String ymd){
        Name = name;
        YMD = ymd;
    }

    public String getName() {
        return Name;
    }

    public int getValue() {
        return Value;
    }

    public String getYMD() {
        return YMD;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setName(String name) {
        this.Name = name;
    }

    /**
     * Toggles the flag instead of setting it; the boolean overload below sets it directly.
     */
    public void setSelected() {
        IsSelected = !IsSelected;
    }

    public void setValue(int value) {
        this.Value = value;
    }

    public void setYMD(String YMD) {
        this.YMD = YMD;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

}
