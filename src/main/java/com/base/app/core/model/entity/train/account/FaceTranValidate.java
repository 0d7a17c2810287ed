/*
 * Gathers an account's id, name and password together with a list of photos. The constructor
 * copies the three account values from an EvnoFenCheckInfoBean, and photos are added afterwards
 * through setPhotos.
 */
package com.base.app.core.model.entity.train.account;

import java.util.List;

public class FaceTranValidate {
    private String OfficialPassword;
    private String OfficialUserID;
    private String OfficialUserName;
    /**
     * Null until setPhotos runs, because the constructor never fills it.
     */
    private List<String> Photos;

    public FaceTranValidate(EvnoFenCheckInfoBean item) {
        // A null item leaves all three account fields null instead of throwing, so callers can
        // pass a missing record and fill the fields later with the setters.
        if (item != null) {
            this.OfficialUserID = item.getAccountId();
            this.OfficialUserName = item.getAccountName();
            this.OfficialPassword = item.getAccountPwd();
        }
    }

    public String getOfficialPassword() {
        return this.OfficialPassword;
    }

    public String getOfficialUserID() {
        return this.OfficialUserID;
    }

    public String getOfficialUserName() {
        return this.OfficialUserName;
    }

    public List<String> getPhotos() {
        return this.Photos;
    }

    public void setOfficialPassword(String officialPassword) {
        this.OfficialPassword = officialPassword;
    }

    public void setOfficialUserID(String officialUserID) {
        this.OfficialUserID = officialUserID;
    }

    public void setOfficialUserName(String officialUserName) {
        this.OfficialUserName = officialUserName;
    }

    public void setPhotos(List<String> photos) {
        this.Photos = photos;
    }
}
