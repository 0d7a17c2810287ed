package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.hotel.HotelOrderParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.hotel.HotelSubmitContract

class HotelSubmitPresenter : BasePresenter<HotelSubmitContract.View>(), HotelSubmitContract.Presenter {

    override fun submitOrder(orderParams: HotelOrderParams?, isIntl: Boolean) {
        // Loading is hidden on both success and failure.
        getView()?.showLoading()
        retrofit(this) {
            api {
                val bodyString = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))
                // Both endpoints take the same body; isIntl only picks which endpoint gets it.
                if (isIntl) {
                    NetHelper.getInstance().apiHotel().saveIntlHotelOrder(bodyString)
                } else {
                    NetHelper.getInstance().apiKt().saveHotelOrder(bodyString)
                }
            }
            onSuccess {
                getView()?.hideLoading()
                // A success with no resultData still hides loading but never calls
                // submitOrderSuccess, so the view gets no result callback.
                it.resultData?.let { resultData -> getView()?.submitOrderSuccess(resultData) }
            }
            onFailed { t, _ ->
                getView()?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun getHotelTravelStandard(orderParams: HotelOrderParams?, isIntl: Boolean) {
        retrofit(this) {
            api {
                val rankTravelerParams = RankTravelerParams().apply {
                    // Only the guest list is sent; a null orderParams sends null guests.
                    guests = orderParams?.guests
                }
                val sendString = JSONTools.objectToJson(rankTravelerParams)
                val params = HsUtil.getRequestBody(sendString)
                if (isIntl) {
                    NetHelper.getInstance().apiKt().getIntlHotelTravelStandard(params)
                } else {
                    NetHelper.getInstance().apiKt().getHotelTravelStandard(params)
                }
            }
            onSuccess {
                getView()?.hideLoading()
                // Unlike submitOrder, resultData is passed on even when null, so the view must
                // handle a null standard.
                getView()?.getHotelTravelStandardSuccess(it.resultData)
            }
            onFailed { t, code ->
                getView()?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }
}
