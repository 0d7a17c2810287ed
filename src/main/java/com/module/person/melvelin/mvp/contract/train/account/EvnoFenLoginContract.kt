package com.module.person.melvelin.mvp.contract.train.account

import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 火车票官方账号登录绑定界面契约
 */
interface EvnoFenLoginContract {

    /**
     * loginValidate and bindOfficialUserSuccess receive the same id, name and password that the
     * matching presenter calls take. The view therefore gets those values back with each result.
     */
    interface View : IBaseView {
        /**
         * 获取已绑定的账号信息成功
         * @param accountList List<TrainOfficialUserEntity>
         */
        fun getOfficialUsersSuccess(accountList: MutableList<TrainOfficialUserEntity>?)

        /**
         * 登录验证结果
         * @param accountId String
         * @param accountName String
         * @param accountPwd String
         * @param loginResult TrainLoginResult
         */
        fun loginValidate(
            accountId: String?,
            accountName: String?,
            accountPwd: String?,
            loginResult: TrainLoginResult?
        )

        /**
         * 绑定官方账号成功
         * @param accountId String
         * @param accountName String
         * @param accountPwd String
         */
        fun bindOfficialUserSuccess(accountId: String?, accountName: String?, accountPwd: String?)

        /**
         * 解绑官方账号成功
         * @param accountId String
         */
        fun deleteOfficialUserSuccess(accountId: String?)
    }

    /**
     * Login and binding are separate calls, each taking all three account values. Unbinding needs
     * only accountId.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取已绑定的官方账号
         */
        fun getOfficialUsers()

        /**
         * 登录验证
         * @param accountId String
         * @param accountName String
         * @param accountPwd String
         */
        fun loginOfficial(accountId: String?, accountName: String?, accountPwd: String?)

        /**
         * 绑定官方账号
         * @param accountId String
         * @param accountName String
         * @param accountPwd String
         */
        fun bindOfficialUser(accountId: String?, accountName: String?, accountPwd: String?)

        /**
         * 解绑官方账号
         * @param accountId String
         */
        fun deleteOfficialUser(accountId: String?)
    }
}
