/*
 * Sets out the login screen's presenter actions and the view callbacks that answer them. The
 * actions are sending an SMS or email code, account-password login and third-party authorization.
 * The view gets a login result, the sent-code result with its login type and mobile, a third-party
 * bind request, a login check with a CodeInfoEntity, or a forced password change.
 */
package com.module.app.launch.mvp.contract

import com.base.app.core.model.entity.login.CodeInfoEntity
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.PwdInfoBean
import com.base.app.core.model.entity.login.VerificationCodeResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface LoginContract {

    interface View : IBaseView{
        fun loginSuccess(loginResult: LoginResult?)

        fun sendVerificationCodeSuccess(loginType: Int, mobile: String, result: VerificationCodeResult?)

        fun authThirdPartyLoginBind(thirdPartyType: Int, thirdPartyToken: String)

        fun loginCheck(codeInfo: CodeInfoEntity)

        /**
         * Here message is nullable and there is no default body, unlike CodeContract's version, so
         * every view must implement it.
         */
        fun forceModifyPwd(message: String?, infoBean: PwdInfoBean)
    }

    interface Presenter : AbsPresenter<View>{
        fun sendSmsCode(mobile: String)

        fun sendEmailCode(email: String)

        fun loginAccountPassword(username: String, password: String)

        /**
         * accessToken is nullable, so implementations have to handle a missing token.
         */
        fun authThirdPartyLogin(thirdTypeLogin: Int, accessToken: String?)
    }

}
