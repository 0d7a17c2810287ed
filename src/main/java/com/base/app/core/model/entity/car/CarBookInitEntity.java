/*
 * Holds car booking start-up data on top of BaseBookInitNewEntity: the car types on offer and a
 * flag read through isIgnoreTripApplicationFrom. The booking settings are not stored but looked up
 * from SettingManage on every request.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.model.manage.SettingManage;
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity;
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;

import java.util.List;

/**
 * 用车预定初始化参数
 */

public class CarBookInitEntity extends BaseBookInitNewEntity {

    private List<CarTypeEntity> CarTypes;
    private boolean IgnoreTripApplicationFrom;

    /**
     * The car booking settings (business type 14) of a business trip, the only trip the car booking serves.
     */
    public BaseSettingsEntity getSetting() {
        // Queries the SettingManage singleton on every call with the fixed arguments 0 and 14, so
        // the result follows the current settings and is never cached in this object.
        return SettingManage.getInstance().getBookBaseSettings(0, 14);
    }

    public List<CarTypeEntity> getCarTypes() {
        return CarTypes;
    }

    public void setCarTypes(List<CarTypeEntity> carTypes) {
        CarTypes = carTypes;
    }

    public boolean isIgnoreTripApplicationFrom() {
        return IgnoreTripApplicationFrom;
    }

    public void setIgnoreTripApplicationFrom(boolean ignoreTripApplicationFrom) {
        IgnoreTripApplicationFrom = ignoreTripApplicationFrom;
    }
}
