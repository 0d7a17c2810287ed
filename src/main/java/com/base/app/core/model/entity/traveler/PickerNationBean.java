/*
 * Holds the state of a nation picker: whether it is shown, whether it picks a signing nation, and
 * the nation and optional credential it works on.
 */
package com.base.app.core.model.entity.traveler;

/**
 * 签发国选择
 */
public class PickerNationBean {
    private boolean isShow;
    private boolean isSignNation;
    private NationEntity nation;

    /**
     * Marks the picker as a signing-nation choice and starts from the credential's nation. With a
     * null credential, the nation stays null.
     */
    public PickerNationBean(CredentialEntity credential){
        isSignNation = true;
        this.credential = credential;
        if (credential != null) {
            nation = credential.getNation();
        }
    }

    private CredentialEntity credential;

    public CredentialEntity getCredential() {
        return credential;
    }

    public NationEntity getNation() {
        return nation;
    }

    /**
     * Leaves isSignNation false and credential null, unlike the credential constructor.
     */
    public PickerNationBean(NationEntity nation) {
        this.nation = nation;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isSignNation() {
        return isSignNation;
    }

    public void setCredential(CredentialEntity credential) {
        this.credential = credential;
    }

    public void setNation(NationEntity nation) {
        this.nation = nation;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSignNation(boolean signNation) {
        isSignNation = signNation;
    }
}
