/*
 * Names one passenger in a rank check result, together with the UP id and that passenger's own
 * violation result code. CheckRankResult joins these names for display.
 */
package com.base.app.core.model.entity.rank;

public class RankPassengerEntity {

    private String Name;
    private String UpID;
    private int ViolateRankResult;

    public String getName() {
        return Name;
    }

    public String getUpID() {
        return UpID;
    }

    public int getViolateRankResult() {
        return ViolateRankResult;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public void setViolateRankResult(int ViolateRankResult)
    {
        this.ViolateRankResult = ViolateRankResult;
    }
}
