/*
 * Loads the user's favourite hotels page by page and cancels single favourites, reporting each
 * outcome to the attached view. getHotelList posts stay dates, paging, travel type, city and map
 * source to the domestic or international favourites endpoint and returns the result with the page
 * actually requested. cancelFavorites posts the hotel ID to the matching cancel endpoint. Every
 * request hides the loading indicator on success or failure and toasts the error message on
 * failure.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import app.checkin.DateHelper
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult
import com.base.app.core.model.entity.hotel.other.HotelCityEntity
import com.base.app.core.model.params.hotel.domestic.CollectionCancelParams
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelCollectionContract

/**
 * 酒店收藏
 */
class HotelCollectionPresenter : BasePresenter<HotelCollectionContract.View>(), HotelCollectionContract.Presenter {
    /**
     * 获取酒店列表
     *
     * @param isMore 加载更多时页码加一，且不显示加载框
     */
    override fun getHotelList(
        travelType: Int, isIntl: Boolean,
        pageIndex: Int, checkInCity: HotelCityEntity?,
        checkInDate: Long,
        checkOutDate: Long,
        isMore: Boolean
    ) {
        // The caller passes its current page, so load-more requests the next one. For example,
        // pageIndex 1 with isMore true requests page 2, while a refresh requests page 1 again.
        val pageIndex = if (isMore) pageIndex + 1 else pageIndex
        if (!isMore) view?.showLoading(true)
        retrofit<FavoritesHotelNewResult>(requestKey = "hotelvFavorites") {
            api {
                val params = LinkedHashMap<String, Any>()
                params["CheckInDate"] = DateHelper.formatMillis(checkInDate)
                params["CheckOutDate"] = DateHelper.formatMillis(checkOutDate)
                params["PageSize"] = 20
                params["PageIndex"] = pageIndex
                params["TravelType"] = travelType
                // A null city still sends the CityID key, with an empty string.
                params["CityID"] = checkInCity?.cityID ?: ""
                params["MapSource"] = SettingsStore.getMapSource()

                if (isIntl) {
                    NetHelper.getInstance().apiHotel().getFavoritesIntlHotelList(params.toJsonRequestBody())
                } else {
                    NetHelper.getInstance().apiHotel().getFavoritesHotelList(params.toJsonRequestBody())
                }
            }

            onSuccess {
                view?.hideLoading()
                // This passes the adjusted index, so the view can store it as the current page for
                // the next load-more.
                view?.getHotelListSuccess(it.resultData, pageIndex, isMore)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                // isMore tells the view whether the failure was a refresh or a load-more.
                view?.onHotelListFailed(isMore)
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 取消收藏
     *
     * @param isIntl 是否国际酒店
     */
    override fun cancelFavorites(isIntl: Boolean, position: Int, bean: HotelInfoNewEntity?) {
        view?.showLoading(true)
        retrofit<Boolean> {
            api {
                // A null bean sends a null hotelID.
                val params = CollectionCancelParams(bean?.hotelID)
                val body = JsonUtil.toJson3(params).toJsonRequestBody()

                if (isIntl) {
                    NetHelper.getInstance().apiHotel().cancelIntlHotelFavorites(body)
                } else {
                    NetHelper.getInstance().apiHotel().cancelHotelFavorites(body)
                }
            }

            onSuccess {
                view?.hideLoading()
                // The position is passed back unchanged, so the view knows which row to remove.
                view?.cancelFavoritesSuccess(position)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
