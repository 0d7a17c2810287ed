package com.module.app.launch.mvp.presenter

import basemvp.BasePresenter
import basemvp.IPresenter
import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.login.RegisterParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import launchview.RegisterView

class RegisterPresenter : BasePresenter<RegisterView>(), IPresenter {

    fun register(params: RegisterParams?) {
        view?.showLoading()

        retrofit<Boolean> {
            api {
                // The params are serialized whole, with no field picking.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                // Registration always goes to the person service.
                NetHelper.get().apiPerson().register(body)
            }

            onSuccess { data ->
                view?.hideLoading()

                // The returned Boolean is not read; reaching onSuccess alone shows success.
                view?.showRegisterSuccess()
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

}
