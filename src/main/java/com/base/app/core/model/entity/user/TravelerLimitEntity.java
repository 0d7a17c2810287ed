/*
 * Carries two integer limits, one on name type and one on credential type, both 0 until set;
 * TravelerResult.initFrequentTravelers passes limitNameType to each traveler's initCredential.
 */
package com.base.app.core.model.entity.user;

public class TravelerLimitEntity {
    private int limitNameType;// 姓名类型限制
    private int limitCredentialType;// 证件类型限制

    public int getLimitNameType() {
        return limitNameType;
    }

    public void setLimitNameType(int limitNameType) {
        this.limitNameType = limitNameType;
    }

    public int getLimitCredentialType() {
        return limitCredentialType;
    }

    public void setLimitCredentialType(int limitCredentialType) {
        this.limitCredentialType = limitCredentialType;
    }
}
