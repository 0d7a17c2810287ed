package com.module.unit.melvelin.components.listener;

import android.app.Activity;

import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.QueryInitSettingEntity;
import com.module.unit.melvelin.components.listener.listener.GuestSelectListener;

import java.util.List;

/**
 * 入住人选择统一接口
 */
public interface IGuestSelect extends IActivityResult {

    /**
     * 初始化接口
     */
    void init(Activity activity, int travelType, GuestSelectListener travelerSelectListener);

    /**
     * 事前审批人
     */
    void beforeTraveler(List<IntlHotelGuestByRoomEntity> guestList,boolean isBeforeTraveler);

    /**
     * 设置配置信息
     */
    void setSettings(ConfigureEntity config, ConfigureNoticeInfo noticeInfo);

    /**
     * 设置配置信息
     */
    void setSettings(QueryInitSettingEntity entity);

    /**
     * 国际酒店客人初始化
     */
    void intIntlGuest(int roomAmount, int personAmount);

    /**
     * 刷新出行人
     */
    void refreshTraveler(List<IntlHotelGuestByRoomEntity> guestList);
}
