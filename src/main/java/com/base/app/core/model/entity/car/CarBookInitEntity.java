package com.base.app.core.model.entity.car;

import com.base.app.core.model.manage.setting.BaseBookInitNewEntity;

import java.util.List;

/**
 * 用车预定初始化参数
 */

public class CarBookInitEntity extends BaseBookInitNewEntity {

    /**
     * CarTypes stays null and IgnoreTripApplicationFrom false until set. The accessors keep the
     * field spelling.
     */
    private List<CarTypeEntity> CarTypes;
    private boolean IgnoreTripApplicationFrom;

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
