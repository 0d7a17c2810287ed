/*
 * Sets out the view callbacks and presenter calls for a verification-code step. The presenter
 * sends or checks a code for a CodeInfoEntity. It reports back through the view's success
 * callbacks, a forced password change, or a jump to a non-login type.
 */
package com.module.app.launch.mvp.contract

import com.base.app.core.model.entity.login.CodeInfoEntity
import com.base.app.core.model.entity.login.LoginInfoEntity
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.PwdInfoBean
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface CodeContract {

    interface View : IBaseView{
        fun loginSuccess(loginResult: LoginResult?)

        fun sendVerificationCodeSuccess()

        fun checkVerificationCodeSuccess(verifyCode:String)

        /**
         * Has an empty default body, so a view that does not handle a forced password change does
         * not need to override it.
         */
        fun forceModifyPwd(message: String, pwdInfo: PwdInfoBean) {}

        // 跳转到非登录类型
        fun skipLoginType(loginInfo: LoginInfoEntity?)
    }

    interface Presenter : AbsPresenter<View>{
        fun sendVerificationCode(codeInfo: CodeInfoEntity)

        fun checkVerificationCode(codeInfo: CodeInfoEntity,verifyCode:String)
    }

}
