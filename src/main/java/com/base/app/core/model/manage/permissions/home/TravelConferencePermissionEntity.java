package com.base.app.core.model.manage.permissions.home;

/**
 * Written from its callers (missing in the first commit): the travel conference entry of the
 * business permissions, an enable flag and the page URL that the home screen opens.
 */
public class TravelConferencePermissionEntity {

    private boolean IsEnable;
    private String Url;

    public boolean isEnable() {
        return IsEnable;
    }

    public String getUrl() {
        return Url;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
