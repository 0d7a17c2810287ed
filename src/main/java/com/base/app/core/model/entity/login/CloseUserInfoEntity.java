/*
 * Plain data holder for one language's agreement text: a name, an h5 page address and a list of
 * content lines. CloseUserResult keeps two of these and hands out one by language.
 */
package com.base.app.core.model.entity.login;

import java.util.List;

public class CloseUserInfoEntity {
    /**
     * 名称
     */
    private String AgreementName;
    /**
     * 跳转h5
     */
    private String AgreementUrl;
    /**
     * Contents stays null until set, and the getter returns the same list object it holds.
     */
    private List<String> Contents;

    public String getAgreementName() {
        return AgreementName;
    }

    public String getAgreementUrl() {
        return AgreementUrl;
    }

    public List<String> getContents() {
        return Contents;
    }

    public void setAgreementName(String agreementName) {
        AgreementName = agreementName;
    }

    public void setAgreementUrl(String agreementUrl) {
        AgreementUrl = agreementUrl;
    }

    public void setContents(List<String> contents) {
        Contents = contents;
    }
}
