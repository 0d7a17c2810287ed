/*
 * Serializable pair of an integer identity type and its display name. Both values are set together
 * by the constructor and can be changed later through setters.
 */
package com.base.app.core.model.entity.user;

import java.io.Serializable;

public class IdentityEntity implements Serializable {
    private int IdentityType;
    private String IdentityName;

    /**
     * There is no no-argument constructor, so every instance starts with both values supplied.
     */
    public IdentityEntity(int identityType, String identityName) {
        IdentityType = identityType;
        IdentityName = identityName;
    }

    public String getIdentityName() {
        return IdentityName;
    }

    public int getIdentityType() {
        return IdentityType;
    }

    public void setIdentityName(String identityName) {
        IdentityName = identityName;
    }

    public void setIdentityType(int identityType) {
        IdentityType = identityType;
    }
}
