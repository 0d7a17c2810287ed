/*
 * Drives a hotel cancellation screen through three network calls: loading the order's refund
 * details, quoting the fee for a chosen room count and stay dates, then submitting the refund.
 * Each call uses the retrofit DSL, shows a loading indicator first and hides it on either outcome.
 * Results go to the view's matching success callback. Every view call is null-safe, so nothing
 * reaches the screen once the view is gone.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelRefundFeeEntity
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.mvp.contract.hotel.HotelRefundOrderContract

/**
 * 机能介绍：酒店取消
 */
class HotelRefundOrderPresenter: BasePresenter<HotelRefundOrderContract.View>(),
    HotelRefundOrderContract.Presenter {

    override fun getHotelRefundInitInfo(orderID: String) {
        view?.showLoading(true)
        retrofit<HotelOrderDetails> {
            // The request body carries only the order ID, under the key OrderID.
            api { NetHelper.getInstance().apiHotel().getHotelRefundInitInfo(HsUtil.getRequestBody(mutableMapOf<String,Any>()
                .apply {
                    put("OrderID",orderID)
                })) }
            onSuccess {
                view?.hideLoading()
                view?.hideHsErrorView()
                // When resultData is null, loading and any error view are still cleared but no
                // callback fires, so the screen keeps its previous content.
                if (it.resultData != null){
                    view?.getHotelRefundInitInfoSuccess(it.resultData)
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                // The retry action repeats the call with the same orderID, so retrying shows the
                // loading indicator again.
                view?.showHsErrorView(throwable){ getHotelRefundInitInfo(orderID) }
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * 获取取消费用
     * 入：orderID          订单ID
     *    roomAmount        客房数
     *    checkInDate       入住时间 时间戳
     *    checkOutDate      退房时间 时间戳
     */
    override fun checkHotelRefundOrderFee(
        orderID: String,
        roomAmount: Int,
        checkInDate: Long,
        checkOutDate: Long
    ) {
        view?.showLoading(true)
        retrofit<HotelRefundFeeEntity> {
            api {
                NetHelper.getInstance().apiHotel().checkHotelRefundOrderFee(
                    HsUtil.getRequestBody(mutableMapOf<String,Any>()
                        .apply {
                            // This call names the order OriginOrderID, not OrderID as the
                            // initial-info request does.
                            put("OriginOrderID",orderID)
                            put("RoomAmount",roomAmount)
                            // Both timestamps are converted with DateTools.forYMD before sending,
                            // so time-of-day parts are not sent as raw numbers.
                            put("CheckInDate",DateTools.forYMD(checkInDate))
                            put("CheckOutDate",DateTools.forYMD(checkOutDate))
                        }))
            }
            onSuccess {
                view?.hideLoading()
                view?.hideHsErrorView()
                if (it.resultData != null){
                    view?.checkHotelRefundOrderFeeSuccess(it.resultData)
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                // The retry captures all four original arguments, so it quotes the same room count
                // and dates again.
                view?.showHsErrorView(throwable){ checkHotelRefundOrderFee(orderID, roomAmount, checkInDate, checkOutDate) }
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun saveHotelRefundOrder(saveRefundParams: HotelSaveRefundParams) {
        view?.showLoading(true)
        retrofit<HotelRefundResult> {
            api {
                NetHelper.getInstance().apiHotel()
                    .saveHotelRefundOrder(HsUtil.getRequestBody(JSONTools.objectToJson(saveRefundParams)))
            }
            onSuccess {
                view?.hideLoading()
                // resultData is passed on without the null check the other calls make, and the
                // error view is not touched.
                view?.saveHotelRefundOrderSuccess(it.resultData)
            }
           // A failed save only hides loading and shows the message; no retry view is offered.
           onFailed { throwable, _ ->
               view?.hideLoading()
               ToastUtils.showShort(throwable.message)
           }
        }
    }


}
