/*
 * Sends a product order to the integral API and reports the result to the attached view. The
 * presenter shows loading, turns params into JSON and a request body, and calls saveProductOrder
 * inside the retrofit block. Both outcomes hide loading. Success passes non-null resultData to the
 * view, and failure toasts the error message.
 */
package com.module.app.integral.mvp.presenter

import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.app.integral.api.NetIntegralHelper
import com.module.app.integral.model.param.ProductParams
import com.module.app.integral.mvp.contract.IntegralBookContract

class IntegralBookPresenter : BasePresenter<IntegralBookContract.View>(), IntegralBookContract.Presenter {

    override fun saveOrder(params: ProductParams) {
        view?.showLoading()
        retrofit {
            api {
                val request = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                val api = NetIntegralHelper.instance.api
                api.saveProductOrder(request)
            }

            onSuccess {
                view?.hideLoading()
                // If resultData is null, loading is hidden but no view callback runs, so the view
                // hears neither success nor failure.
                it.resultData?.let { data ->
                    view?.saveOrderSuccess(data)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
