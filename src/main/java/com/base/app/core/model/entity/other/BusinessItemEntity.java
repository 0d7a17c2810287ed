package com.base.app.core.model.entity.other;

import java.io.Serializable;

/**
 * One choosable business item (department, cost centre, business unit, custom item, approver, city):
 * its ID and Name as the server sends them, and the object it was made from.
 */
public class BusinessItemEntity<T> implements Serializable {
    private String ID;
    private String Name;
    private T data;

    public BusinessItemEntity() {
    }

    public BusinessItemEntity(String ID, String name) {
        this.ID = ID;
        this.Name = name;
    }

    public BusinessItemEntity(String ID, String name, T data) {
        this(ID, name);
        this.data = data;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
