package com.module.unit.melvelin.mvp.contract.mine

import com.base.app.core.model.entity.login.CloseUserResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface AccoutCancelContract {

    interface View : IBaseView {
        /**
         * cancelAccountSuccess takes no argument, so it carries no
         * result data.
         */
        fun initInfoSuccess(initDataResult: CloseUserResult)

        /**[注销账号]*/
        fun cancelAccountSuccess()
    }

    interface Presenter : AbsPresenter<View> {
        fun initInfo()

        /**[注销账号]*/
        fun cancelAccount()
    }
}
