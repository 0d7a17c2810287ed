/*
 * Callback that passes a proceed flag and a list of AuthBriefEntity items back to its caller.
 */
package com.module.unit.melvelin.listener;

import com.base.app.core.model.manage.setting.AuthBriefEntity;

import java.util.List;

/**
 * 权限回调
 */
public interface IAuthCallback {

    void callback(boolean next, List<AuthBriefEntity> authList);

}
