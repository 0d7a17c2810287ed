/*
 * Drives a verification-code screen by sending a code and checking an entered code against the
 * backend, choosing the endpoint from codeInfo.codeType. Each request runs in a retrofit block:
 * the api lambda builds a map, turns it into a JSON request body with TravelUtils and calls the
 * core API, and then onSuccess or onFailed hides the loading indicator and reports through the
 * attached CodeView or a toast. checkVerificationCode is the entry point for checking a code and
 * dispatches to the forgot-password or login verification. A successful login saves the
 * credentials before the view is told.
 */
package com.module.app.launch.mvp.presenter

import com.base.app.core.R
import com.base.app.core.model.entity.login.CodeInfoEntity
import com.base.app.core.model.entity.login.LoginInfoBean
import com.base.app.core.model.entity.login.LoginInfoEntity
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.app.launch.mvp.contract.CodeContract
import com.module.app.launch.mvp.contract.CodeContract.View as CodeView

class CodePresenter : BasePresenter<CodeView>(), CodeContract.Presenter {

    /**
     * 校验验证码
     */
    fun verifyForgetPwdCode(codeInfo: CodeInfoEntity, code: String) {
        (view as CodeView?)?.showLoading()
        retrofit {
            api {
                // The keys here match the forgot-password send request in sendVerificationCode, so
                // the same user name and mobile number are checked with the code.
                val map = mutableMapOf<String, Any?>()
                map["UserName"] = codeInfo.loginName
                map["Mobile"] = codeInfo.identity
                // The country code is fixed, so identity is always sent as a +86 number whatever
                // it holds.
                map["MobileCountryCode"] = "+86"
                map["Code"] = code
                val jsonStr = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                NetHelper.getInstance().apiCore().checkVerificationCode(jsonStr)
            }
            onSuccess {
                (view as CodeView?)?.hideLoading()
                // resultData is a Boolean here: false means the code was rejected, so the view is
                // not advanced and only a string-resource toast is shown.
                if (it.resultData) {
                    (view as CodeView?)?.checkVerificationCodeSuccess(code)
                } else {
                    ToastUtils.showResource(R.string.VerificationCodeCheckFail)
                }
            }

            // Both callbacks hide the loading indicator, so it is cleared on success and on error
            // alike; errors show the exception message.
            onFailed { e, _ ->
                (view as CodeView?)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 验证码登录校验
     */
    fun verifyLoginCode(codeInfo: CodeInfoEntity, code: String) {
        (view as CodeView?)?.showLoading()
        retrofit {
            api {
                when {
                    // Type 3 confirms a password login with its key; type 1 checks a phone code;
                    // any other value, such as 2, checks an email code.
                    codeInfo.codeType == 3 -> {
                        val map = mutableMapOf<String, Any?>()
                        map["Key"] = codeInfo.key  // 密码登录验证
                        map["VerifyCode"] = code
                        val jsonStr = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                        NetHelper.getInstance().apiCore().loginConfirm(jsonStr)
                    }
                    codeInfo.codeType == 1 -> {
                        val map = mutableMapOf<String, Any?>()
                        map["MobilePhone"] = codeInfo.identity  // 手机验证码登录验证
                        map["Code"] = code
                        val jsonStr = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                        NetHelper.getInstance().apiCore().loginWithMobileCode(jsonStr)
                    }
                    else -> {
                        val map = mutableMapOf<String, Any?>()
                        map["Identity"] = codeInfo.identity  // 邮箱验证码登录验证
                        map["Code"] = code
                        val jsonStr = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                        NetHelper.getInstance().apiCore().loginWithVerifyCode(jsonStr)
                    }
                }
            }
            onSuccess {
                (view as CodeView?)?.hideLoading()
                val data: LoginResult = it.resultData
                // When isSwitch is set, identity, code and result go to the view so it can choose
                // a login type, and nothing is saved.
                if (data.isSwitch) {
                    (view as CodeView?)?.skipLoginType(LoginInfoEntity(codeInfo.identity, code, data))
                } else {
                    val loginMode = data.loginType
                    // Saved credentials combine the server result with the login name and password
                    // carried in codeInfo, stored under the returned login type before
                    // loginSuccess is called.
                    val loginInfo = LoginInfoBean(data)
                    loginInfo.loginName = codeInfo.loginName
                    loginInfo.loginPwd = codeInfo.password
                    TravelUtils.saveLoginInfo(loginMode, loginInfo)
                    (view as CodeView?)?.loginSuccess(data)
                }
            }

            onFailed { e, _ ->
                (view as CodeView?)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Type 0 means forgot password; every other type is a login check, and the called method shows
     * and later hides the loading indicator itself.
     */
    override fun checkVerificationCode(codeInfo: CodeInfoEntity, code: String) {
        (view as CodeView?)?.showLoading()
        if (codeInfo.codeType == 0) {
            verifyForgetPwdCode(codeInfo, code)
        } else {
            verifyLoginCode(codeInfo, code)
        }
    }

    override fun sendVerificationCode(codeInfo: CodeInfoEntity) {
        (view as CodeView?)?.showLoading()
        retrofit {
            api {
                // Type 1 sends a phone code and type 2 an email code; any other value, such as 0
                // or 3, requests a forgot-password code.
                when {
                    codeInfo.codeType == 1 -> {
                        val map = mutableMapOf<String, Any?>()
                        map["MobilePhone"] = codeInfo.identity // 登录验证码
                        val jsonStr = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                        NetHelper.getInstance().apiCore().sendMobileCode(jsonStr)
                    }
                    codeInfo.codeType == 2 -> {
                        val map = mutableMapOf<String, Any?>()
                        map["Identity"] = codeInfo.identity // 登录验证码
                        val jsonStr = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                        NetHelper.getInstance().apiCore().sendEmailVerifyCode(jsonStr)
                    }
                    else -> {
                        val map = mutableMapOf<String, Any?>()
                        map["UserName"] = codeInfo.loginName // 忘记密码 - 发送验证码
                        map["Mobile"] = codeInfo.identity
                        map["MobileCountryCode"] = "+86"
                        val jsonStr = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                        NetHelper.getInstance().apiCore().getForgotPasswordCode(jsonStr)
                    }
                }
            }
            // The response body is not read; success only hides the loading indicator and tells
            // the view the code was sent.
            onSuccess { (view as CodeView?)?.hideLoading(); (view as CodeView?)?.sendVerificationCodeSuccess() }
            onFailed { e, _ ->
                (view as CodeView?)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
