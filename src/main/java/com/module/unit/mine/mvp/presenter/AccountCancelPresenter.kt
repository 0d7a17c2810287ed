/*
 * Runs the two account-cancellation requests through the retrofit block builder and reports back
 * to the inherited view. Each request shows loading first. On success it hides loading and
 * forwards the outcome to the view. On failure it hides loading and toasts the error message. The
 * class keeps no fields of its own.
 */
package com.module.unit.mine.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.login.CloseUserResult
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.mine.mvp.contract.AccoutCancelContract

class AccountCancelPresenter : BasePresenter<AccoutCancelContract.View>(),
    AccoutCancelContract.Presenter {

    override fun initInfo() {
        // The safe call skips loading and all view callbacks whenever no view is attached.
        view?.run {
            showLoading()
        }
        retrofit<CloseUserResult> {
            api { NetHelper.getInstance().apiCore().initializationCloseUser() }
            onSuccess {data->
                view?.hideLoading()
                view?.initInfoSuccess(data.resultData)
            }
            onFailed { error, _ ->
                view?.run {
                    hideLoading()
                }
                // Failure reaches the user only as a toast, because the view has no failure
                // callback.
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun cancelAccount() {
        view?.run {
            showLoading()
        }
        // Typed as Any because the response body is never read, so success alone triggers
        // cancelAccountSuccess.
        retrofit<Any>{
            api {
                NetHelper.getInstance().apiCore().closeAccount()
            }
            onSuccess {
                view?.hideLoading()
                view?.cancelAccountSuccess()
            }
            onFailed{error, _ ->
                view?.run {
                    hideLoading()
                }
                ToastUtils.showShort(error.message)
            }
        }
    }
}
