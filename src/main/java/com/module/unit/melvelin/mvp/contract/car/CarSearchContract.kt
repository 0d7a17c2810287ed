/*
 * Defines the view–presenter pair for the car address search screen: the presenter loads the city
 * list and resolves a map point, and the results come back through getCitySuccess and
 * searchFenceSuccess.
 */
package com.module.unit.melvelin.mvp.contract.car

import com.amap.api.maps.model.LatLng
import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.map.entity.MapAddressEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface CarSearchContract {
    interface View : IBaseView {
        fun getCitySuccess(cityList: List<CityEntity>)
        fun searchFenceSuccess(mapAddress: MapAddressEntity?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getCity()
        /**
         * Unlike the query contract, this one takes a non-null LatLng, so callers must have a
         * point before calling.
         */
        fun searchAddressFence(latLng: LatLng)
    }
}
