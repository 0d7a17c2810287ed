/*
 * Contract for an apply selector that receives auth brief entries, settings with enabled or
 * unified flags, and a code string from its caller, and can turn off text editing.
 */
package com.module.unit.melvelin.components.listener;

import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity;

import java.util.List;

public interface IApplySelect {
    void textNoEditing();

    void addAuthBrief(AuthBriefEntity data);

    void setApplySetting(boolean enabled, AuthCodeSettingsEntity data);

    void setApplySetting(boolean unified, boolean enabled, List<AuthBriefEntity> data);

    void setApplyCode(String code);
}
