/*
 * Declares the calls by which FlightQueryNewPresenter and its city helper push results into the
 * flight query screen, on top of IBaseView. Apart from showQueryPanel, each method carries data to
 * the view, and proceedSearch hands over the tab, flight segments and travelers for a search.
 */
package contract

import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.business.home.flight.FlightQueryNewActivity.CityPickerTarget

/**
 * View of the flight query screen, as FlightQueryNewPresenter and its city helper call it.
 */
interface FlightQueryView2 : IBaseView {
    fun showCabinLimitInfo(data: FlightCabinLimitEntity?, isInit: Boolean)

    fun showQueryPanel()

    /**
     * One callback takes the standard result for either case, with isIntl passed alongside it.
     */
    fun showTravelStandard(result: TravelStandardResult?, isIntl: Boolean)

    fun showNotice(result: NoticeResult?)

    fun showOaQueryInit(entity: OAFlightQueryInit?)

    /**
     * All three arguments are non-null, and the view receives read-only lists.
     */
    fun proceedSearch(tab: Int, flightList: List<QuerySegmentBaseBean>, tripTravelers: List<TravelerEntity>)

    fun showAdImages(data: MutableList<AdImgEntity>?)

    /**
     * list is non-null even when visible is false.
     */
    fun showAuthCodeList(visible: Boolean, list: MutableList<AuthOrderItemEntity>)

    /**
     * Takes read-only CityMultiEntity and IntlCityMultiEntity lists, unlike
     * EnquiryQueryView.onCityList, which takes mutable CityEntity lists.
     */
    fun showCityPicker(entity: CityPickerTarget?, domesticCities: List<CityMultiEntity>, intlCities: List<IntlCityMultiEntity>)
}
