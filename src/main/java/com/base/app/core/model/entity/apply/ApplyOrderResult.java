/*
 * Carries the ApplicationId string, with a no-argument constructor and a getter and setter for it.
 */
package com.base.app.core.model.entity.apply;

public class ApplyOrderResult {
    private String ApplicationId;

    public ApplyOrderResult() {
    }

    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }
}
