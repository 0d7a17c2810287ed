/*
 * Callback through which a city picker hands back the single CityEntity chosen.
 */
package com.base.app.core.widget.city.listeners;

import com.base.app.core.model.db.CityEntity;

public interface CityPopListener {
    void onSelectCity(CityEntity cityEntity);
}
