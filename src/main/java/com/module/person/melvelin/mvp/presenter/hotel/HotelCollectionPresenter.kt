/*
 * Manages the view's list of favorite hotels by loading pages of favorites and by removing one
 * favorite. Each call builds a JSON request body and picks the international or domestic hotel
 * service endpoint from the isIntl flag. Results go back to the view. On failure the loading
 * indicator is hidden and the exception message is shown as a toast. The view reference is
 * nullable, so every view call does nothing while it is null.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import app.api.ApiServices
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.other.HotelCityEntity
import com.base.app.core.model.params.hotel.domestic.CollectionCancelParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import app.checkin.DateHelper
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.hotel.HotelCollectionContract

class HotelCollectionPresenter : BasePresenter<HotelCollectionContract.View>(), HotelCollectionContract.Presenter {

    override fun cancelFavorites(isIntl: Boolean, position: Int, hotel: HotelInfoNewEntity?) {
        view?.showLoading(true)

        retrofit {
            api {
                // A null hotel yields a null hotelID in the cancel parameters.
                val params = CollectionCancelParams(hotel?.hotelID)
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                if (isIntl) {
                    ApiServices.instance.hotelService.cancelIntlHotelFavorites(body)
                } else {
                    ApiServices.instance.hotelService.cancelHotelFavorites(body)
                }
            }

            onSuccess { t -> 
                view?.hideLoading()
                // The position is not sent to the server; it is only handed back to the view on
                // success.
                view?.cancelFavoritesSuccess(position)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getHotelList(isIntl: Boolean, page: Int, checkInCity: HotelCityEntity?, checkInDateMillis: Long, checkOutDateMillis: Long, isScrollLoad: Boolean) {
        // Scroll loading requests the page after the current one
        val pageIndex = if (isScrollLoad) page + 1 else page

        // Scroll loads show no loading indicator, yet hideLoading still runs when they finish.
        if (!isScrollLoad) {
            view?.showLoading(true)
        }

        retrofit {
            api {
                val map = LinkedHashMap<String, Any>()
                map["CheckInDate"] = DateHelper.formatMillis(checkInDateMillis)
                map["CheckOutDate"] = DateHelper.formatMillis(checkOutDateMillis)
                
                // Each page request asks for 20 items.
                map["PageSize"] = 20
                map["PageIndex"] = pageIndex
                // Without a city the request sends an empty CityID string.
                map["CityID"] = checkInCity?.cityID ?: ""
                map["MapSource"] = SettingsStore.getMapSource()

                if (isIntl) {
                    ApiServices.instance.hotelService.getFavoritesIntlHotelList(TravelUtils.mapToJsonRequestBody(map))
                } else {
                    ApiServices.instance.hotelService.getFavoritesHotelList(TravelUtils.mapToJsonRequestBody(map))
                }
            }

            onSuccess { t -> 
                view?.hideLoading()
                // The view gets the caller's page, not pageIndex: a scroll load with page 2
                // requests index 3 but reports page 2 with isScrollLoad true.
                view?.getHotelListSuccess(t.resultData, page, isScrollLoad)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
