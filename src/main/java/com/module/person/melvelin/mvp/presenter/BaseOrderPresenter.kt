/*
 * Loads two things for order screens: customer-service contact info and the Lxd rule URL. Each
 * presenter method shows loading on the view, then passes the RetrofitDSL from retrofit to a
 * companion builder. The builder sets the API call and routes success or failure to companion
 * handlers. Handlers reach the screen only through the nullable view, so a detached view skips
 * those updates.
 */
package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.soldelio.melvelinLive.data.LxdRulesResult
import com.module.person.melvelin.model.entity.PersonUserCenterInitEntity
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.BaseOrderContract

/**
 * Subclasses fix the view type, while the companion holds the shared request logic and takes the
 * presenter as a parameter.
 */
abstract class BaseOrderPresenter<T : BaseOrderContract.View> : BasePresenter<T>(), BaseOrderContract.Presenter<T> {

    companion object {

        /**
         * Only configures the DSL; getCustomerServiceInfo calls it inside its retrofit block.
         */
        fun buildCustomerServiceRequest(showDialog: Boolean, orderPresent: BaseOrderPresenter<*>, dsl: RetrofitDSL<PersonUserCenterInitEntity>) = dsl.run {
            api {
                ApiServices.instance.hsService.getUserCenterInitInfo()
            }

            onSuccess {
                onCustomerServiceSuccess(showDialog, orderPresent, it)
            }

            onFailed { t, isNetWork ->
                onCustomerServiceFailure(showDialog, orderPresent, t, isNetWork)
            }
        }

        /**
         * 客服中心接口成功
         */
        fun onCustomerServiceSuccess(showDialog: Boolean, orderPresent: BaseOrderPresenter<*>, data: BaseResp<PersonUserCenterInitEntity>) {
            // Loading is hidden only when showDialog is true, because getCustomerServiceInfo shows
            // it only in that case.
            if (showDialog) {
                orderPresent.view?.hideLoading()
            }
            // A null resultData passes a null list to the view.
            orderPresent.view?.getCustomerServiceInfoSuccess(data.resultData?.buildPersonContactList()?.toMutableList(), showDialog)
        }

        /**
         * 客服中心接口失败
         */
        fun onCustomerServiceFailure(showDialog: Boolean, orderPresent: BaseOrderPresenter<*>, t: HSThrowable, isNetWork: Boolean) {
            if (showDialog) {
                orderPresent.view?.hideLoading()
            }
            // On failure the view gets no callback; only the toast reports the error.
            ToastUtils.showText(t.message)
        }

        /**
         * 查询享订接口
         */
        fun buildLxdRuleRequest(orderPresent: BaseOrderPresenter<*>, dsl: RetrofitDSL<LxdRulesResult>) = dsl.run {
            api {
                ApiServices.instance.lxdService.getLxdRule()
            }

            onSuccess {
                onLxdRuleSuccess(orderPresent, it)
            }

            onFailed { t, isNetWork ->
                onLxdRuleFailure(orderPresent, t, isNetWork)
            }
        }

        /**
         * 享订接口成功
         */
        fun onLxdRuleSuccess(orderPresent: BaseOrderPresenter<*>, data: BaseResp<LxdRulesResult>) {
            // Loading is hidden unconditionally because getLxdRule always shows it.
            orderPresent.view?.hideLoading()
            orderPresent.view?.getLxdRuleSuccess(data.resultData?.ruleInfoUrl)
        }

        /**
         * 享订接口失败
         */
        fun onLxdRuleFailure(orderPresent: BaseOrderPresenter<*>, t: HSThrowable, isNetWork: Boolean) {
            orderPresent.view?.hideLoading()
            ToastUtils.showText(t.message)
        }

    }

    /**
     * 开启异步 执行网络请求操作
     */
    override fun getCustomerServiceInfo(showDialog: Boolean) {
        // With showDialog false the request still runs, but no loading indicator appears.
        if (showDialog) {
            view?.showLoading()
        }
        retrofit {
            buildCustomerServiceRequest(showDialog, this@BaseOrderPresenter, this)
        }
    }

    /**
     * 加载享订规则
     */
    override fun getLxdRule() {
        view?.showLoading(true)
        retrofit {
            buildLxdRuleRequest(this@BaseOrderPresenter, this)
        }
    }

}
