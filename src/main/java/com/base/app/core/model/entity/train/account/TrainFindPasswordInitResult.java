/*
 * Holds the list of credentials marked as supported.
 */
package com.base.app.core.model.entity.train.account;

import com.base.app.core.model.entity.traveler.CredentialEntity;

import java.util.ArrayList;
import java.util.List;

public class TrainFindPasswordInitResult {
    private List<CredentialEntity> SupportCredentials;

    public List<CredentialEntity> getSupportCredentials() {
        // Creates and keeps an empty list on first read when none was set. Callers therefore never
        // get null, and any additions go into the stored list.
        if (this.SupportCredentials == null) {
            this.SupportCredentials = new ArrayList();
        }
        return this.SupportCredentials;
    }

    public void setSupportCredentials(List<CredentialEntity> supportCredentials) {
        this.SupportCredentials = supportCredentials;
    }
}
