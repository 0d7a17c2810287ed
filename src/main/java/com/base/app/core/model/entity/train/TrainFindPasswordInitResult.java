/*
 * Holds the list of credential types offered by the train password-recovery start step.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.user.CredentialEntity;

import java.util.ArrayList;
import java.util.List;

public class TrainFindPasswordInitResult {
    private List<CredentialEntity> SupportCredentials;

    /**
     * Lazily replaces a null list with an empty one and stores it, so callers never see null and
     * their additions persist.
     */
    public List<CredentialEntity> getSupportCredentials() {
        if (SupportCredentials == null) {
            SupportCredentials = new ArrayList<>();
        }
        return SupportCredentials;
    }

    public void setSupportCredentials(List<CredentialEntity> supportCredentials) {
        SupportCredentials = supportCredentials;
    }
}
