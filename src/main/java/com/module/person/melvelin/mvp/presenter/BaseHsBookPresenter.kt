/*
 * Base presenter for booking screens that loads the LXD rule and the frequent-traveler list and
 * reports results to the attached view. Every view call is a safe call, so a detached view gets no
 * callbacks.
 */
package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.BaseHsBookContract

abstract class BaseHsBookPresenter<V : BaseHsBookContract.View> : BasePresenter<V>(), BaseHsBookContract.Presenter<V> {

    /**
     * 获取Lxd规则
     */
    open fun getLxdRule() {
        // The loading shown here is hidden in both the success and failure branches.
        view?.showLoading(true)
        retrofit {
            api { ApiServices.instance.lxdService.getLxdRule() }
            onSuccess {
                view?.hideLoading()
                // The URL is null when resultData is missing.
                view?.getLxdRuleSuccess(it.resultData?.ruleInfoUrl)
            }
            onFailed { e, isNetError ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 常用出行人-查询选择列表
     */
    override fun quickFrequentTraveler(businessType: Int, notChangedTravelers: MutableList<TravelerEntity>?) {
        retrofit {
            api { ApiServices.loadFrequentTravelers(businessType) }
            onSuccess {
                val resultData = it.resultData
                if (resultData != null) {
                    // initFrequentTravelers must run before quickTravelers is read; a null
                    // resultData sends no callback.
                    resultData.initFrequentTravelers()
                    // notChangedTravelers is passed through untouched, beside the result.
                    view?.quickFrequentTravelerSuccess(resultData.quickTravelers, notChangedTravelers)
                }
            }
            onFailed { e, isNetError ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
