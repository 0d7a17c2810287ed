/*
 * Drives the account-closing screen: each public action shows the view's loading state and then
 * starts a request through the retrofit DSL, which a private builder fills with api, onSuccess and
 * onFailed blocks. Success handlers hide loading and call the matching view method. Failure
 * handlers hide loading and toast the error message without calling any other view method. The
 * view is nullable and cast to the contract view at each use, so a callback that finds no view
 * skips the view calls.
 */
package com.module.unit.melvelin.mvp.presenter.mine

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.login.CloseUserResult
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.unit.melvelin.mvp.contract.mine.AccoutCancelContract
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView

class AccountCancelPresenter : BasePresenter<AccoutCancelContract.View>(), AccoutCancelContract.Presenter {

    /**
     * 申请销户
     */
    override fun cancelAccount(){
        (view as AccoutCancelContract.View?)?.showLoading()

        // The DSL arrives as this. The builder only configures it, and the outcome is handled
        // later in onCancelSuccess or onCancelFailed.
        retrofit {
            cancelAccountRequest(this)
        }
    }

    /**
     * 加载申请的信息
     */
    override fun initInfo(){
        (view as AccoutCancelContract.View?)?.showLoading()
        retrofit {
            getInfoRequest(this)
        }
    }

    /**
     * 申请销户的请求
     */
    private fun cancelAccountRequest(act: RetrofitDSL<Any>) {
        act.api {
            // closeAccount takes no arguments, and its body is typed as Any, so the success
            // handler ignores the payload and only reports success.
            NetHelper.getInstance().apiCore().closeAccount()
        }
        act.onSuccess {
            onCancelSuccess(it)
        }
        act.onFailed { error, isParseError ->
            onCancelFailed(error,isParseError)
        }
    }

    /**
     * 申请销户成功
     */
    private fun onCancelSuccess(data: BaseResp<Any>) {
        (view as AccoutCancelContract.View?)?.hideLoading()

        (view as AccoutCancelContract.View?)?.cancelAccountSuccess()
    }

    /**
     * 申请销户失败
     */
    private fun onCancelFailed(error: HSThrowable, isParseError: Boolean) {
        (view as AccoutCancelContract.View?)?.hideLoading()
        // Failure leaves the screen as it was before the request, apart from hiding the loading.
        // The user only sees the error message.
        ToastUtils.showText(error.message)
    }


    /**
     * 获取申请销户的请求
     */
    private fun getInfoRequest(act: RetrofitDSL<CloseUserResult>) {
        act.api {
            // Whatever this call returns as resultData is passed unchanged to initInfoSuccess in
            // onInfoLoaded.
            NetHelper.getInstance().apiCore().initializationCloseUser()
        }
        act.onSuccess {
            onInfoLoaded(it)
        }
        act.onFailed { error, isParseError ->
            onInfoFailed(error,isParseError)
        }
    }


    /**
     * 获取信息成功
     */
    private fun onInfoLoaded(data: BaseResp<CloseUserResult>) {
        (view as AccoutCancelContract.View?)?.hideLoading()
        (view as AccoutCancelContract.View?)?.initInfoSuccess(data.resultData)
    }

    /**
     * 获取信息失败
     */
    private fun onInfoFailed(error: HSThrowable, isParseError: Boolean) {
        (view as AccoutCancelContract.View?)?.hideLoading()
        ToastUtils.showText(error.message)
    }

}
