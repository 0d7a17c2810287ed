package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * Written from its callers, after HotelReasonCodeBean: a train reason code (ID and
 * ReasonDescription from the server) and whether it is the one picked in TrainReasonCodeActivity.
 */
public class TrainReasonCodeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String ID;
    public String Description;
    private boolean isSelected;

    public TrainReasonCodeBean() {
    }

    /**
     * A reason with no code, such as the trailing "其他" entry.
     */
    public TrainReasonCodeBean(String description) {
        this.Description = description;
        this.ID = "";
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
