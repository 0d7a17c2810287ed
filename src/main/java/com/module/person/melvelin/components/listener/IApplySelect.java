/*
 * Callbacks a view implements to receive approval data: brief entries, the chosen code, edit
 * settings, and a no-editing signal.
 */
package com.module.person.melvelin.components.listener;

import com.base.app.core.model.manage.setting.AuthBriefEntity;
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity;

import java.util.List;

/**
 * 描述        适配处理申请事宜
 */
public interface IApplySelect {

    void addAuthBrief(AuthBriefEntity authBrief);

    void setApplyCode(String authCode);

    void setApplySetting(boolean editable, AuthCodeSettingsEntity authCode);

    /**
     * This overload takes an open flag and a whole brief list instead of one code setting.
     */
    void setApplySetting(boolean isOpen, boolean editable, List<AuthBriefEntity> authBriefs);

    void textNoEditing();
}
