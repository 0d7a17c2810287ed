/*
 * Pairs a flag for whether an authorisation code is required with the list of application briefs
 * that go with it; the constructor sets both at once.
 */
package com.base.app.core.model.manage.setting;

import java.io.Serializable;
import java.util.List;

public class AuthCodeSettingsResult implements Serializable {
    private boolean IsRequiredAuthorizationCode;
    private List<AuthBriefEntity> Applications;


    public AuthCodeSettingsResult(boolean isRequiredAuthorizationCode,List<AuthBriefEntity> applications){
        IsRequiredAuthorizationCode=isRequiredAuthorizationCode;
        // The list reference is stored as passed, not copied, so later changes made through the
        // caller's reference show here, and a null argument is kept as null.
        Applications=applications;
    }

    public List<AuthBriefEntity> getApplications() {
        return Applications;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public void setApplications(List<AuthBriefEntity> applications) {
        Applications = applications;
    }

    public void setRequiredAuthorizationCode(boolean requiredAuthorizationCode) {
        IsRequiredAuthorizationCode = requiredAuthorizationCode;
    }
}
