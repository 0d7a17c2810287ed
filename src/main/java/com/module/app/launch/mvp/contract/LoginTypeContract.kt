/*
 * Sets out how a view and presenter handle login types. The presenter logs in with a chosen type,
 * switches the login type, or loads the user's login options. It answers through loginSuccess,
 * switchLoginSuccess or getToggleUserInfoSuccess, each of which may get null data.
 */
package com.module.app.launch.mvp.contract

import com.base.app.core.model.entity.login.LoginInfoEntity
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.LoginToggleResult
import com.base.app.core.model.entity.login.LoginTypeInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface LoginTypeContract {

    interface View : IBaseView{
        fun loginSuccess(logginResult: LoginResult?)

        fun switchLoginSuccess(loginType: Int)

        fun getToggleUserInfoSuccess(result: LoginToggleResult?)
    }

    interface Presenter : AbsPresenter<View>{
        /**
         * 登录
         */
        fun login(loginTypeInfoEntity: LoginTypeInfoEntity?,loginInfoEntity: LoginInfoEntity? = null)

        /**
         * 切换登录
         */
        fun switchLogin(loginTypeInfoEntity: LoginTypeInfoEntity?)

        /**
         * 获取登录方式
         */
        fun getToggleUserInfo()
    }
}
