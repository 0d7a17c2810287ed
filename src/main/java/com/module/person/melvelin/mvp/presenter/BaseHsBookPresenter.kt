package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import mvp.BaseListView
import mvp.BasePresenter
import contract.BaseDataView

abstract class BaseHsBookPresenter : BasePresenter(), BaseListView {

    /**
     * 获取Lxd规则
     */
    open fun getLxdRule() {
        val dataView = getView() as BaseDataView?
        dataView?.showLoading(true)
        // Callbacks fetch the view again rather than reusing dataView, and do nothing to it when
        // it is null.
        retrofit {
            api { ApiServices.instance.lxdService.getLxdRule() }
            onSuccess {
                (getView() as BaseDataView?)?.hideLoading()
                (getView() as BaseDataView?)?.onLxdRuleSuccess(it.resultData?.ruleInfoUrl)
            }
            // The network-error flag is ignored; every failure only hides loading and shows the
            // message.
            onFailed { e, isNetError ->
                (getView() as BaseDataView?)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 常用出行人-查询选择列表
     */
    open fun quickFrequentTraveler(businessType: Int, notChangedTravelers: MutableList<TravelerEntity>?) {
        retrofit {
            api { ApiServices.loadFrequentTravelers(businessType) }
            onSuccess {
                val resultData = it.resultData
                // Null result data sends nothing to the view.
                if (resultData != null) {
                    // Runs before quickTravelers is read, and notChangedTravelers is passed
                    // through unchanged.
                    resultData.initFrequentTravelers()
                    val dataView = getView() as BaseDataView?
                    dataView?.onQuickFrequentTravelerSuccess(resultData.quickTravelers, notChangedTravelers)
                }
            }
            onFailed { e, isNetError ->
                val dataView = getView() as BaseDataView?
                dataView?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
