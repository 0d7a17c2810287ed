/*
 * Submits a registration request to the person service and reports the outcome to the view, with
 * loading shown for the length of the call and the error message toasted on failure.
 */
package com.module.app.launch.mvp.presenter

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.login.RegisterParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.app.launch.mvp.contract.RegisterContract
import com.module.app.launch.mvp.contract.RegisterContract.View as RegisterView

class RegisterPresenter : BasePresenter<RegisterView>(), RegisterContract.Presenter {

    override fun register(params: RegisterParams?) {
        view?.showLoading()

        retrofit<Boolean> {
            api {
                // The params object is serialized whole, and a null params is passed to JsonUtil
                // as it is.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                NetHelper.get().apiPerson().register(body)
            }

            onSuccess { data ->
                view?.hideLoading()

                // The Boolean result is not checked, so any successful response triggers
                // registerSuccess, even one carrying false.
                view?.registerSuccess()
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

}
