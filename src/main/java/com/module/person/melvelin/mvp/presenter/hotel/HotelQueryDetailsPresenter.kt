/*
 * Presenter for a hotel detail screen that turns view requests into network calls for rooms, hotel
 * detail, share data, price checks and favorites, and reports each outcome back to the view. Each
 * public request method shows loading (room search only when searchType is 0) and opens a typed
 * retrofit block. Inside that block, a companion extension function supplies the API call plus its
 * success and failure handlers. Each handler hides loading, then either forwards resultData to a
 * matching view callback or toasts the throwable's message. The only state used is the view from
 * BasePresenter, read at callback time through presenter.view. View calls are skipped while it is
 * null, but toasts still appear.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import app.api.ApiServices
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelCheckPriceResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomResult
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.base.app.core.model.entity.hotel.other.HotelShareEntity
import com.base.app.core.model.params.hotel.domestic.CollectionCancelParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryDetailsParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryRoomDetailsParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import app.checkin.DateHelper
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.hotel.HotelQueryDetailsContract

class HotelQueryDetailsPresenter : BasePresenter<HotelQueryDetailsContract.View>(), HotelQueryDetailsContract.Presenter {

    /**
     * 获取房型列表
     */
    override fun getRoomDetail(
        searchType: Int, queryHotel: HotelQueryDetailsEntity,
        filterList: List<HotelQuickFilterEntity>, filterType: Int
    ) {
        //设置loading
        if (searchType == 0) {
            // Only searchType 0 shows the spinner, so other searches refresh quietly. Both room
            // handlers still call hideLoading whatever the search type.
            view?.showLoading(true)
        }
        retrofit<HotelRoomResult> {
            // Inside the lambda `this` is the RetrofitDSL, so the presenter has to be passed
            // explicitly as this@HotelQueryDetailsPresenter for the companion handlers to reach
            // the view.
            requestRoomDetail(queryHotel, filterList, filterType, searchType, this@HotelQueryDetailsPresenter)
        }
    }

    /**
     * 加入酒店收藏
     */
    fun addFavorites(queryHotel: HotelQueryDetailsEntity?, hotelInfo: HotelInfoNewEntity?) {
        // Not part of the contract. It is reached through getFavorites, which calls it only with a
        // non-null hotelInfo whose isFavorites flag is not true.
        view?.showLoading(true)
        retrofit<Boolean> { requestAddFavorites(hotelInfo, queryHotel, this@HotelQueryDetailsPresenter) }
    }

    /**
     * 取消酒店收藏
     */
    fun cancelFavorites(queryHotel: HotelQueryDetailsEntity?, hotelInfo: HotelInfoNewEntity?) {
        // Reached through getFavorites only when hotelInfo.isFavorites is true. Success tells the
        // view the hotel is no longer a favorite.
        view?.showLoading(true)
        retrofit<Boolean> { requestCancelFavorites(hotelInfo, queryHotel, this@HotelQueryDetailsPresenter) }
    }

    /**
     * 打开预订界面
     */
    override fun getCancelTime(bookEditingInfo: HotelBookDetailsNewEntity, roomRatePlan: HotelRoomRatePlanEntity?) {
        // No network call and no loading are involved: both arguments go straight back to the view
        // synchronously.
        view?.getCancelTimeSuccess(bookEditingInfo, roomRatePlan)
    }

    /**
     * 校验酒店价格
     */
    override fun checkHotelPrice(bookEditingInfo: HotelBookDetailsNewEntity, roomRatePlan: HotelRoomRatePlanEntity?) {
        // The params start from bookEditingInfo, then roomAmount and the checked guests are set
        // explicitly from roomNumber and beforeTravelers before the request serializes them.
        val params = IntlHotelBookInitParams(bookEditingInfo).apply {
            roomAmount = bookEditingInfo.roomNumber
            setCheckGuests(bookEditingInfo.beforeTravelers)
        }
        view?.showLoading(true)
        retrofit<HotelCheckPriceResult> { requestCheckPrice(params, bookEditingInfo, this@HotelQueryDetailsPresenter) }
    }

    /**
     * 切换收藏状态
     */
    override fun getFavorites(queryHotel: HotelQueryDetailsEntity, hotelInfo: HotelInfoNewEntity?) {
        // Toggle rule: a flag of true cancels, and a false or null flag adds. A null hotelInfo
        // does nothing at all, with no loading shown and no callback to the view.
        if (hotelInfo?.isFavorites == true) cancelFavorites(queryHotel, hotelInfo)
        else if (hotelInfo != null) addFavorites(queryHotel, hotelInfo)
    }

    /**
     * 酒店详情
     */
    override fun getHotelDetail(queryHotel: HotelQueryDetailsEntity, hotelInfo: HotelInfoNewEntity?) {
        // Loading is shown here. The failure callback hides it and shows the error message.
        view?.showLoading(true)
        // hotelInfo travels with the request so its tags can be copied onto the freshly fetched
        // detail in onHotelDetailSucceeded.
        retrofit<HotelInfoNewEntity> { requestHotelDetail(queryHotel, this@HotelQueryDetailsPresenter, hotelInfo) }
    }

    /**
     * 获取分享内容
     */
    override fun getHotelSharedInfo(hotelInfo: HotelInfoNewEntity?, queryHotel: HotelQueryDetailsEntity) {
        view?.showLoading(true)
        retrofit<HotelShareEntity> { requestSharedInfo(queryHotel, hotelInfo, this@HotelQueryDetailsPresenter) }
    }

    /**
     * Request builders and handlers live here without an instance, so each one takes the presenter
     * as a parameter to reach its view.
     */
    companion object {
        /**
         * 接口：请求房型-房型详细内容
         */
        private fun RetrofitDSL<HotelRoomResult>.requestRoomDetail(
            queryHotel: HotelQueryDetailsEntity?, filterList: List<HotelQuickFilterEntity>, filterType: Int,
            searchType: Int, presenter: HotelQueryDetailsPresenter
        ) {
            // The api block's value is the last expression, the if/else, so whichever service call
            // is chosen becomes the request.
            api {
                val params = IntlHotelQueryRoomDetailsParams(queryHotel, filterList).apply {
                    this.searchFilterType = filterType
                    // The flag is true only for searchType 0. The searchType sent is 1 only when
                    // the caller passed 1: for example, 2 is sent as 0 with isOnlyShortcutFilt
                    // false.
                    this.isOnlyShortcutFilt = searchType == 0
                    searchKey = queryHotel?.searchKey
                    this.searchType = if (searchType == 1) 1 else 0
                }
                val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                // A null queryHotel or a false isIntl both select the domestic room endpoint.
                if (queryHotel?.isIntl == true) {
                    ApiServices.instance.hotelService.getIntlHotelRoom(requestBody)
                } else ApiServices.instance.hotelService.getHotelNewRoom(requestBody)
            }
            onSuccess { onRoomDetailSucceeded(presenter, searchType, it) }
            onFailed { t, isParseOut -> onRoomDetailFailed(presenter, searchType, t, isParseOut) }
        }

        /**
         * searchType is echoed to the view so it can tell which kind of search this response
         * answers.
         */
        private fun onRoomDetailSucceeded(presenter: HotelQueryDetailsPresenter, searchType: Int, data: BaseResp<HotelRoomResult>) {
            presenter.view?.hideLoading()
            presenter.view?.getRoomDetailSuccess(searchType, data.resultData)
        }

        private fun onRoomDetailFailed(presenter: HotelQueryDetailsPresenter, searchType: Int, t: HSThrowable, isParseOut: Boolean) {
            presenter.view?.hideLoading()
            // The failure is reported per searchType before the toast, so the view can reset the
            // state for that search.
            presenter.view?.getRoomDetailFailed(searchType)
            ToastUtils.showText(t.message)
        }

        /**
         * 接口：详情-获取分享信息
         */
        private fun RetrofitDSL<HotelShareEntity>.requestSharedInfo(queryHotel: HotelQueryDetailsEntity?, hotelInfo: HotelInfoNewEntity?, presenter: HotelQueryDetailsPresenter) {
            api {
                // The dates are added only when queryHotel exists. HotelId and SearchKey are
                // always put, even when their values are null.
                val map = mutableMapOf<String, Any?>().apply {
                    if (queryHotel != null) {
                        put("CheckInDate", DateHelper.formatMillis(queryHotel.checkInDate))
                        put("CheckOutDate", DateHelper.formatMillis(queryHotel.checkOutDate))
                    }
                    put("HotelId", hotelInfo?.hotelID)
                    put("SearchKey", queryHotel?.searchKey)
                }
                val requestBody = TravelUtils.mapToJsonRequestBody(map)
                ApiServices.instance.hotelService.getHotelSharedInfo(requestBody)
            }
            onSuccess { onSharedInfoSucceeded(presenter, it) }
            onFailed { t, isParseOut -> onSharedInfoFailed(presenter, t, isParseOut) }
        }

        private fun onSharedInfoSucceeded(presenter: HotelQueryDetailsPresenter, data: BaseResp<HotelShareEntity>) {
            presenter.view?.hideLoading()
            presenter.view?.showHotelSuccess(data.resultData)
        }

        private fun onSharedInfoFailed(presenter: HotelQueryDetailsPresenter, t: HSThrowable, isParseOut: Boolean) {
            presenter.view?.hideLoading()
            ToastUtils.showText(t.message)
        }

        /**
         * 接口：详情-酒店详情
         */
        private fun RetrofitDSL<HotelInfoNewEntity>.requestHotelDetail(queryHotel: HotelQueryDetailsEntity?, presenter: HotelQueryDetailsPresenter, hotelInfo: HotelInfoNewEntity?) {
            api {
                // Both branches build the same IntlHotelQueryDetailsParams body. Only the endpoint
                // differs, and a null queryHotel takes the domestic one.
                if (queryHotel?.isIntl == true) {
                    val requestBody3 = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(IntlHotelQueryDetailsParams(queryHotel)))
                    ApiServices.instance.hotelService.getIntlHotelDetail(requestBody3)
                } else {
                    val requestBody3 = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(IntlHotelQueryDetailsParams(queryHotel)))
                    ApiServices.instance.hotelService.getHotelNewDetail(requestBody3)
                }
            }
            onSuccess { onHotelDetailSucceeded(presenter, hotelInfo, it) }
            // The failure handler hides loading before showing the error toast, so the spinner
            // from getHotelDetail never stays up on error.
            onFailed { t, isParseOut -> presenter.view?.hideLoading(); showErrorToast(t, isParseOut) }
        }

        private fun onHotelDetailSucceeded(presenter: HotelQueryDetailsPresenter, hotelInfo: HotelInfoNewEntity?, data: BaseResp<HotelInfoNewEntity>) {
            presenter.view?.hideLoading()
            // The tags already held by the caller replace those in the response, or become an
            // empty list when the caller had none. If resultData is null, the safe-call assignment
            // is skipped and null still goes to the view.
            data.resultData?.tags = hotelInfo?.tags ?: ArrayList()
            presenter.view?.getHotelDetailSuccess(data.resultData)
        }

        /**
         * isParseOut is accepted for the callback's signature. Only the throwable's message is
         * shown.
         */
        private fun showErrorToast(t: HSThrowable, isParseOut: Boolean) {
            ToastUtils.showText(t.message)
        }

        /**
         * 接口：校验酒店价格
         */
        private fun RetrofitDSL<HotelCheckPriceResult>.requestCheckPrice(params: IntlHotelBookInitParams, bookEditingInfo: HotelBookDetailsNewEntity, presenter: HotelQueryDetailsPresenter) {
            api {
                val jsonData = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                // The endpoint is chosen from bookEditingInfo.isIntl here, not from a query entity
                // as in the other requests.
                if (bookEditingInfo.isIntl) ApiServices.instance.hotelService.checkIntlHotelPrice(jsonData)
                else ApiServices.instance.hotelService.checkHotelPrice(jsonData)
            }
            onSuccess { onCheckPriceSucceeded(presenter, bookEditingInfo, it) }
            onFailed { t, isParseOut -> onCheckPriceFailed(presenter, t, isParseOut) }
        }

        private fun onCheckPriceSucceeded(presenter: HotelQueryDetailsPresenter, bookEditingInfo: HotelBookDetailsNewEntity, data: BaseResp<HotelCheckPriceResult>) {
            presenter.view?.hideLoading()
            // bookEditingInfo is handed back with the price result so the view can go on booking
            // with the same editing data it sent.
            presenter.view?.checkHotelPriceSuccess(data.resultData, bookEditingInfo)
        }

        private fun onCheckPriceFailed(presenter: HotelQueryDetailsPresenter, t: HSThrowable, isParseOut: Boolean) {
            presenter.view?.hideLoading()
            ToastUtils.showText(t.message)
        }

        /**
         * 取消收藏
         */
        private fun RetrofitDSL<Boolean>.requestCancelFavorites(hotelInfo: HotelInfoNewEntity?, queryHotel: HotelQueryDetailsEntity?, presenter: HotelQueryDetailsPresenter) {
            api {
                // Cancel sends typed params through JsonUtil.toJson3, while add builds a plain map
                // through mapToJsonRequestBody. Both carry only the hotel id.
                val params = CollectionCancelParams(hotelInfo?.hotelID)
                val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                if (queryHotel?.isIntl == true) {
                    ApiServices.instance.hotelService.cancelIntlHotelFavorites(requestBody)
                } else {
                    ApiServices.instance.hotelService.cancelHotelFavorites(requestBody)
                }
            }
            onSuccess { onCancelFavoritesSucceeded(presenter, it) }
            onFailed { t, isParseOut -> onCancelFavoritesFailed(presenter, t, isParseOut) }
        }

        private fun onCancelFavoritesSucceeded(presenter: HotelQueryDetailsPresenter, data: BaseResp<Boolean>) {
            presenter.view?.hideLoading()
            // false tells the view the hotel is now not a favorite. On failure the view gets no
            // favorites callback, so its shown state stays unchanged.
            presenter.view?.favoritesSuccess(false)
        }

        private fun onCancelFavoritesFailed(presenter: HotelQueryDetailsPresenter, t: HSThrowable, isParseOut: Boolean) {
            presenter.view?.hideLoading()
            ToastUtils.showText(t.message)
        }

        /**
         * 收藏
         */
        private fun RetrofitDSL<Boolean>.requestAddFavorites(hotelInfo: HotelInfoNewEntity?, queryHotel: HotelQueryDetailsEntity?, presenter: HotelQueryDetailsPresenter) {
            api {
                // HotelId is the only field. The same map is serialized in whichever branch is
                // taken.
                val map = mutableMapOf<String, Any?>().apply {
                    put("HotelId", hotelInfo?.hotelID)
                }
                if (queryHotel?.isIntl == true) {
                    ApiServices.instance.hotelService.addIntlHotelFavorites(TravelUtils.mapToJsonRequestBody(map))
                } else {
                    ApiServices.instance.hotelService.addHotelFavorites(TravelUtils.mapToJsonRequestBody(map))
                }
            }
            onSuccess { onAddFavoritesSucceeded(presenter, it) }
            onFailed { t, isParseOut -> onAddFavoritesFailed(presenter, t, isParseOut) }
        }

        private fun onAddFavoritesSucceeded(presenter: HotelQueryDetailsPresenter, data: BaseResp<Boolean>) {
            presenter.view?.hideLoading()
            // true tells the view the hotel is now a favorite, mirroring the false sent after a
            // successful cancel.
            presenter.view?.favoritesSuccess(true)
        }

        private fun onAddFavoritesFailed(presenter: HotelQueryDetailsPresenter, t: HSThrowable, isParseOut: Boolean) {
            presenter.view?.hideLoading()
            ToastUtils.showText(t.message)
        }
    }
}
