/*
 * Pairs a register call that takes nullable RegisterParams with a registerSuccess view callback
 * that carries no data.
 */
package com.module.app.launch.mvp.contract

import com.base.app.core.model.params.login.RegisterParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface RegisterContract {

    interface View : IBaseView{
        fun registerSuccess()
    }

    interface Presenter : AbsPresenter<View>{
        fun register(registerParams: RegisterParams?)
    }

}
