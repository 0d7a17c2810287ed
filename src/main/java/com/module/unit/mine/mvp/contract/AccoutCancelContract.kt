/*
 * Declares the account-cancellation MVP pair: the presenter loads close-user information and
 * performs the cancellation, and the view receives each successful result.
 */
package com.module.unit.mine.mvp.contract

import com.base.app.core.model.entity.login.CloseUserResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 *@ClassObject AccoutCancelContract
 *@ClassObject: 功能描述  注销账号
 */
interface AccoutCancelContract {

    interface Presenter : AbsPresenter<AccoutCancelContract.View>{
        fun initInfo()
        fun cancelAccount()
    }

    interface View : IBaseView {
        /**
         * Receives only the resultData part of the close-user response, not the whole response.
         */
        fun initInfoSuccess(initDataResult : CloseUserResult)
        fun cancelAccountSuccess()
    }

}
