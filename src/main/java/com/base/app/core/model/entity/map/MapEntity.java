/*
 * A selectable list item made of a key or numeric type, a display value and a checked flag. Gson
 * maps several JSON shapes onto it through alternate names.
 */
package com.base.app.core.model.entity.map;

import com.google.gson.annotations.SerializedName;

public class MapEntity {
    private String Key;
    private int Type;
    /**
     * Either a "Value" or a "Name" key in JSON fills this field.
     */
    @SerializedName(value = "Value", alternate = "Name")
    private String Value;
    /**
     * One boolean takes "IsChecked", "IsAllowSeat" or "IsViolateRank" from JSON, and Gson writes
     * it back as "IsChecked".
     */
    @SerializedName(value = "IsChecked", alternate = {"IsAllowSeat", "IsViolateRank"})//IsViolateRank  是否超标
    private boolean IsChecked;

    /**
     * Sets only Key, so Type stays 0 and the flag stays false.
     */
    public MapEntity(String key, String value) {
        Key = key;
        Value = value;
    }

    /**
     * Sets only Type, so Key stays null.
     */
    public MapEntity(int type, String value) {
        Type = type;
        Value = value;
    }

    public String getKey() {
        return Key;
    }

    public int getType() {
        return Type;
    }

    public String getValue() {
        return Value;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    /**
     * The no-argument form flips the flag rather than setting it: false becomes true, and a second
     * call restores it. The boolean overload below sets it directly.
     */
    public void setChecked() {
        this.IsChecked = !this.IsChecked;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setValue(String value) {
        Value = value;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

}
