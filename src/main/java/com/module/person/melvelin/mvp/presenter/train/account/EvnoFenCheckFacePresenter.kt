/*
 * Runs a two-step verification. getTrainCheckInit starts it with a serial number and then either
 * reports that the user is already verified or passes the init data to the view.
 * validateEvnoFenByFace then submits the photo strings together with that check info. Each call
 * shows loading before its request and hides it on both success and failure. The isLoginScene flag
 * on the check info decides which of two validate endpoints receives the same body.
 */
package com.module.person.melvelin.mvp.presenter.train.account

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.params.train.account.FaceTranValidateParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.contract.train.account.EvnoFenCheckFaceContract

/**
 * 火车 - 12306人脸核验（个人版）：初始化核验与提交人脸照片
 */
class EvnoFenCheckFacePresenter : BasePresenter<EvnoFenCheckFaceContract.View>(), EvnoFenCheckFaceContract.Presenter {

    override fun getTrainCheckInit(verifySerialNo: String?) {
        view?.showLoading()
        retrofit {
            api {
                val bodyMap = LinkedHashMap<String, Any?>()
                bodyMap["Channel"] = 7
                bodyMap["AppVersion"] = AppGlobals.versionName
                // The map is typed Any?, so a null verifySerialNo is still put under its key.
                bodyMap["VerifySerialNo"] = verifySerialNo
                NetHelper.getInstance().apiTrainCheck().initTrainFaceCheck(TravelUtils.createRequestBody(JsonUtil.toJson(bodyMap)))
            }
            onSuccess {
                view?.hideLoading()
                // The check uses == true because resultData or Verified can be null. A null there
                // counts as not verified and goes to the init callback, which may then receive a
                // null resultData.
                if (it.resultData?.Verified == true) {
                    view?.validateEvnoFenByFaceSuccess()
                } else {
                    view?.getTrainCheckInitSuccess(it.resultData)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.show(e.message)
            }
        }
    }

    override fun validateEvnoFenByFace(checkInfo: EvnoFenCheckInfoBean?, photoBytes: MutableList<String>) {
        view?.showLoading()
        retrofit {
            api {
                val body = TravelUtils.createRequestBody(JsonUtil.toJson(FaceTranValidateParams(checkInfo, photoBytes)))
                // A null checkInfo and an isLoginScene of false both route to
                // validateTrainIdCardByFace.
                if (checkInfo?.isLoginScene == true) {
                    NetHelper.getInstance().apiTrainCheck().validateEvnoFenByFace(body)
                } else {
                    NetHelper.getInstance().apiTrainCheck().validateTrainIdCardByFace(body)
                }
            }
            onSuccess {
                view?.hideLoading()
                // A failed match comes back as a normal response, not through onFailed. Only its
                // verifyFailedReason is shown, and no view callback runs, so the user can retry.
                if (it.resultData?.isVerified == true) {
                    ToastUtils.showResource(R.string.VerificationSuccessful)
                    view?.validateEvnoFenByFaceSuccess()
                } else {
                    ToastUtils.showDeduplicated(it.resultData?.verifyFailedReason)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.show(e.message)
            }
        }
    }
}
