/*
 * Runs the login screen's network flows: third-party sign-in, account and password login, and
 * requesting email or SMS verification codes. Each method shows loading, then builds a field map
 * inside the retrofit api block. It serializes the map to a JSON request body and sends it through
 * NetHelper. The success or failure callback hides loading, then either informs the view or shows
 * a toast. Direct logins are saved with TravelUtils.saveLoginInfo before the view hears
 * loginSuccess, and every view call is skipped when no view is attached.
 */
package com.module.app.launch.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.login.CodeInfoEntity
import com.base.app.core.model.entity.login.LoginInfoBean
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.PwdInfoBean
import com.base.app.core.model.entity.login.VerificationCodeResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.app.launch.mvp.contract.LoginContract
import com.module.app.launch.mvp.contract.LoginContract.View as LoginView

class LoginPresenter : BasePresenter<LoginView>(), LoginContract.Presenter {

    /**
     * 第三方登陆核实
     * @param code         第三方code
     * @param thirdPartyType 第三方类型
     */
    override fun authThirdPartyLogin(thirdPartyType: Int, code: String?) {
        (view as LoginView?)?.showLoading()
        retrofit<LoginResult> {
            api {
                (view as LoginView?)?.showLoading()
                // The map allows null values because the third-party code parameter is nullable
                // and goes into the body as given.
                val params = mutableMapOf<String, Any?>()
                params["ThirdPartType"] = thirdPartyType
                params["Code"] = code
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                NetHelper.getInstance().apiAuth().authThirdPartyLogin(body)
            }

            onSuccess { data ->
                (view as LoginView?)?.hideLoading()
                val result = data.resultData
                // Only the user name is remembered here; the stored password is set to empty
                // because this path takes no password.
                SettingsStore.put("LoginName", result.userName)
                SettingsStore.put("LoginPwd", "")
                // A bound account logs in immediately, while an unbound one gets the server's
                // thirdPartCode back so the view can start binding.
                if (result.isBinding) {//已经绑定 直接登陆
                    TravelUtils.saveLoginInfo(1, LoginInfoBean(result))
                    (view as LoginView?)?.loginSuccess(result)
                } else {
                    (view as LoginView?)?.authThirdPartyLoginBind(thirdPartyType, result.thirdPartCode)//没有绑定
                }
            }

            // Every failure, network or server, gets the same handling: loading is hidden and the
            // error message is shown as a toast.
            onFailed { error, isNetError ->
                (view as LoginView?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }


    /**
     * 账号密码登陆
     * @param account  账号
     * @param password  密码
     */
    override fun loginAccountPassword(account: String, password: String) {
        (view as LoginView?)?.showLoading()
        retrofit<LoginResult> {
            api {
                val param = mutableMapOf<String,Any>()
                param["UserName"] = account
                // Only the SHA-1 hex digest of the password is sent, while the unhashed password
                // is what gets passed on in the objects built below.
                param["Password"] = CryptoUtils.sha1Hex(password)
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(param))
                NetHelper.getInstance().apiCore().loginCheck(body)

            }
            onSuccess { data ->
                (view as LoginView?)?.hideLoading()
                val result = data.resultData
                // When the server asks for a verification code, no login info is saved; the view
                // receives the account, password, server key and tip so the check can continue.
                if (result!=null&&result.isNeedVerifyCode){
                    val codeInfoEntity=CodeInfoEntity(3).apply {
                        this.loginName=account
                        this.password=password
                        this.key=result.key
                        this.tip=result.showTips
                    }
                    (view as LoginView?)?.loginCheck(codeInfoEntity)
                }else{
                    // Otherwise the result is saved together with the entered name and password
                    // before the view is told of success.
                    val loginInfo=LoginInfoBean(result).apply {
                        this.loginName=account
                        this.loginPwd=password
                    }
                    TravelUtils.saveLoginInfo(1,loginInfo)
                    (view as LoginView?)?.loginSuccess(result)
                }
            }
            onFailed { error, isNetError ->
                (view as LoginView?)?.hideLoading()
                // Error code 113 goes to forceModifyPwd with the entered credentials instead of a
                // toast; all other errors only show their message.
                if (error.errorCode==113){
                    (view as LoginView?)?.forceModifyPwd(error.message,
                        PwdInfoBean(3).apply {
                            this.loginName=account
                            this.loginPwd=password
                        })
                }else{
                    ToastUtils.showText(error.message)
                }
            }
        }
    }

    /**
     * 获取邮箱验证码
     * @param email         邮箱
     */
    override fun sendEmailCode(email: String) {
        (view as LoginView?)?.showLoading()
        retrofit<VerificationCodeResult> {
            api {
                val param= mutableMapOf<String, Any>()
                // The email is sent under the Identity field.
                param["Identity"] =
                    email//验证码邮箱
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(param))
                NetHelper.getInstance().apiCore().sendEmailVerifyCode(body)
            }
            // The view is told which channel sent the code: 2 here for email, 1 in sendSmsCode for
            // SMS, along with the target address and the server's result.
            onSuccess { data ->
                (view as LoginView?)?.hideLoading()
                (view as LoginView?)?.sendVerificationCodeSuccess(
                    2,
                    email, data.resultData
                )
            }

            onFailed { error, isNetError ->
                (view as LoginView?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }


    /**
     * 获取短信验证码
     *
     * @param mobile    手机号码
     */
    override fun sendSmsCode(mobile: String) {
        (view as LoginView?)?.showLoading()
        retrofit<VerificationCodeResult> {
            api {
                val param= mutableMapOf<String, Any>()
                // The phone number goes under the MobilePhone field, which is the only difference
                // from the email request apart from the endpoint.
                param["MobilePhone"] = mobile
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(param))
                NetHelper.getInstance().apiCore().sendMobileCode(body)
            }
            onSuccess { data ->
                (view as LoginView?)?.hideLoading()
                val codeResult = data.resultData
                (view as LoginView?)?.sendVerificationCodeSuccess(
                    1,
                    mobile,codeResult
                )
            }
            onFailed { error, isNetError ->
                (view as LoginView?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }
}
