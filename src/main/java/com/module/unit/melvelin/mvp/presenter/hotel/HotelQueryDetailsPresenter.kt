/*
 * Presenter for a hotel details screen. Each public method builds a JSON request body from its
 * arguments, sends one hotel or core API call inside the retrofit block, and reports the outcome
 * to the attached view. Calls that show a loading indicator hide it again in both the success and
 * failure branches. Failures are shown as a short toast of the error message. Most results are
 * serialized back to JSON and parsed into the view's model types before delivery, and favorites
 * toggling chooses add or cancel from the hotel's current flag.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity as HotelInfoEntity
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity
import com.base.app.core.model.entity.hotel.HotelRoomResult
import com.base.app.core.model.entity.hotel.HotelVipEntity
import com.base.app.core.model.params.hotel.CollectionCancelParams
import com.base.app.core.model.params.hotel.HotelQueryDetailsParams
import com.base.app.core.model.params.hotel.HotelQueryRoomDetailsParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryDetailsContract

/**
 * Every view callback goes through view?, so it is skipped without error whenever no view is
 * attached when the response arrives.
 */
class HotelQueryDetailsPresenter: BasePresenter<HotelQueryDetailsContract.View>(), HotelQueryDetailsContract.Presenter {
    override fun getHotelDetail(hotelQueryDetailsParams: HotelQueryDetailsParams) {
        view?.showLoading(true)
        retrofit{
            api {
                // The whole params object is serialized to JSON and sent as the request body.
                NetHelper.instance.apiHotel().getHotelNewDetail(HsUtil.getRequestBody(JSONTools.objectToJson(hotelQueryDetailsParams)))
            }
            onSuccess {
                view?.hideLoading()
                // The server's answer is read into the older hotel model this screen shows (same fields).
                view?.getHotelDetailSuccess(JSONTools.jsonToBean(JSONTools.objectToJson(it.resultData), HotelInfoEntity::class.java))
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getRoomDetail(searchType: Int, searchKey: String, oaAuthCode: String, hotelInfo: HotelInfoEntity?, checkInDate: Long, checkOutDate: Long, filterList: List<HotelQuickFilterEntity>) {
        // Only searchType 0 shows the loading indicator; other search types fetch rooms without
        // it, yet hideLoading still runs on both outcomes.
        if(searchType == 0) view?.showLoading(true)
        retrofit {
            api {
                // searchKey and authorizationCode are not constructor arguments. They are assigned
                // as properties and must be set before the object is serialized below, or they
                // would be missing from the request.
                val params = HotelQueryRoomDetailsParams(searchType, hotelInfo, checkInDate, checkOutDate, filterList)
                params.searchKey = searchKey
                params.authorizationCode = oaAuthCode
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.instance.apiHotel().getHotelNewRoom(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // searchType is passed back so the view can tell which search this result (or,
                // below, failure) belongs to.
                // read into the older room model this screen shows (same fields)
                view?.getRoomDetailSuccess(searchType, JSONTools.jsonToBean(JSONTools.objectToJson(it.resultData), HotelRoomResult::class.java))
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The failure callback carries searchType so the view knows which search failed,
                // and it runs before the toast.
                view?.getRoomDetailFailed(searchType)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getHotelSharedInfo(hotelInfo: HotelInfoEntity, checkInDate: Long, checkOutDate: Long) {
        view?.showLoading(true)
        retrofit {
            api {
                // Dates go out as year-month-day strings from DateUtils.forYMD, and TravelType is
                // read from SPUtil at the moment the request is built.
                val mapParams = mapOf(
                        Pair("CheckInDate", DateUtils.forYMD(checkInDate)),
                        Pair("CheckOutDate", DateUtils.forYMD(checkOutDate)),
                        Pair("HotelId", hotelInfo?.hotelId),
                        Pair("SearchKey", hotelInfo?.searchKey),
                        Pair("TravelType", SPUtil.getTravelType())
                )
                NetHelper.instance.apiHotel().getHotelSharedInfo(HsUtil.getRequestBody(mapParams))
            }
            onSuccess {
                view?.hideLoading()
                // resultData is handed to the view unchanged, with no JSON round trip into another
                // model.
                view?.showHotelSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getFavorites(hotelInfo: HotelInfoEntity) {
        // A hotel already marked as a favorite is cancelled and any other is added.
        // favoritesSuccess then receives false or true, the new state.
        if(hotelInfo != null && hotelInfo.isFavorites) cancelFavorites(hotelInfo) else if(hotelInfo != null) addFavorites(hotelInfo)
    }

    private fun addFavorites(hotelInfo: HotelInfoEntity?) {
        view?.showLoading(true)
        retrofit {
            api {
                // Adding sends a one-key map with HotelId, whereas cancelling sends a serialized
                // CollectionCancelParams.
                val mapParams = mapOf(
                        Pair("HotelId", hotelInfo?.hotelId)
                )
                NetHelper.instance.apiHotel().addHotelFavorites(HsUtil.getRequestBody(mapParams))
            }
            onSuccess {
                view?.hideLoading()
                view?.favoritesSuccess(true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * The view learns of a cancel only through favoritesSuccess(false) on success; on failure it
     * gets no callback beyond hideLoading.
     */
    private fun cancelFavorites(hotelInfo: HotelInfoEntity?) {
        view?.showLoading(true)
        retrofit {
            api {
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(CollectionCancelParams(hotelInfo?.hotelId)))
                NetHelper.instance.apiHotel().cancelHotelFavorites(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                view?.favoritesSuccess(false)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * No loading indicator is shown here, so neither branch hides one.
     */
    override fun getBindingList() {
        retrofit {
            api {
                val mapParams = mapOf(
                        Pair("Version", 1),
                )
                NetHelper.instance.apiCore().getJointLoginList(HsUtil.getRequestBody(mapParams))
            }
            // For example, cards with statuses 1, 0, 1, 1, 1 keep the first, third and fourth in
            // their original order, because the filter runs before take(3).
            onSuccess {
                // keep at most three member cards whose status is 1
                val newList = ArrayList(it.resultData.filter { entity -> entity.hotelGroupMemberCardStatus == 1 }.take(3))
                // read into the member-card model the screen shows (same fields)
                view?.getBindingListSuccess(JSONTools.jsonToList(JSONTools.objectToJson(newList), Array<HotelVipEntity>::class.java).toMutableList())
            }
            // On failure the view receives no callback, so any member-card list it already shows
            // is left as it was.
            onFailed { e, _ ->
                ToastUtils.showShort(e.message)
            }
        }
    }
}
