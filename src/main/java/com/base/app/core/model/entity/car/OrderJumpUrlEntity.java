/*
 * Wraps a single H5 URL string, which is null until setH5Url is called.
 */
package com.base.app.core.model.entity.car;

public class OrderJumpUrlEntity {
    private String H5Url;

    public String getH5Url() {
        return H5Url;
    }

    public void setH5Url(String h5Url) {
        H5Url = h5Url;
    }
}
