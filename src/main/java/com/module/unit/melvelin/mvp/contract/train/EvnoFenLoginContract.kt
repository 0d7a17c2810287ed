package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.train.FaceTranValidate
import com.base.app.core.model.entity.train.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainLoginResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

//登陆官网账户
interface EvnoFenLoginContract {
    /**
     * Login and bind outcomes carry the account id, name and password back as non-null Strings.
     * Only loginValidate also carries a TrainLoginResult, and delete returns just the id.
     */
    interface View : IBaseView {
        /**
         * get train account list success
         * @param accountList account list
         */
        fun getOfficialUsersSuccess(accountList: List<EvnoFenEntity>)

        /**
         * login validate
         * @param accountId account id
         * @param accountName account name
         * @param accountPwd account password
         * @param loginResult login result
         */
        fun loginValidate(
            accountId: String,
            accountName: String,
            accountPwd: String,
            loginResult: TrainLoginResult
        )

        /**
         * bind account success
         * @param accountId account id
         * @param accountName account name
         * @param accountPwd account password
         */
        fun bindOfficialUserSuccess(accountId: String, accountName: String, accountPwd: String)

        /**
         * delete account success
         * @param accountId account id
         */
        fun deleteOfficialUserSuccess(accountId: String)
    }

    /**
     * loginOfficial and bindOfficialUser take the same id, name and password triple.
     * deleteOfficialUser needs only the id, which deleteOfficialUserSuccess passes back. Face
     * validation takes a single FaceTranValidate instead of separate credentials.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * get train account
         */
        fun getOfficialUsers()

        /**
         * login train validate
         * @param faceValidate login params
         */
        fun validateEvnoFenByFace(faceValidate: FaceTranValidate?)

        /**
         * login train account
         * @param accountId account id
         * @param accountName account name
         * @param accountPwd account password
         */
        fun loginOfficial(accountId: String?, accountName: String?, accountPwd: String?)

        /**
         * bind train account
         * @param accountId account id
         * @param accountName account name
         * @param accountPwd account password
         */
        fun bindOfficialUser(accountId: String?, accountName: String?, accountPwd: String?)

        /**
         * delete account
         * @param accountId account id
         */
        fun deleteOfficialUser(accountId: String)
    }
}
