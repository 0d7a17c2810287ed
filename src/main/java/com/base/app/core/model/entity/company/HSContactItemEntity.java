package com.base.app.core.model.entity.company;

import java.io.Serializable;

/**
 * One contact row (service phone, consultant, hotel phone): a colour for its icon, a title and a phone number.
 */
public class HSContactItemEntity implements Serializable {
    private String color;
    private String name;
    private String phone;

    public HSContactItemEntity(String color, String name, String phone) {
        this.color = color;
        this.name = name;
        this.phone = phone;
    }

    public HSContactItemEntity(String name, String phone) {
        this(null, name, phone);
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
