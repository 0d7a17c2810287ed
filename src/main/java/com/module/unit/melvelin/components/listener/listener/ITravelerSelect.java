/*
 * Declares what a traveler selection component offers on top of IActivityResult: setup with a host
 * Activity, count limits and a TravelerSelectView.TravelerSelectListener, input of traveler lists
 * and settings, and requests to add or refresh travelers. The interface itself fixes no call order
 * and says nothing about null or empty lists.
 */
package com.module.unit.melvelin.components.listener.listener;

import android.app.Activity;

import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.entity.user.TravelerEntity;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.QueryInitSettingEntity;
import com.module.unit.melvelin.components.traveler.TravelerSelectView;

import java.util.List;

public interface ITravelerSelect extends IActivityResult {

    void init(Activity activity, int scene, int maxCount, boolean isAllowEmpty, int currentChosenCount, TravelerSelectView.TravelerSelectListener listener);

    void setQuickTraveler(List<TravelerEntity> travelerList);

    void setQuickSelectedTraveler(List<TravelerEntity> quickSelectedTraveler);

    void setSettings(ConfigureEntity configureEntity, ConfigureNoticeInfo configureNoticeInfo);

    /**
     * Overload taking a single QueryInitSettingEntity instead of a ConfigureEntity paired with a
     * ConfigureNoticeInfo.
     */
    void setSettings(QueryInitSettingEntity configureEntity);

    void setSupportType(String type);

    void setSupportType(String type, boolean isAdult, boolean isChild, boolean isBaby);

    void addTraveler();

    void beforeTraveler(List<TravelerEntity> selectedTraveler, boolean isCanSaveFirstAdd, boolean isCanSaveCureAdd, boolean isCanSaveFirstEdit);

    void refreshTraveler(List<TravelerEntity> selectedTraveler, List<TravelerEntity> inputTravelerList);
}
