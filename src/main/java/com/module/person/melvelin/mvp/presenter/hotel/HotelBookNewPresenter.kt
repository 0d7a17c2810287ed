/*
 * Sends each hotel booking step to the server and hands the parsed results back to the view. Every
 * request picks an international or a domestic endpoint from bookEditingInfo.isIntl(), turns its
 * params object into a JSON request body, and runs through the retrofit builder with this
 * presenter as owner. checkHotelBook and submitOrder both pass orderParams through to the view
 * along with the server result. Most failures hide the loading indicator and toast the throwable's
 * message.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.book.HotelMemberCardInfoResult
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelSaveEntity
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.hotel.HotelBookContract
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter

/**
 * The presenter keeps no fields of its own, and view is nullable, so every callback reaches it
 * through a safe call and does nothing while it is null.
 */
class HotelBookNewPresenter : BaseHsBookPresenter<HotelBookContract.View>(), HotelBookContract.Presenter {

    override fun getHotelBookInitInfo(bookEditingInfo: HotelBookDetailsNewEntity, bookInitParams: IntlHotelBookInitParams) {
        // The true flag here is matched by hideLoading(true) on success and hideLoading(false) on
        // failure; the other requests use the no-argument forms.
        view?.showLoading(true)

        //提醒
        remindHotel(bookEditingInfo, bookInitParams)

        // The remind request above is separate from this one: it shows no loading indicator and
        // has no failure handler.
        retrofit<HotelBookNewInitEntity>(this) {
            api {
                // Anything other than true, including a null result, selects the domestic
                // endpoint.
                if (bookEditingInfo?.isIntl() == true) {
                    NetPersonHelper.getInstance().apiHotel().getIntlHotelBookInitInfo(
                        HsUtil.getRequestBody(
                            JSONTools.objectToJson(bookInitParams)
                        )
                    )
                } else {
                    NetPersonHelper.getInstance().apiHotel().getHotelNewBookInitInfo(
                        HsUtil.getRequestBody(
                            JSONTools.objectToJson(bookInitParams)
                        )
                    )
                }
            }
            onSuccess {
                view?.hideLoading(true)
                // The charge info is reset before the null check and before the view receives the
                // entity, so the view sees the adjusted values.
                it.resultData?.reSetChargeInfo()
                if (it.resultData != null) {
                    view?.getHotelBookInitSuccess(it.resultData)
                    it.resultData?.bookNoticeData?.let { notice -> view?.showBookNotice(notice) }
                } else {
                    // A success with no data counts as an error: showErrorView gets a null
                    // throwable, and its retry re-runs this whole method, remind request included.
                    view?.showErrorView(null) { getHotelBookInitInfo(bookEditingInfo, bookInitParams) }
                }
            }
            onFailed { t, _ ->
                view?.hideLoading(false)
                ToastUtils.showShort(t.message)
                // Retrying from here also repeats the remind request.
                view?.showErrorView(t) { getHotelBookInitInfo(bookEditingInfo, bookInitParams) }
            }
        }
    }

    override fun remindHotel(bookEditingInfo: HotelBookDetailsNewEntity, bookInitParams: IntlHotelBookInitParams) {
        retrofit<RemindResult>(this) {
            api {
                val params = LinkedHashMap<String, Any?>()
                // Domestic or unknown bookings send false, so the body looks like
                // {"IsInternational":false,"CityID":...,"CheckInDate":...,"CheckOutDate":...}.
                params["IsInternational"] = bookEditingInfo?.isIntl() == true
                params["CityID"] = bookInitParams?.cityID
                params["CheckInDate"] = bookInitParams?.checkInDate
                params["CheckOutDate"] = bookInitParams?.checkOutDate
                NetPersonHelper.getInstance().apiCommon().remindHotel(
                    HsUtil.getRequestBody(
                        JSONTools.objectToJson(
                            params
                        )
                    )
                )
            }
            onSuccess {
                // The result is forwarded even when resultData is null, and a failed call shows
                // nothing at all.
                view?.showRemind(it.resultData)
            }
        }
    }

    override fun getHotelMemberCards(bookEditingInfo: HotelBookDetailsNewEntity, bookInitParams: IntlHotelBookInitParams) {
        retrofit<HotelMemberCardInfoResult>(this) {
            api {
                // Unlike the other methods, this calls isIntl() directly rather than through a
                // safe call.
                if (bookEditingInfo.isIntl()) {
                    NetPersonHelper.getInstance().apiHotel().getIntlHotelMemberCards(HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams)))
                } else {
                    NetPersonHelper.getInstance().apiHotel().getHotelMemberCards(HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams)))
                }
            }
            onSuccess {
                // A missing result or a missing card list both become an empty list, so the view
                // always receives a list.
                view?.getHotelMemberCardsSuccess(it.resultData?.hotelMemberCards ?: emptyList())
            }
            // No loading indicator was shown for this request, so a failure only raises a toast.
            onFailed { t, _ ->
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun reCalculateFee(bookEditingInfo: HotelBookDetailsNewEntity, bookInitParams: IntlHotelBookInitParams, guests: List<HotelGuestByRoomEntity>?) {
        view?.showLoading()
        retrofit<HotelChargeInfoEntity>(this) {
            api {
                if (bookEditingInfo?.isIntl() == true) {
                    NetPersonHelper.getInstance().apiHotel().reCalculateFeeIntlHotel(HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams)))
                } else {
                    NetPersonHelper.getInstance().apiHotel().reCalculateFeeHotelNew(HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams)))
                }
            }
            onSuccess {
                view?.hideLoading()
                // Guests are pushed to the view before the new fee, and only when the caller
                // supplied them; null leaves the view's guest list untouched.
                if (guests != null) {
                    view?.refreshGuest(guests)
                }
                view?.reCalculateFeeSuccess(it.resultData)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    /**
     * Only checkParams goes to the server; orderParams is just handed back to the view with the
     * check result.
     */
    override fun checkHotelBook(bookEditingInfo: HotelBookDetailsNewEntity, orderParams: IntlHotelOrderParams, checkParams: IntlHotelBookInitParams) {
        view?.showLoading()
        retrofit<CheckBookingResult>(this) {
            api {
                if (bookEditingInfo?.isIntl() == true) {
                    NetPersonHelper.getInstance().apiHotel().checkIntlHotelBooking(HsUtil.getRequestBody(JSONTools.objectToJson(checkParams)))
                } else {
                    NetPersonHelper.getInstance().apiHotel().checkHotelNewBooking(HsUtil.getRequestBody(JSONTools.objectToJson(checkParams)))
                }
            }
            onSuccess {
                view?.hideLoading()
                // The check result may be null and is forwarded as is.
                view?.checkHotelBookSuccess(orderParams, it.resultData)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun submitOrder(bookEditingInfo: HotelBookDetailsNewEntity, orderParams: IntlHotelOrderParams) {
        view?.showLoading()
        // The request body is orderParams itself, the same object that submitOrderSuccess later
        // receives.
        retrofit<HotelSaveEntity>(this) {
            api {
                if (bookEditingInfo?.isIntl() == true) {
                    NetPersonHelper.getInstance().apiHotel().saveIntlHotelOrder(HsUtil.getRequestBody(JSONTools.objectToJson(orderParams)))
                } else {
                    NetPersonHelper.getInstance().apiHotel().saveHotelNewOrder(HsUtil.getRequestBody(JSONTools.objectToJson(orderParams)))
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.submitOrderSuccess(orderParams, it.resultData)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }
}
