/*
 * Contract for a face check flow with two requests: an init request keyed by a nullable serial
 * number, and a face validation with check info and photo data. The view has a success callback
 * for each request.
 */
package com.module.person.melvelin.mvp.contract.train.account

import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.TrainCheckInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface EvnoFenCheckFaceContract {

    interface View : IBaseView {
        //发送验证初始化请求
        fun getTrainCheckInitSuccess(result: TrainCheckInitResult?)

        //验证人脸
        fun validateEvnoFenByFaceSuccess()
    }

    interface Presenter : AbsPresenter<View> {
        //发送验证初始化请求
        fun getTrainCheckInit(verifySerialNo: String?)

        //验证人脸
        fun validateEvnoFenByFace(checkInfo: EvnoFenCheckInfoBean?, photoBytes: MutableList<String>)
    }
}
