/*
 * Drives a hotel refund order screen by loading the refund's details and cancelling the refund,
 * each through a hotel service call with a JSON body keyed by RefundOrderID. Both methods show
 * loading first and hide it in their success and failure callbacks before reporting to the view,
 * which may be null.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import app.api.ApiServices
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import com.module.person.melvelin.mvp.contract.hotel.HotelRefundOrderDetailsContract
import kotlinx.coroutines.async

class HotelRefundOrderDetailsNewPresenter : BaseOrderPresenter<HotelRefundOrderDetailsContract.View>(), HotelRefundOrderDetailsContract.Presenter {
	
	companion object {
		@JvmField
		val REFUND_REQUEST_CODE = BasePresenter.REQUEST_CODE
	}
	
	override fun getHotelRefundOrderDetail(refundOrderId: String?) {
		view?.showLoading(true)
		retrofit<HotelRefundOrderDetails> {
			api {
				async {
					val params = mutableMapOf<String, Any?>()
					params["RefundOrderID"] = refundOrderId
					// Only the details request sends the map source from settings; cancelOrder
					// sends just the ID.
					params["MapSource"] = SettingsStore.getMapSource()
					ApiServices.instance.hotelService
						.getHotelRefundOrderDetail(TravelUtils.mapToJsonRequestBody(params))
				}.await()
			}
			
			onSuccess { data ->
				view?.hideLoading()
				view?.showContainer()
				// When resultData is null the container still shows, but the view gets no details.
				if (data.resultData != null) view?.getOrderDetailSuccess(data.resultData)
			}
			
			onFailed { throwable, isParseError ->
				view?.hideLoading()
				view?.showErrorView(throwable) {
					// The qualified this reaches the presenter from inside the builder, so a retry
					// reloads with the same ID.
					this@HotelRefundOrderDetailsNewPresenter.getHotelRefundOrderDetail(refundOrderId)
				}
				ToastUtils.showText(throwable.message)
			}
		}
	}
	
	override fun cancelOrder(refundOrderId: String?) {
		view?.showLoading()
		retrofit<CancelResult> {
			api {
				val params = mutableMapOf<String, Any?>()
				params["RefundOrderID"] = refundOrderId
				ApiServices.instance.hotelService
					.cancelHotelRefundOrder(TravelUtils.mapToJsonRequestBody(params))
			}
			onSuccess { data ->
				view?.hideLoading()
				// When isSuccess is false, the server's message is toasted and the view is not
				// told of a cancellation.
				if (data.isSuccess) {
					view?.cancelOrderSuccess(true)
				} else {
					ToastUtils.showText(data.resultData.message)
				}
			}
			onFailed { throwable, _ ->
				view?.hideLoading()
				ToastUtils.showText(throwable.message)
			}
		}
	}
}
