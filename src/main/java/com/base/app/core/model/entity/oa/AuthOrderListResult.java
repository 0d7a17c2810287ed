package com.base.app.core.model.entity.oa;

import com.base.app.core.model.manage.setting.SettingEntity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response holding the unhandled authorization entries, with a title and total count.
 */
@Getter
@Setter
public class AuthOrderListResult {
    private String Title;
    private int TotalCount;
    private List<AuthOrderItemEntity> UnHandleAuthCodeInfos;

    /**
     * Titles the list with the settings' application code title when the reply gives none.
     */
    public void initSetting(SettingEntity setting) {
        if (setting != null && (Title == null || Title.isEmpty())) Title = setting.getApplyCodeTitle();
    }
}
