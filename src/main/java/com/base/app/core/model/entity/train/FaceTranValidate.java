/*
 * Request body for a face-verification step, carrying an official user's ID, name and password
 * plus a list of photo strings. The constructor fills only the three user fields. getPhotos
 * returns null until setPhotos has been called.
 */
package com.base.app.core.model.entity.train;

import java.util.List;

/**
 * @Description : 人脸验证票类
 */
public class FaceTranValidate {

    private List<String> Photos;
    private String OfficialUserID;
    private String OfficialUserName;
    private String OfficialPassword;

    public FaceTranValidate(String officialUserID, String officialUserName, String officialPassword) {
        OfficialUserID = officialUserID;
        OfficialUserName = officialUserName;
        OfficialPassword = officialPassword;
    }

    public String getOfficialUserID() {
        return OfficialUserID;
    }

    public void setOfficialUserID(String officialUserID) {
        OfficialUserID = officialUserID;
    }

    public String getOfficialUserName() {
        return OfficialUserName;
    }

    public void setOfficialUserName(String officialUserName) {
        OfficialUserName = officialUserName;
    }

    public String getOfficialPassword() {
        return OfficialPassword;
    }

    public void setOfficialPassword(String officialPassword) {
        OfficialPassword = officialPassword;
    }

    public List<String> getPhotos() {
        return Photos;
    }

    public void setPhotos(List<String> photos) {
        Photos = photos;
    }
}
