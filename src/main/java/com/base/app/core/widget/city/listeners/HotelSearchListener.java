/*
 * Callback that delivers a hotel filter search result together with the BaseDialog it came from.
 */
package com.base.app.core.widget.city.listeners;

import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity;
import com.lib.app.core.base.widget.BaseDialog;

public interface HotelSearchListener {
    void onSelectCity(BaseDialog baseDialog, HotelFilterSearchEntity entity);
}
