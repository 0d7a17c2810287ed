/*
 * Declares the contract for a list of favourite hotels. The Presenter loads saved hotels page by
 * page for a city and date range, and can remove one. The View receives each page, or the position
 * of the removed entry.
 */
package com.module.person.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult
import com.base.app.core.model.entity.hotel.other.HotelCityEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelCollectionContract {

    interface Presenter : AbsPresenter<View> {
        /** 获取收藏列表 */
        fun getHotelList(isIntl: Boolean, pageIndex: Int, cityInfo: HotelCityEntity?, checkInDate: Long, checkOutDate: Long, isLoadMore: Boolean)

        /** 取消收藏 */
        fun cancelFavorites(isIntl: Boolean, position: Int, hotelInfo: HotelInfoNewEntity?)

    }

    interface View : IBaseView {

        /**
         * pageIndex and isLoadMore match the arguments of getHotelList, so the view can pair a
         * page with the request that asked for it.
         */
        fun getHotelListSuccess(hotelResult: FavoritesHotelNewResult?, pageIndex: Int, isLoadMore: Boolean)

        /**
         * Returns the position given to cancelFavorites, not the hotel itself.
         */
        fun cancelFavoritesSuccess(position: Int)

    }

}
