/*
 * Holds a single download URL string, read and written through its getter and setter.
 */
package com.base.app.core.model.entity.flight.domestic;

public class PolicyDownloadUrlResult {
    private String DownLoadUrl;

    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public void setDownLoadUrl(String url) {
        DownLoadUrl = url;
    }
}
