/*
 * Pairs a favourites-list presenter with its view for paged loading and removal. getHotelList and
 * both list callbacks take isLoadMore. The success callback also takes pageIndex, so the view can
 * tell a first page from an appended one.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult
import com.base.app.core.model.entity.hotel.other.HotelCityEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelCollectionContract {
    interface Presenter : AbsPresenter<View> {
        /**
         * checkInCity is nullable, and the two dates are Long values.
         */
        fun getHotelList(
            travelType: Int,
            isIntl: Boolean,
            pageIndex: Int,
            checkInCity: HotelCityEntity?,
            checkInDate: Long,
            checkOutDate: Long,
            isLoadMore: Boolean
        )

        /**
         * cancelFavoritesSuccess takes the same Int position, so it must index the list the view
         * shows.
         */
        fun cancelFavorites(isIntl: Boolean, position: Int, hotelInfo: HotelInfoNewEntity?)
    }

    interface View : IBaseView {
        fun getHotelListSuccess(
            hotelResult: FavoritesHotelNewResult?,
            pageIndex: Int,
            isLoadMore: Boolean
        )

        fun cancelFavoritesSuccess(position: Int)

        fun onHotelListFailed(isLoadMore: Boolean)
    }
}
