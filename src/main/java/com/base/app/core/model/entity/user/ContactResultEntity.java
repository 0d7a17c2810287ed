package com.base.app.core.model.entity.user;

/**
 * Answer of saving or adding a default contact (KtApiService setDefaultContact /
 * addDefaultContact): written from its callers, which check IsSuccess and take the saved
 * contact's ID.
 */
public class ContactResultEntity {
    private boolean IsSuccess;
    private String ID;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
