/*
 * Links official train accounts through network calls, showing a loading indicator before each
 * request and hiding it on both success and failure, with results sent to the bound view or shown
 * as toasts. loginOfficial posts the credentials and branches on the reply. If it succeeds,
 * bindOfficialUser is called. If validation is needed, getValidateCheckInit starts a face check,
 * which either binds at once or hands an EvnoFenCheckInfoBean to the view. Deleting an account
 * reloads the account list through getOfficialUsers. The presenter keeps no state of its own
 * beyond the view reference from BasePresenter.
 */
package com.module.unit.melvelin.mvp.presenter.train.account

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.contract.train.account.EvnoFenLoginContract
import com.lib.app.core.base.activity.mvp.BasePresenter

class EvnoFenLoginPresenter : BasePresenter<EvnoFenLoginContract.View>(), EvnoFenLoginContract.Presenter {

    /**
     * Posts the id, name and password as a JSON body. A null entity still sends the request, with
     * all three fields null.
     */
    override fun bindOfficialUser(entity: EvnoFenEntity?) {
        view?.showLoading()
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>().apply {
                    this["OfficialUserID"] = entity?.accountId
                    this["OfficialUserName"] = entity?.accountName
                    this["OfficialPassword"] = entity?.accountPwd
                }
                TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map)).let {
                    NetHelper.getInstance().apiTrain().bindOfficialUser(it)
                }
            }
            onSuccess {
                view?.hideLoading()
                if (it.resultData.isSuccess) {
                    ToastUtils.showResource(R.string.LoginSuccessful12306)
                    // The view receives a new entity built from the response message and the
                    // submitted name and password, not the original entity.
                    view?.bindOfficialUserSuccess(EvnoFenEntity(it.resultData.message, entity?.accountName, entity?.accountPwd))
                } else {
                    ToastUtils.showText(it.resultData.message)
                }
            }
            // Failures hide the loader here too, so the indicator never stays visible after a
            // network error.
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    /**
     * Removes one account by id. On success it reloads the list, then tells the view which id was
     * removed.
     */
    override fun deleteOfficialUser(accountId: String?) {
        view?.showLoading()
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>().apply {
                    this["OfficialUserID"] = accountId
                }
                TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map)).let {
                    NetHelper.getInstance().apiTrain().deleteOfficialUser(it)
                }
            }
            onSuccess {
                view?.hideLoading()
                if (it.resultData.isSuccess) {
                    // getOfficialUsers runs asynchronously with its own loader, so
                    // deleteOfficialUserSuccess reaches the view before the refreshed list does.
                    getOfficialUsers()
                    view?.deleteOfficialUserSuccess(accountId)
                } else {
                    ToastUtils.showText(it.resultData.message)
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    override fun getOfficialUsers() {
        view?.showLoading()
        retrofit {
            api {
                NetHelper.getInstance().apiTrain().getOfficialUsers()
            }
            onSuccess {
                view?.hideLoading()
                // A null resultData reaches the view as null rather than as an empty list.
                // Otherwise the view gets a mutable copy.
                view?.getOfficialUsersSuccess(it.resultData?.toMutableList())
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    /**
     * Entered from loginOfficial when the server asks for validation. A missing verify code is
     * sent as an empty string, not omitted.
     */
    fun getValidateCheckInit(entity: EvnoFenEntity?, result: TrainLoginResult?) {
        view?.showLoading()
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>().apply {
                    this["Channel"] = 7
                    this["AppVersion"] = AppGlobals.versionName
                    this["VerifySerialNo"] = result?.melvelinVerifyCode ?: ""
                }
                TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map)).let {
                    NetHelper.getInstance().apiTrainCheck().initTrainFaceCheck(it)
                }
            }
            onSuccess {
                view?.hideLoading()
                // Only an explicit true skips the check. False, or a null resultData, falls
                // through to the validation path.
                if (it.resultData?.Verified == true) {
                    bindOfficialUser(entity)
                } else {
                    // The bean carries the same serial number sent in the request and is then
                    // filled from the response, so the view has what it needs to run the check.
                    EvnoFenCheckInfoBean(entity).apply {
                        this.VerifySerialNo = result?.melvelinVerifyCode ?: ""
                        this.refreshData(it.resultData)
                        view?.loginValidate(this)
                    }
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    /**
     * Credentials are always sent. The four order fields are added only when lastAccountInfo is
     * non-null, so a plain login omits them entirely.
     */
    override fun loginOfficial(entity: EvnoFenEntity?, lastAccountInfo:EvnoFenEntity?) {
        view?.showLoading()
        retrofit {
            api {
                val map = LinkedHashMap<String, Any?>().apply {
                    this["OfficialUserID"] = entity?.accountId
                    this["OfficialUserName"] = entity?.accountName
                    this["OfficialPassword"] = entity?.accountPwd

                    if (lastAccountInfo != null) {
                        this["ValidateOrderType"] = lastAccountInfo.validateOrderType
                        this["OrderId"] = lastAccountInfo.orderId
                        this["IsMyselfTicketChangeOrRefund"] = lastAccountInfo.isMyselfTicketChangeOrRefund
                        this["ChangeOrRefundPassengerId"] = lastAccountInfo.changeOrRefundPassengerId
                    }
                }
                TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map)).let {
                    NetHelper.getInstance().apiTrain().loginOfficial(it)
                }
            }
            onSuccess {
                view?.hideLoading()
                // isSuccess is tested before isNeedValidate, so a reply with both flags set binds
                // the account without validation.
                if (it.resultData.isSuccess) {
                    bindOfficialUser(entity)
                } else if(it.resultData.isNeedValidate) {
                    getValidateCheckInit(entity, it.resultData)
                } else {
                    ToastUtils.showText(it.resultData.message)
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

}
