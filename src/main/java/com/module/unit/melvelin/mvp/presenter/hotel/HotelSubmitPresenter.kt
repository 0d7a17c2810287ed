/*
 * Submits a hotel order and separately fetches the travel standard for the order's guests,
 * choosing the international or domestic endpoint by the isIntl flag. Both calls use the same
 * retrofit block: api builds a JSON request body, onSuccess hands resultData to the view, and
 * onFailed hides loading and toasts the error message. Only submitOrder shows the loading
 * indicator, while getHotelTravelStandard hides it in both outcomes.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity as RankGuestEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.hotel.HotelSubmitContract

class HotelSubmitPresenter : BasePresenter<HotelSubmitContract.View>(), HotelSubmitContract.Presenter {

    /**
     * The whole orderParams object is serialized as the body, so every field it carries is sent.
     */
    override fun submitOrder(orderParams: HotelOrderParams, isIntl: Boolean) {
        view?.showLoading()
        retrofit(this) {
            api {
                val bodyString = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))
                if (isIntl) {
                    NetHelper.getInstance().apiHotel().saveIntlHotelOrder(bodyString)
                } else {
                    NetHelper.getInstance().apiHotel().saveHotelNewOrder(bodyString)
                }
            }
            onSuccess {
                view?.hideLoading()
                // When resultData is null, loading is hidden but the view gets no callback and no
                // toast is shown.
                it.resultData?.let { resultData -> view?.submitOrderSuccess(resultData) }
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun getHotelTravelStandard(orderParams: HotelOrderParams, isIntl: Boolean) {
        retrofit(this) {
            api {
                val rankTravelerParams = RankTravelerParams().apply {
                    // Only the guest list is sent, read into the guest type the params take.
                    setGuests(JSONTools.jsonToList(JSONTools.objectToJson(orderParams.guests), Array<RankGuestEntity>::class.java))
                }
                // The guest conversion works by JSON round-trip, so only fields whose names match
                // RankGuestEntity carry over.
                val sendString = JSONTools.objectToJson(rankTravelerParams)
                val params = HsUtil.getRequestBody(sendString)
                if (isIntl) {
                    NetHelper.getInstance().apiKt().getIntlHotelTravelStandard(params)
                } else {
                    NetHelper.getInstance().apiKt().getHotelTravelStandard(params)
                }
            }
            onSuccess {
                view?.hideLoading()
                // Unlike submitOrder, resultData is passed on even when it is null, so the view
                // must handle a null standard.
                view?.getHotelTravelStandardSuccess(it.resultData)
            }
            // The error code is ignored, and only the throwable's message reaches the user.
            onFailed { t, code ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }
}
