/*
 * Runs the network calls behind a hotel details screen. Most methods show a loader on the view,
 * turn their inputs into a JSON request body, and choose the international or domestic endpoint
 * from an isIntl flag. The retrofit callbacks then hide the loader and pass the result to a
 * matching view callback, or show the error message as a toast. The presenter keeps no state
 * between calls, and every view access goes through a nullable reference, so results arriving
 * after the view is gone are dropped. getFavorites chooses between adding and cancelling a
 * favorite, and getCancelTime answers at once without any request.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.base.app.core.model.params.hotel.domestic.CollectionCancelParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryDetailsParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryRoomDetailsParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.hotel.HotelQueryDetailsContract

class HotelQueryDetailsNewPresenter : BasePresenter<HotelQueryDetailsContract.View>(), HotelQueryDetailsContract.Presenter {

    override fun getHotelDetail(queryHotel: HotelQueryDetailsEntity, hotelInfo: HotelInfoNewEntity?) {
        view?.showLoading(true)
        retrofit {
            api {
                 // Both branches send the same IntlHotelQueryDetailsParams body; only the endpoint
                 // differs between international and domestic hotels.
                 if (queryHotel?.isIntl == true) {
                     HsUtil.getRequestBody(JSONTools.objectToJson(IntlHotelQueryDetailsParams(queryHotel))).run {
                         NetPersonHelper.getInstance().apiHotel().getIntlHotelDetail(this)
                     }
                } else {
                     HsUtil.getRequestBody(JSONTools.objectToJson(IntlHotelQueryDetailsParams(queryHotel))).run {
                         NetPersonHelper.getInstance().apiHotel().getHotelNewDetail(this)
                     }
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.getHotelDetailSuccess(it.resultData)
            }
            // A failure only clears the loader and shows a toast; unlike getRoomDetail, the view
            // gets no failure callback here.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getRoomDetail(searchType: Int, queryHotel: HotelQueryDetailsEntity, filterList: List<HotelQuickFilterEntity>, filterType: Int) {
        // searchType 0 is the only case that shows the blocking loader and sets onlyShortcutFilt
        // to true; other values load without the loader, but hideLoading is still called when the
        // call finishes.
        if (searchType == 0) {
            view?.showLoading(true)
        }
        retrofit {
            api {
                IntlHotelQueryRoomDetailsParams(queryHotel, filterList).apply {
                    setSearchFilterType(filterType)
                    setOnlyShortcutFilt(searchType == 0)
                    setSearchKey(queryHotel?.searchKey)
                    // Any searchType other than 1 is sent as 0, so a value of 2 goes to the server
                    // as 0 while the view callbacks still receive 2.
                    setSearchType(if (searchType == 1) 1 else 0)
                }.run {
                     if (queryHotel?.isIntl == true) {
                         HsUtil.getRequestBody(JSONTools.objectToJson(this)).run {
                             NetPersonHelper.getInstance().apiHotel().getIntlHotelRoom(this)
                         }
                     } else {
                         HsUtil.getRequestBody(JSONTools.objectToJson(this)).run {
                             NetPersonHelper.getInstance().apiHotel().getHotelNewRoom(this)
                         }
                     }
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.getRoomDetailSuccess(searchType, it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // searchType is passed back so the view can tell which kind of room request
                // failed.
                view?.getRoomDetailFailed(searchType)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getHotelSharedInfo(hotelInfo: HotelInfoNewEntity?, queryHotel: HotelQueryDetailsEntity) {
        view?.showLoading(true)
        retrofit {
            api {
                // The body is a plain map whose keys are sent as written, so they must match the
                // server's field names. Both dates go through DateTools.forYMD, and HotelId is put
                // even when hotelInfo is null, in which case its value is null.
                mutableMapOf<String, Any?>().apply { 
                    if (queryHotel != null) {
                        put("CheckInDate", DateTools.forYMD(queryHotel.checkInDate))
                        put("CheckOutDate", DateTools.forYMD(queryHotel.checkOutDate))
                    }
                    put("HotelId", hotelInfo?.hotelID)
                    put("SearchKey", queryHotel?.searchKey)
                }.run {
                    NetPersonHelper.getInstance().apiHotel().getHotelSharedInfo(HsUtil.getRequestBody(this))
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.showHotelSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getFavorites(queryHotel: HotelQueryDetailsEntity, hotelInfo: HotelInfoNewEntity?) {
        // A favorite hotel is cancelled and any other non-null hotel is added. A null hotelInfo
        // starts no request and shows no loader.
        if (hotelInfo?.isFavorites == true) {
            cancelFavorites(queryHotel, hotelInfo)
        } else if (hotelInfo != null) {
            addFavorites(queryHotel, hotelInfo)
        }
    }

    private fun addFavorites(queryHotel: HotelQueryDetailsEntity, hotelInfo: HotelInfoNewEntity) {
        view?.showLoading(true)
        retrofit {
            api {
                // Adding sends a map holding only HotelId, while cancelling serializes
                // CollectionCancelParams, so the two endpoints receive bodies built in different
                // ways.
                mutableMapOf<String, Any?>().apply {
                    put("HotelId", hotelInfo.hotelID)
                }.run {
                    if (queryHotel?.isIntl == true) {
                        NetPersonHelper.getInstance().apiHotel().addIntlHotelFavorites(HsUtil.getRequestBody(this))
                    } else {
                        NetPersonHelper.getInstance().apiHotel().addHotelFavorites(HsUtil.getRequestBody(this))
                    }
                }
            }
            onSuccess {
                view?.hideLoading()
                // The view is told true after an add and false after a cancel.
                // hotelInfo.isFavorites is not changed here, so the next toggle depends on the
                // view updating that flag.
                view?.favoritesSuccess(true)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun cancelFavorites(queryHotel: HotelQueryDetailsEntity, hotelInfo: HotelInfoNewEntity) {
        view?.showLoading(true)
        retrofit {
            api {
                HsUtil.getRequestBody(JSONTools.objectToJson(CollectionCancelParams(hotelInfo.hotelID))).run {
                    if (queryHotel?.isIntl == true) {
                        NetPersonHelper.getInstance().apiHotel().cancelIntlHotelFavorites(this)
                    } else {
                        NetPersonHelper.getInstance().apiHotel().cancelHotelFavorites(this)
                    }
                }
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
     * No request is made; both arguments go straight back to the view.
     */
    override fun getCancelTime(bookEditingInfo: HotelBookDetailsNewEntity, ratePlan: HotelRoomRatePlanEntity?) {
        view?.getCancelTimeSuccess(bookEditingInfo, ratePlan)
    }

    override fun checkHotelPrice(bookEditingInfo: HotelBookDetailsNewEntity, ratePlan: HotelRoomRatePlanEntity?) {
        view?.showLoading(true)
        // The params are built once, before the request, from bookEditingInfo. The room count,
        // authorization code and pre-trip travelers are then copied onto them.
        IntlHotelBookInitParams(bookEditingInfo).apply {
            setRoomAmount(bookEditingInfo.roomNumber)
            setAuthorizationCode(bookEditingInfo.oaAuthCode)
            setCheckGuests(bookEditingInfo.beforeTravelers)
        }.run {
            retrofit {
                api {
                    // this@run refers to the params object; inside the following run, this is the
                    // request body instead.
                    HsUtil.getRequestBody(JSONTools.objectToJson(this@run)).run {
                        // This branch reads isIntl from the booking info, not from a query entity
                        // as the other methods do.
                        if (bookEditingInfo.isIntl) {
                            NetPersonHelper.getInstance().apiHotel().checkIntlHotelPrice(this)
                        } else {
                            NetPersonHelper.getInstance().apiHotel().checkHotelPrice(this)
                        }
                    }
                }
                onSuccess {
                    view?.hideLoading()
                    view?.checkHotelPriceSuccess(it.resultData, bookEditingInfo)
                }
                onFailed { e, _ ->
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }
}
