/*
 * Callback carrying both the full traveler list and the selected travelers after a refresh.
 */
package com.module.unit.melvelin.components.listener;

import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.List;

public interface TravelerSelectListener {
    void handleRefresh(List<TravelerEntity> travelers, List<TravelerEntity> selectedTravelers);
}
