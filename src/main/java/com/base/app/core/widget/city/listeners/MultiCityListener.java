/*
 * Callback for pickers that return several cities at once; it adds a list-based onSelectCity to
 * whatever CityMultiSelectListener declares.
 */
package com.base.app.core.widget.city.listeners;

import com.base.app.core.model.db.CityEntity;

import java.util.List;

import listener.CityMultiSelectListener;

public interface MultiCityListener extends CityMultiSelectListener {
    /**
     * 多城市选择
     *
     * @param cities 选择的集合
     */
    void onSelectCity(List<CityEntity> cities);
}
