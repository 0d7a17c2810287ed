package com.base.app.core.model.manage.setting;

import java.io.Serializable;

/**
 * The company's attachment upload setting: whether the upload is shown, whether it is required
 * and its title. Written from its callers (BaseSettingsEntity, UploadAttachFileNewView).
 */
public class UploadAttachFileSettingsEntity implements Serializable {
    private String Name;
    private boolean IsDisplayUploadAttachFile;
    private boolean IsRequiredUploadAttachFile;

    public String getName() {
        return Name;
    }

    public boolean isDisplayUploadAttachFile() {
        return IsDisplayUploadAttachFile;
    }

    public boolean isRequiredUploadAttachFile() {
        return IsRequiredUploadAttachFile;
    }
}
