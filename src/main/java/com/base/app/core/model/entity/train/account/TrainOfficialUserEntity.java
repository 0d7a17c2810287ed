/*
 * Pairs an id with an official username. Both are plain strings set only through setters, so a new
 * instance holds nulls.
 */
package com.base.app.core.model.entity.train.account;

public class TrainOfficialUserEntity {
    private String ID;
    private String OfficialUsername;

    public String getID() {
        return this.ID;
    }

    public String getOfficialUsername() {
        return this.OfficialUsername;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setOfficialUsername(String officialUsername) {
        this.OfficialUsername = officialUsername;
    }
}
