/*
 * Defines the view–presenter pair for picking a car pickup or drop-off point: searchFence takes a
 * search type and an address, and the looked-up address comes back through searchFenceSuccess.
 */
package com.module.unit.melvelin.mvp.contract.car

import com.base.app.core.third.map.entity.MapAddressEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface CarPointContract {
    interface View : IBaseView {
        fun searchFenceSuccess(mapAddress: MapAddressEntity?)
    }

    interface Presenter : AbsPresenter<View> {
        fun searchFence(searchType: Int, mapAddress: MapAddressEntity?)
    }
}
