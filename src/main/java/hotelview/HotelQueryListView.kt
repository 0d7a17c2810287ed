/*
 * Defines the callbacks the hotel list presenter uses to push loaded data into the result list
 * screen. Nullable arguments let a result arrive empty. showHotelList and showLoadError take
 * isLoadMore to tell a first page from an appended page.
 */
package hotelview

import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.lib.app.core.base.activity.view.IBaseView

/**
 * View of the hotel result list, as HotelQueryListNewPresenter calls it.
 */
interface HotelQueryListView : IBaseView {
    fun showTravelStandards(travelStandard: TravelStandardResult?, isDisplay: Boolean)

    fun showCheckInCity(checkInOfCity: CheckInCityBean?)

    fun showHotelFilterList(filterType: Int, filterList: List<HotelFilterEntity>?)

    fun showRemindInfo(remindResult: RemindResult?)

    fun showHotelList(hotelResult: GetIntlHotelInfoResult?, pageIndex: Int?, isLoadMore: Boolean)

    /**
     * listener defaults to null, so callers may report an error without giving a retry action.
     */
    fun showLoadError(isLoadMore: Boolean, listener: (() -> Unit)? = null)
}
