/*
 * Describes one ride-hailing platform that the car policy opens for booking: its code, name, sub
 * name, description and default flag. Each is kept as given, with a plain getter and setter; the
 * class is Serializable and has no logic.
 */
package com.base.app.core.model.entity.car;

import java.io.Serializable;

/**
 * A ride-hailing platform that the car policy opens for booking.
 */
public class CarPlatformEntity implements Serializable {
    private String Code;
    private String Name;
    private String SubName;
    private String Description;
    /**
     * Starts false until set.
     */
    private boolean IsDefault;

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

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean isDefault) {
        IsDefault = isDefault;
    }
}
