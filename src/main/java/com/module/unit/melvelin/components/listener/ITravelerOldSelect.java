/*
 * Traveler selector contract extending the activity result callback. init is the only member that
 * receives the host activity and a TravelerSelectListener. The other calls push traveler lists,
 * settings, limit conditions and quick selections into the implementer.
 */
package com.module.unit.melvelin.components.listener;

import android.app.Activity;

import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.traveler.TravelerLimitEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.QueryInitSettingEntity;

import java.util.List;

public interface ITravelerOldSelect extends IActivityResult {
    /**
     * Besides the listener, init takes the screen width, a business type, a display mode flag and
     * the maximum traveler count.
     */
    void init(Activity activity, int widthScreen, int bizType, boolean displayMode, int maxTravelerCount, TravelerSelectListener listener);
    void refreshTraveler(List<TravelerEntity> data, List<TravelerEntity> selectedData);

    void addTraveler();

    void setSettings(boolean isEnabled, QueryInitSettingEntity appBasisData);

    void setSettings(ConfigureEntity votingSetup, ConfigureNoticeInfo noticeInfo);

    void setLimitCondition(TravelerLimitEntity data);

    void beforeTraveler(List<TravelerEntity> travelers, boolean isWork, boolean isChildOfTraveler, boolean isSpouseOfTraveler);

    void setQuickSelectedTraveler(List<TravelerEntity> data);
}
