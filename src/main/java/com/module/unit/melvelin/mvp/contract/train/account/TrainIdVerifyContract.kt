/*
 * Declares the presenter requests and view callbacks for checking a traveler's identity document
 * for 12306 use; both requests report back with the same TrainIdCardInitResult type.
 */
package com.module.unit.melvelin.mvp.contract.train.account

import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.train.account.TrainIdCardInitResult
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 火车 - 授权证件验证接口
 */
interface TrainIdVerifyContract {

    interface View : IBaseView {
        fun checkTrainIDCardInfoSuccess(result: TrainIdCardInitResult?)
        fun getTrainIDCardCheckInitSuccess(result: TrainIdCardInitResult?)
        /**
         * No presenter request in this contract leads to this callback.
         */
        fun showBookNotice(pageInfo: StaticPageInfoResult?)
    }

    /**
     * checkTrainIDCardInfo accepts a null name and a null credential, so an implementation must
     * handle both.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取火车账号认证 - 验证身份证信息初始化
         */
        fun getTrainIDCardCheckInit()


        /**
         * 验证火车传入的身份信息
         *
         * @param name 姓名
         * @param credentialInfo 证件信息
         */
        fun checkTrainIDCardInfo(name: String?, credentialInfo: CredentialEntity?)
    }
}
