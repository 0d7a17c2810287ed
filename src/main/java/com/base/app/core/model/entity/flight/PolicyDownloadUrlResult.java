package com.base.app.core.model.entity.flight;

/**
 * Carries a single download URL string through its getter and setter.
 */
public class PolicyDownloadUrlResult {

    private String DownLoadUrl;

    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        DownLoadUrl = downLoadUrl;
    }
}
