package com.base.app.core.model.entity.train.book;

import java.io.Serializable;

/**
 * One deadline option for snatching a train ticket: minutes before departure, its label and
 * whether it is picked. Written from its callers (SnatchInfoParams.setSnatchDeadlineInfo and the
 * train book screens, which build the options).
 */
public class SnatchDeadlineEntity implements Serializable {
    private int Minute;
    private String Name;
    private boolean IsSelected;

    public SnatchDeadlineEntity(int minute, String name) {
        this.Minute = minute;
        this.Name = name;
    }

    public int getMinute() {
        return Minute;
    }

    public String getName() {
        return Name;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }
}
