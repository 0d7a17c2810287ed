/*
 * Declares what a traveler-selection component offers the screen that hosts it. init hands it the
 * Activity, order type and subtype, an editable flag and a TravelerSelectListener. Other methods
 * set supported types and settings, pass in existing, refreshed or quick-selected travelers, and
 * start adding one. Activity-result handling is inherited from IActivityResult.
 */
package com.module.person.melvelin.components.listener;

import android.app.Activity;

import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.QueryInitSettingEntity;

import java.util.List;

public interface ITravelerSelect extends IActivityResult {

    void init(Activity activity, int orderType, int orderSubType, boolean isEditable, TravelerSelectListener listener);

    void setSupportType(String supportType);

    void setSupportType(String supportType, boolean infant, boolean non, boolean tempNumberOfPassengers);

    void beforeTraveler(List<TravelerEntity> travelers, boolean existInfant, boolean existNon, boolean isVerifyTemplateRules);

    void refreshTraveler(List<TravelerEntity> componentTravelers, List<TravelerEntity> allTravelers);

    void setSettings(boolean isPlusValueTrip, QueryInitSettingEntity initSettingEntity);

    void setSettings(ConfigureEntity configSetting, ConfigureNoticeInfo configureNoticeInfo);

    void setQuickSelectedTraveler(List<TravelerEntity> travelerEntities);

    void addTraveler();
}
