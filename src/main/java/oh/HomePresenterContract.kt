/*
 * Declares the requests the home tab sends to its presenter; it binds to a HomeView through
 * AbsPresenter's type parameter, so loaded results come back through that view's callbacks.
 */
package oh

import app.callback.VoidAction
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.module.unit.melvelin.components.query.FlightPickerCityEntity as CityPickRequest

/**
 * The home tab's presenter, as HomeUFragment calls it and HomePresenter implements it.
 */
interface HomePresenterContract : AbsPresenter<HomeView> {
    fun loadHomeInit()

    fun loadSettingsAndPermission()

    fun loadFlightQueryInit(isLoading: Boolean)

    fun showFlightDomesticCityPicker(cityPickRequest: CityPickRequest?, cityId: Int)

    fun loadFlightCabinClass(i: Int, ids: List<TravelerEntity>, entity: FlightCabinLimitEntity?)

    /**
     * onNetCallback is nullable, so callers may omit it.
     */
    fun loadHotelCityList(curCityId: Int, isNet: Boolean, onNetCallback: VoidAction?)

    /**
     * Takes the city id as a String, while loadHotelCityList takes an Int.
     */
    fun requestHotelFilterList(isRefresh: Boolean, cityId: String, isLoading: Boolean)

    fun loadApplyDetails(entity: AuthOrderItemEntity)
}
