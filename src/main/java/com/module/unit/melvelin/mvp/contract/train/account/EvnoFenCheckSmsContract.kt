package com.module.unit.melvelin.mvp.contract.train.account

import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 火车 - 认证12306短信验证码接口
 */
interface EvnoFenCheckSmsContract {

    interface View : IBaseView {
        /**
         * Carries no payload, so the code is never returned through this contract; the user enters
         * it for validateEvnoFenBySms.
         */
        fun getTrainValidCodeSuccess()
        fun bindOfficialUserSuccess(evnoFen: EvnoFenEntity)
    }

    /**
     * lastCardNum and validateCode are plain Strings; nothing here constrains their format.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取12306账户短信验证码
         */
        fun getTrainValidCode(lastCardNum: String?, checkInfo: EvnoFenCheckInfoBean?)

        /**
         * 火车短信认证方法
         */
        fun validateEvnoFenBySms(checkInfo: EvnoFenCheckInfoBean?, validateCode: String?)

        /**
         * 自动绑定 12306 用户信息
         */
        fun bindOfficialUser(checkInfo: EvnoFenCheckInfoBean?)
    }
}
