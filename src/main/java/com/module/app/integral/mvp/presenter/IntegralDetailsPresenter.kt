/*
 * Fetches one product's details by id and hands them to the attached view. The id goes into a
 * one-entry map under the key "Id". That map becomes the request body for getProductdetail, called
 * inside the retrofit block. Both outcomes hide loading. Success forwards non-null resultData, and
 * failure toasts the error message.
 */
package com.module.app.integral.mvp.presenter

import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.app.integral.api.NetIntegralHelper
import com.module.app.integral.mvp.contract.IntegralDetailsContract

class IntegralDetailsPresenter : BasePresenter<IntegralDetailsContract.View>(), IntegralDetailsContract.Presenter {

    override fun getProductdetail(id: String) {
        view?.showLoading()
        retrofit {
            api {
                val params = mutableMapOf<String, String>()
                params["Id"] = id

                val api = NetIntegralHelper.instance.api
                val request = HsUtil.getRequestBody(params)
                api.getProductdetail(request)
            }

            onSuccess {
                view?.hideLoading()
                // If resultData is null, only hideLoading runs, and the view gets no details and
                // no error.
                it.resultData?.let { data ->
                    view?.getProductdetailSuccess(data)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
