/*
 * Loads an international hotel's details for a stay window and filter set, and hands a chosen room
 * and rate plan back to the view. getHotelDetail builds a params object, stamps the authorization
 * code on it, serializes it to a JSON body and calls the hotel API through the retrofit helper.
 * The success and failure handlers each hide the loading indicator.
 */
package com.module.unit.melvelin.mvp.presenter.intlHotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelRoomEntity
import com.base.app.core.model.entity.intlHotel.IntlRatePlanEntity
import com.base.app.core.model.params.hotel.IntlHotelQueryRoomDetailsParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlHotel.IntlHotelQueryDetailsContract

/**
 *   @desc : 国际酒店查询详情Presenter
 */
class IntlHotelQueryDetailsPresenter : BasePresenter<IntlHotelQueryDetailsContract.View>(),
    IntlHotelQueryDetailsContract.Presenter {
    // 获取酒店信息
    override fun getHotelDetail(
        oaAuthCode: String,
        hotelInfo: IntlHotelInfoEntity?,
        checkInDate: Long,
        checkOutDate: Long,
        filterList: List<HotelQuickFilterEntity>
    ) {
        // Loading is shown before the request starts; onSuccess and onFailed each hide it again.
        view?.showLoading(true)
        retrofit(this) {
            api {
                IntlHotelQueryRoomDetailsParams(
                    hotelInfo,
                    checkInDate,
                    checkOutDate,
                    filterList
                ).run {
                    // The code is set on the params object before the next line serializes it, so
                    // it is part of the JSON body.
                    authorizationCode = oaAuthCode
                    HsUtil.getRequestBody(JSONTools.objectToJson(this)).let {
                        NetHelper.getInstance().apiHotel().getIntlHotelDetail(it)
                    }
                }
            }
            onSuccess { data ->
                view?.hideLoading()
                // The server's answer is read into the older hotel model this screen shows (same fields).
                view?.getHotelDetailSuccess(JSONTools.jsonToBean(JSONTools.objectToJson(data.resultData), IntlHotelInfoEntity::class.java))
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // Failure shows only the error message as a short toast; the view gets no failure
                // callback.
                ToastUtils.showShort(e.message)
            }
        }
    }

    // 再次确认房型
    override fun checkHotel(roomInfo: IntlHotelRoomEntity, ratePlan: IntlRatePlanEntity) {
        // No request is made here; the same room and rate plan go straight back to the view.
        view?.checkHotelSuccess(roomInfo, ratePlan)
    }

}
