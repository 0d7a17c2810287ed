/*
 * Presenter that fetches the integral total and the details of one product order through
 * NetIntegralHelper's API, and passes each result to the bound view. Each request uses the
 * retrofit block: api supplies the call, onSuccess forwards a non-null resultData, and onFailed
 * shows the throwable's message as a toast. Only the order-detail request drives the view's
 * loading indicator and offers a retry.
 */
package com.module.app.integral.mvp.presenter

import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.app.integral.api.NetIntegralHelper
import com.module.app.integral.model.entity.IntegralEntity
import com.module.app.integral.model.entity.ProductOrderDetalsEntity
import com.module.app.integral.mvp.contract.IntegralOrderDetailsContract

class IntegralOrderDetailsPresenter  : BasePresenter<IntegralOrderDetailsContract.View>(),IntegralOrderDetailsContract.Presenter{
    override fun getIntegralToatal() {
      retrofit<IntegralEntity>(this@IntegralOrderDetailsPresenter){

          api{
              NetIntegralHelper.instance.api.getIntegralTotal()
          }
          onSuccess {
              // A response whose resultData is null is dropped, so the view gets no callback.
              if (it.resultData != null) {
                  view!!.getIntegralToatalSuccess(it.resultData!!)
              }
          }

          onFailed { throwable, i ->
              ToastUtils.showShort(throwable.message)
          }
      }

    }

    override fun getOrderDetail(orderId: String) {
        view?.showLoading(true)
        retrofit<ProductOrderDetalsEntity>(this@IntegralOrderDetailsPresenter){
            api{
                // The request body is a map holding only the "Id" key, turned into a body by
                // HsUtil.getRequestBody.
                val map = LinkedHashMap<String,Any>()
                map["Id"] = orderId
                NetIntegralHelper.instance.api.getProductOrderDetails(HsUtil.getRequestBody(map))
            }

            onSuccess {
                view?.hideLoading(true)
                if (it.resultData != null) {
                    view?.getOrderdetailSucess(it.resultData!!)
                }
            }

            onFailed { throwable, i ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
                // The retry action calls getOrderDetail again with the same orderId, so loading is
                // shown again and a new request is sent.
                view?.showErrorView(throwable){
                    getOrderDetail(orderId)
                }
            }
        }
    }
}
