package com.module.unit.melvelin.mvp.contract.train.account

import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 火车 - 授权登录12306接口
 */
interface EvnoFenLoginContract {

    interface View : IBaseView {
        /**
         * Passes back the deleted accountId so the view can remove that entry without reloading
         * the list.
         */
        fun deleteOfficialUserSuccess(accountId: String?)
        fun getOfficialUsersSuccess(accountList: MutableList<TrainOfficialUserEntity>?)

        /**
         * Gives the view a EvnoFenCheckInfoBean, the type the face and SMS presenters take to
         * continue verification.
         */
        fun loginValidate(checkInfo: EvnoFenCheckInfoBean?)
        fun bindOfficialUserSuccess(evnoFen: EvnoFenEntity)
    }

    /**
     * Here bindOfficialUser takes a EvnoFenEntity, while the face and SMS contracts take a
     * EvnoFenCheckInfoBean.
     */
    interface Presenter : AbsPresenter<View> {
        /** 删除12306用户账号  */
        fun deleteOfficialUser(accountId: String?)

        /** 获取12306用户列表  */
        fun getOfficialUsers()

        /**
         * 12306 在线登录
         */
        fun loginOfficial(evnoFen: EvnoFenEntity?, lastAccountInfo: EvnoFenEntity?)

        /**
         * 自动绑定 12306 用户信息
         */
        fun bindOfficialUser(evnoFen: EvnoFenEntity?)
    }
}
