/*
 * Presenter for a screen that manages official train accounts: it loads the saved accounts, binds
 * a new one from a user ID, name and password, and deletes one by ID. The three request methods
 * follow one pattern: show loading, send the call through the retrofit DSL, hide loading on
 * success or failure, and toast the error message on failure. Bind and delete build a JSON request
 * body from a string map. Their success callbacks also check resultData.isSuccess, and when it is
 * false they toast the server's message instead of notifying the view.
 */
package com.module.person.melvelin.mvp.presenter.train.account

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.mvp.contract.train.account.EvnoFenLoginContract

class EvnoFenLoginPresenter : BasePresenter<EvnoFenLoginContract.View>(), EvnoFenLoginContract.Presenter {
    override fun getOfficialUsers() {
        view?.showLoading()
        retrofit<List<TrainOfficialUserEntity>> {
            api {
                NetHelper.getInstance().apiTrain().getOfficialUsers()
            }
            onSuccess {
                view?.hideLoading()
                // resultData may be null, so the view receives either a mutable copy of the list
                // or null.
                view?.getOfficialUsersSuccess(it.resultData?.toMutableList())
            }
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun loginOfficial(accountId: String?, accountName: String?, accountPwd: String?) {
    }

    override fun bindOfficialUser(accountId: String?, accountName: String?, accountPwd: String?) {
        view?.showLoading()
        retrofit<TrainLoginResult> {
            api {
                // The map keys become the JSON field names, so they must match what the server
                // expects.
                val params = mutableMapOf<String, String?>()
                params["OfficialUserID"] = accountId
                params["OfficialUserName"] = accountName
                params["OfficialPassword"] = accountPwd
                val jsonStr = JSONTools.objectToJson(params)
                val mRequestBody = HsUtil.getRequestBody(jsonStr)
                NetHelper.getInstance().apiTrain().bindOfficialUser(mRequestBody)
            }
            onSuccess {
                view?.hideLoading()
                if(it.resultData.isSuccess){
                    ToastUtils.showShort(com.base.app.core.R.string.LoginSuccessful12306)
                    // The view gets the server's message plus the name and password the user
                    // entered, not values returned by the server.
                    view?.bindOfficialUserSuccess(
                            it.resultData.message,
                            accountName,
                            accountPwd
                    )
                }
                else{
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun deleteOfficialUser(accountId: String?) {
        view?.showLoading()
        retrofit<TrainLoginResult> {
            api {
                val params = mutableMapOf<String, String?>()
                params["OfficialUserID"] = accountId
                val jsonStr = JSONTools.objectToJson(params)
                val mRequestBody = HsUtil.getRequestBody(jsonStr)
                NetHelper.getInstance().apiTrain().deleteOfficialUser(mRequestBody)
            }
            onSuccess {
                view?.hideLoading()
                if(it.resultData.isSuccess){
                    // reload the list after a successful delete
                    getOfficialUsers()
                    // getOfficialUsers calls showLoading again right after the hideLoading above,
                    // and this success callback runs without waiting for the reload to finish.
                    view?.deleteOfficialUserSuccess(
                            accountId
                    )
                }
                else{
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}
