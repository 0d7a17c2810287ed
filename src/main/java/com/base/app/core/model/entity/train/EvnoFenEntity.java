/*
 * Plain holder pairing an ID with an official username, used as TrainBookInitEntity's
 * DefaultOfficialUser. It has no logic beyond its accessors.
 */
package com.base.app.core.model.entity.train;

public class EvnoFenEntity {
    private String ID;
    private String OfficialUsername;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOfficialUsername() {
        return OfficialUsername;
    }

    public void setOfficialUsername(String officialUsername) {
        OfficialUsername = officialUsername;
    }
}
