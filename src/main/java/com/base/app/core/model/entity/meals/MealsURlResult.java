/*
 * Holds an access URL together with a TokenReq string as two plain fields with getters and
 * setters.
 */
package com.base.app.core.model.entity.meals;

public class MealsURlResult {
    private String AccessUrl;
    private String TokenReq;

    public String getAccessUrl() {
        return AccessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        AccessUrl = accessUrl;
    }

    public String getTokenReq() {
        return TokenReq;
    }

    public void setTokenReq(String tokenReq) {
        TokenReq = tokenReq;
    }
}
