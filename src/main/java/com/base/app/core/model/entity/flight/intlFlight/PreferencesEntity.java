/*
 * A selectable code-and-name option whose checked state lives on the object and can be set
 * outright or toggled.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.google.gson.annotations.SerializedName;

public class PreferencesEntity {
    /**
     * Gson reads this key as either Code or code; Name below accepts both spellings the same way.
     */
    @SerializedName(value = "Code", alternate = {"code"})
    private String Code;
    @SerializedName(value = "Name", alternate = {"name"})
    private String Name;
    private boolean IsChecked;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    /**
     * Flips the current state, so calling it twice in a row restores the original value.
     */
    public void setChecked() {
        IsChecked = !IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }
}
