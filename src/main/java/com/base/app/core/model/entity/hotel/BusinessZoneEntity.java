/*
 * A plain holder for one filter choice: ID and Name can be replaced through setters, while NameChn
 * can only be read.
 */
package com.base.app.core.model.entity.hotel;

import java.io.Serializable;

/**
 * One hotel filter choice (business zone, facility, ...) with its id, names and selected state.
 */
public class BusinessZoneEntity implements Serializable {
    private String ID;
    private String Name;
    private String NameChn;
    /**
     * Keeps the picked state next to the server fields; false until setSelect changes it, and read
     * back through isSelect.
     */
    private boolean isSelect;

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

    public String getNameChn() {
        return NameChn;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
