/*
 * Drives the train-account face verification flow against the train-check API and reports each
 * result to the attached view. getTrainCheckInit fetches the initial state and goes straight to
 * validateEvnoFenByFaceSuccess when the server says the serial is already verified; otherwise the
 * view receives the init data. Verification then continues through launchTrainVerifyVideo or
 * validateEvnoFenByFace. When either passes with FaceType 0 it chains into bindOfficialUser, so
 * that account is bound only after a passed face check; any other FaceType ends at the success
 * callback. Every request shows loading first and hides it in both the success and failure
 * handlers.
 */
package com.module.unit.melvelin.mvp.presenter.train.account

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.params.train.account.FaceTranValidateParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import app.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.contract.train.account.EvnoFenCheckFaceContract
import com.lib.app.core.base.activity.mvp.BasePresenter

class EvnoFenCheckFacePresenter : BasePresenter<EvnoFenCheckFaceContract.View>(), EvnoFenCheckFaceContract.Presenter {

    /**
     * 火车票账号绑定
     */
    override fun bindOfficialUser(checkInfo: EvnoFenCheckInfoBean?) {
        view?.showLoading()
        retrofit {
            api {
                val bodyMap = LinkedHashMap<String, Any?>()
                // Fields are read from checkInfo with null-safe access, so a null checkInfo sends
                // null for all three keys.
                bodyMap["OfficialUserID"] = checkInfo?.AccountId
                bodyMap["OfficialUserName"] = checkInfo?.AccountName
                bodyMap["OfficialPassword"] = checkInfo?.AccountPwd
                NetHelper.getInstance().apiTrain().bindOfficialUser(TravelUtils.createRequestBody(JsonUtil.toJson(bodyMap)))
            }

            onSuccess {
                view?.hideLoading()
                // A successful response can still carry a business failure; resultData.isSuccess
                // decides, and on failure only the server message is toasted and the view gets no
                // callback.
                if (it.resultData.isSuccess) {
                    // The server's message is passed as the first constructor argument, paired
                    // with the name and password the user entered.
                    val account = EvnoFenEntity(it.resultData.message, checkInfo?.AccountName, checkInfo?.AccountPwd)
                    view?.bindOfficialUserSuccess(account)
                } else {
                    ToastUtils.show(it.resultData.message)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.show(e.message)
            }
        }
    }

    /**
     * 获取人脸验证初始化信息
     */
    override fun getTrainCheckInit(verifySerialNo: String?) {
        view?.showLoading()
        retrofit {
            api {
                val bodyMap = LinkedHashMap<String, Any?>()
                bodyMap["Channel"] = 7
                bodyMap["AppVersion"] = AppGlobals.versionName
                bodyMap["VerifySerialNo"] = verifySerialNo
                NetHelper.getInstance().apiTrainCheck().initTrainFaceCheck(TravelUtils.createRequestBody(JsonUtil.toJson(bodyMap)))
            }

            onSuccess {
                view?.hideLoading()
                view?.hideErrorView()
                // Verified == true means no further check is needed, so the view jumps to the
                // success path; a null resultData falls into the else branch and the view receives
                // null.
                if (it.resultData?.Verified == true) {
                    view?.validateEvnoFenByFaceSuccess()
                } else {
                    view?.getTrainCheckInitSuccess(it.resultData)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                // The retry handler re-issues the same init call with the same serial number.
                view?.showErrorView(e) { getTrainCheckInit(verifySerialNo) }
                ToastUtils.show(e.message)
            }
        }
    }

    /**
     * 拉起校验视频验证
     */
    fun launchTrainVerifyVideo(checkInfo: EvnoFenCheckInfoBean?) {
        view?.showLoading()
        retrofit {
            api {
                val bodyMap = LinkedHashMap<String, Any?>()
                bodyMap["VerifySerialNo"] = checkInfo?.VerifySerialNo
                NetHelper.getInstance().apiTrainCheck().launchTrainVerifyVideo(TravelUtils.createRequestBody(JsonUtil.toJson(bodyMap)))
            }

            onSuccess {
                view?.hideLoading()
                if (it.resultData?.Verified == true) {
                    // FaceType 0 continues into binding, and bindOfficialUser shows loading again
                    // right after this handler hid it.
                    if (checkInfo?.FaceType == 0) {
                        bindOfficialUser(checkInfo)
                    } else {
                        view?.validateEvnoFenByFaceSuccess()
                    }
                } else {
                    // When the server has not yet verified the serial, it returns a video URL for
                    // the view to open; an empty URL ends the flow with a generic try-later toast.
                    val videoUrl = it.resultData?.VerifyVideoUrl
                    if (StringUtils.isEmpty(videoUrl)) {
                        ToastUtils.showResource(R.string.FailedToGetPleaseTryAgainLater)
                    } else {
                        // Reached only when StringUtils.isEmpty returned false for videoUrl.
                        view?.openUrl(videoUrl!!)
                    }
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.show(e.message)
            }
        }
    }

    /**
     * 校验人脸数据
     */
    override fun validateEvnoFenByFace(checkInfo: EvnoFenCheckInfoBean?, photoBytes: List<String>) {
        view?.showLoading()
        retrofit {
            api {
                val data = FaceTranValidateParams(checkInfo, photoBytes)
                val bodyMap = TravelUtils.createRequestBody(JsonUtil.toJson(data))
                // isLoginScene picks between the two validation endpoints; both receive the same
                // body built from checkInfo and the photo strings.
                if (checkInfo?.isLoginScene == true) {
                    NetHelper.getInstance().apiTrainCheck().validateEvnoFenByFace(bodyMap)
                } else {
                    NetHelper.getInstance().apiTrainCheck().validateTrainIdCardByFace(bodyMap)
                }
            }

            onSuccess {
                view?.hideLoading()
                if (it.resultData?.isVerified == true) {
                    ToastUtils.showResource(R.string.VerificationSuccessful)
                    // Same split as after video verification: FaceType 0 binds the account, any
                    // other value reports success directly.
                    if (checkInfo?.FaceType == 0) {
                        bindOfficialUser(checkInfo)
                    } else {
                        view?.validateEvnoFenByFaceSuccess()
                    }
                } else {
                    // A rejected check leaves the screen in place and only shows the server's
                    // failure reason.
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
