/*
 * Declares the View and Presenter pair for the 12306 face check: the presenter takes the requests
 * and the view receives the results, with one view callback named for each presenter request.
 */
package com.module.unit.melvelin.mvp.contract.train.account

import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.account.TrainCheckInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 火车 - 认证12306人脸识别接口
 */
interface EvnoFenCheckFaceContract {

    interface View : IBaseView {
        /**
         * Receives a nullable result, so the view must handle null.
         */
        fun getTrainCheckInitSuccess(result: TrainCheckInitResult?)
        fun validateEvnoFenByFaceSuccess()
        /**
         * The bound account arrives non-null, although the request's checkInfo may be null.
         */
        fun bindOfficialUserSuccess(evnoFen: EvnoFenEntity)
        fun openUrl(url: String)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取火车认证人脸识别的初始化方法
         */
        fun getTrainCheckInit(verifySerialNo: String?)

        /**
         * 火车人脸认证方法
         */
        fun validateEvnoFenByFace(checkInfo: EvnoFenCheckInfoBean?, photoBytes: List<String>)

        /**
         * 自动绑定 12306 用户信息
         */
        fun bindOfficialUser(checkInfo: EvnoFenCheckInfoBean?)
    }
}
