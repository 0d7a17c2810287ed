package com.module.person.melvelin.components.listener;

import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.List;

/**
 * 描述        常旅客
 */
public interface TravelerSelectListener {

    /**
     * @param travelerAllList      所有乘机人
     * @param travelerSelectedList 已选择的乘机人
     */
    void handleRefresh(List<TravelerEntity> travelerAllList, List<TravelerEntity> travelerSelectedList);
}
