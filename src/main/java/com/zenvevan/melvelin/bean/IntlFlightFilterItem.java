/*
 * One selectable filter option with a display title, a value, and selected and top flags. Its
 * constructors build stop-count, time-of-day and airline options.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class IntlFlightFilterItem implements Serializable {

    private boolean isTop;
    private String Title;
    private String Value;
    private boolean isSelect;// 选择标识

    public IntlFlightFilterItem() {
        super();
        Title = "";
        Value = "";
    }

    public IntlFlightFilterItem(String Title, String Value) {
        this.Title = Title;
        this.Value = Value;
    }

    /**
     * Maps the count to a Value one lower: 1 gives "0", 2 gives "1", 3 gives "2". Any other count
     * leaves Title and Value null.
     */
    public IntlFlightFilterItem(int StopCount) {
        if (StopCount == 1) {
            Title = "直飞";
            Value = String.valueOf(0);
        } else if (StopCount == 2) {
            Title = "1程中转";
            Value = String.valueOf(1);
        } else if (StopCount == 3) {
            Title = "2程中转及以上";
            Value = String.valueOf(2);
        }
    }

    /**
     * Value is always the given string, but Title is set only for the four known period names and
     * stays null otherwise. A null argument throws NullPointerException on equals.
     */
    public IntlFlightFilterItem(String Sort) {
        if (Sort.equals("凌晨")) {
            Title = "凌晨(0点-6点)";
        } else if (Sort.equals("上午")) {
            Title = "上午(上午06点-12点)";
        } else if (Sort.equals("下午")) {
            Title = "下午(12点-18点)";
        } else if (Sort.equals("晚上")) {
            Title = "晚上(18点-24点)";
        }
        Value = Sort;
    }

    /**
     * Value stays null and isSelect stays false for these airline options.
     */
    public IntlFlightFilterItem(boolean isTop, String AirlineName) {
        this.isTop = isTop;
        Title = AirlineName;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
