/*
 * Callback given two TravelerEntity lists, named temp and source, to refresh from.
 */
package com.module.unit.melvelin.components.listener.listener;

import com.base.app.core.model.entity.user.TravelerEntity;

import java.util.List;

public interface TravelerSelectListener {
    void handleRefresh(List<TravelerEntity> temp, List<TravelerEntity> source);
}
