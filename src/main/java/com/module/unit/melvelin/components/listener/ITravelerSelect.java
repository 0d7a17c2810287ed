/*
 * Declares the operations a traveler-selection component offers, on top of those inherited from
 * IActivityResult. Callers set it up once with an Activity, a request code and a
 * TravelerSelectListener, then configure it through overloaded setters and pass it lists of
 * TravelerEntity.
 */
package com.module.unit.melvelin.components.listener;

import android.app.Activity;

import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.entity.user.TravelerEntity;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.QueryInitSettingEntity;
import com.module.unit.melvelin.components.listener.listener.TravelerSelectListener;

import java.util.List;

public interface ITravelerSelect extends IActivityResult {

    void init(Activity activity, int travelerType, int ticketId, boolean isOpenFace, int requestCode, TravelerSelectListener selectListener);

    void setSupportType(String supportCode);

    /**
     * Overload that adds three boolean flags beside the support code.
     */
    void setSupportType(String supportCode, boolean supportChildren, boolean supportBaby, boolean supportFemaleAndChildIrregularFlight);

    void setSettings(ConfigureEntity configureSetting, ConfigureNoticeInfo configureNoticeInfo);

    void setSettings(boolean supportIntegral, QueryInitSettingEntity initSettingEntity);

    /**
     * 设置快速选中旅客
     */
    void setQuickSelectedTraveler(List<TravelerEntity> travelerList);

    void refreshTraveler(List<TravelerEntity> orSetDefaultTravelerList, List<TravelerEntity> quickSelectedTravelerList);

    /**
     * Takes the previous selection plus three flags, one each for ID card, phone and birthday.
     */
    void beforeTraveler(List<TravelerEntity> oldSelectedTraveler, boolean changeIDCard, boolean changePhone, boolean changeBirthday);

    void addTraveler();
}
