/*
 * Drives a login-type screen through three network calls: fetching the user's switchable login
 * info, logging in with a mobile code, and switching login. Each method shows the view's loading
 * state, builds a JSON body from a map and sends it, then hides loading on both success and
 * failure. On success the result goes to the view; on failure the error message is shown as a
 * toast. Only login stores anything, saving the login result under the resolved type before
 * notifying the view.
 */
package com.module.app.launch.mvp.presenter

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.login.LoginInfoBean
import com.base.app.core.model.entity.login.LoginInfoEntity
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.LoginToggleResult
import com.base.app.core.model.entity.login.LoginTypeInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.mvp.contract.LoginTypeContract
import com.module.app.launch.mvp.contract.LoginTypeContract.View as LoginTypeView

class LoginTypePresenter : BasePresenter<LoginTypeView>(), LoginTypeContract.Presenter {

    override fun getToggleUserInfo() {
        view?.showLoading()
        retrofit<LoginToggleResult> {
            api {
                val map = mutableMapOf<String, Any>()
                // The body is the JSON of an empty map, so the request sends no fields of its own.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))

                // The stored setting decides which service answers the request
                if (SettingsStore.isLoginTypeOne()) {
                    NetHelper.get().apiCore().getToggleUserInfo(body)
                } else {
                    NetHelper.get().apiPerson().getToggleUserInfo(body)
                }
            }

            onSuccess { data ->
                view?.hideLoading()

                // The result data is handed to the view unchanged; this presenter keeps none of
                // it.
                view?.getToggleUserInfoSuccess(data.resultData)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                // Only the exception's message is shown, and the callback's second argument is
                // ignored.
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun login(loginTypeInfo: LoginTypeInfoEntity?, loginInfo: LoginInfoEntity?) {
        view?.showLoading()
        // Falls back to login type 1 when no type info is given
        val loginType = loginTypeInfo?.loginType ?: 1

        retrofit<LoginResult> {
            api {
                val map = mutableMapOf<String, Any?>()
                // When loginInfo is null, MobilePhone and Code go into the map as null entries
                // rather than being left out.
                map["MobilePhone"] = loginInfo?.mobile
                map["Code"] = loginInfo?.code
                // The same resolved loginType is sent here and later used to save the login info.
                // For example, a null loginTypeInfo sends 1 and also saves under 1.
                map["LoginType"] = loginType
                map["CompanyCode"] = loginTypeInfo?.companyCode
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))

                NetHelper.get().apiCore().loginWithMobileCode(body)
            }

            onSuccess { data ->
                view?.hideLoading()

                // The info is saved before loginSuccess is called, so anything the view does in
                // that callback runs after the save.
                TravelUtils.saveLoginInfo(loginType, LoginInfoBean(data.resultData))
                view?.loginSuccess(data.resultData)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun switchLogin(loginTypeInfo: LoginTypeInfoEntity?) {
        view?.showLoading()
        // Falls back to login type 1 when no type info is given
        val loginType = loginTypeInfo?.loginType ?: 1

        // The response type is Any because the success handler never reads the returned data.
        retrofit<Any> {
            api {
                val map = mutableMapOf<String, Any?>()
                map["CompanyCode"] = loginTypeInfo?.companyCode
                map["LoginType"] = loginType
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))

                NetHelper.get().apiCore().switchLogin(body)
            }

            onSuccess { data ->
                view?.hideLoading()
                // The view receives the locally resolved loginType, not a value taken from the
                // response.
                view?.switchLoginSuccess(loginType)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
