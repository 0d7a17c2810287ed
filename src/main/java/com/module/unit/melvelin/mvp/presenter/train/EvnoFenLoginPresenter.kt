/*
 * Drives the train official-account screen: listing saved accounts, logging in to one, binding it,
 * checking it by face and deleting it. Each method shows the view's loading state, sends one
 * request through the retrofit helper, and hides loading in both the success and failure
 * callbacks, toasting any error message. Login and face verification both end by calling
 * bindOfficialUser with the same ID, name and password. The view therefore learns of a usable
 * account only from bindOfficialUserSuccess. Deleting reloads the account list as well as telling
 * the view.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.FaceTranValidate
import com.base.app.core.model.entity.train.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.model.entity.train.account.TrainCheckResult
import com.base.hs.net.base.BaseResp
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.EvnoFenLoginContract

class EvnoFenLoginPresenter : BasePresenter<EvnoFenLoginContract.View>(), EvnoFenLoginContract.Presenter {

    override fun getOfficialUsers() {
        view?.showLoading()
        retrofit<List<EvnoFenEntity>>(this) {
            api {
                // The accounts are read into the entity this screen lists.
                val users = NetHelper.getInstance().apiTrain().getOfficialUsers()
                BaseResp<List<EvnoFenEntity>>(users).apply {
                    // resultData is turned into JSON and parsed again as EvnoFenEntity items, and
                    // that list replaces the raw payload in the wrapper built from users.
                    resultData = JSONTools.jsonToList(JSONTools.objectToJson(users.resultData), Array<EvnoFenEntity>::class.java)
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.getOfficialUsersSuccess(it.resultData)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun loginOfficial(accountId: String?, accountName: String?, accountPwd: String?) {
        view?.showLoading()
        retrofit<TrainLoginResult>(this) {
            api {
                // These are the same key names that bindOfficialUser sends, so credentials
                // accepted here can be bound unchanged.
                val param = mapOf("OfficialUserID" to accountId,"OfficialUserName" to accountName,"OfficialPassword" to accountPwd)
                NetHelper.getInstance().apiTrain().loginOfficial(HsUtil.getRequestBody(JSONTools.objectToJson(param)))
            }
            onSuccess {
                view?.hideLoading()
                view?.hideLoading()
                val result = it.resultData
                if (result.isSuccess) {
                    // bindOfficialUser shows loading again and makes a second request, so a
                    // successful login leads to two round trips before the view hears of success.
                    bindOfficialUser(accountId, accountName, accountPwd)
                } else {
                    // Some accounts need an extra verification step before they can be bound
                    if (result.isNeedValidate || result.isNeedValidateByIdNoLastFour) {
                        // Null credentials become empty strings here. The whole result is passed
                        // along so the view can see which of the two validation flags is set.
                        view?.loginValidate(accountId?:"", accountName?:"", accountPwd?:"", result)
                    } else {
                        ToastUtils.showShort(it.resultData.message)
                    }
                }
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun validateEvnoFenByFace(faceValidate: FaceTranValidate?) {
        view?.showLoading()
        retrofit<TrainCheckResult>(this) {
            api {
                val body = HsUtil.getRequestBody(JSONTools.objectToJson(faceValidate))
                NetHelper.getInstance().apiTrainCheck().validateEvnoFenByFace(body)
            }
            onSuccess {
                view?.hideLoading()
                val result = it.resultData
                if (result.isVerified) {
                    // The credentials for binding are read from the validation object itself, so
                    // it has to carry the same ID, name and password that were used to log in.
                    bindOfficialUser(faceValidate!!.officialUserID, faceValidate.officialUserName, faceValidate.officialPassword)
                } else {
                    ToastUtils.show(result.verifyFailedReason)
                }
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun bindOfficialUser(accountId: String?, accountName: String?, accountPwd: String?) {
        view?.showLoading()
        retrofit<TrainLoginResult>(this) {
            api {
                val param = mapOf(
                    "OfficialUserID" to accountId,
                    "OfficialUserName" to accountName,
                    "OfficialPassword" to accountPwd
                )
                NetHelper.getInstance().apiTrain().bindOfficialUser(HsUtil.getRequestBody(JSONTools.objectToJson(param)))
            }
            onSuccess {
                view?.hideLoading()
                if (it.resultData.isSuccess) {
                    val message = it.resultData.message
                    // Null name and password become empty strings before they reach the view, and
                    // the server's message is passed on as the success text.
                    view?.bindOfficialUserSuccess(message, accountName ?: "", accountPwd ?: "")
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun deleteOfficialUser(accountId: String) {
        view?.showLoading()
        retrofit<TrainLoginResult>(this) {
            api {
                val param = mapOf("OfficialUserID" to accountId)
                NetHelper.getInstance().apiTrain().deleteOfficialUser(HsUtil.getRequestBody(JSONTools.objectToJson(param)))
            }
            onSuccess {
                view?.hideLoading()
                if (it.resultData.isSuccess) {
                    // The list is requested again with its own loading state, and the view is told
                    // of the deletion at once, without waiting for that reload to finish.
                    getOfficialUsers()
                    view?.deleteOfficialUserSuccess(accountId)
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

}
