/*
 * Declares the callbacks through which the home presenter hands loaded data to the home tab: init
 * data, permission changes, cabin limits, city lists, hotel filters and application details.
 * Nullable arguments mean a result may be missing. The isDisplay and isInit flags travel with the
 * data to the implementing view.
 */
package oh

import app.callback.VoidAction
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.company.HomeInitEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.components.query.FlightPickerCityEntity as CityPickRequest

/**
 * The home tab's view, as HomePresenter calls it and HomeUFragment implements it.
 */
interface HomeView : IBaseView {
    fun onHomeInit(homeInit: HomeInitEntity?)

    fun onPermissionsChanged()

    fun onCabinLimit(cabinLimit: FlightCabinLimitEntity?, isInit: Boolean)

    /**
     * pickerCity may be null, but both city lists are non-null, so an implementation can iterate
     * them without null checks.
     */
    fun onFlightCities(pickerCity: CityPickRequest?, domesticCityList: List<CityMultiEntity>, intlCityList: List<IntlCityMultiEntity>)

    /**
     * listener is nullable and arrives with the domestic cities.
     */
    fun onDomesticCities(domesticCitys: List<CityEntity>?, isDisplay: Boolean, listener: VoidAction?)

    fun onIntlCities(intlCitys: List<CityEntity>?, isDisplay: Boolean)

    fun onHotelFilter(filterResult: HotelFilterResult?, isIntl: Boolean, isDisplay: Boolean)

    /**
     * applyItem may be null, while details is always given.
     */
    fun onApplyDetails(applyItem: AuthOrderItemEntity?, details: ApplyOrderDetailsEntity)
}
