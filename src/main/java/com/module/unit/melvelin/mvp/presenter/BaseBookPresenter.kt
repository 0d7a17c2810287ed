/*
 * Shared presenter logic for booking screens: each request goes through the retrofit builder,
 * whose api block makes the call, and results reach the attached view through null-safe view
 * calls, so a detached view gets nothing. Frequent travelers load without a loading indicator,
 * while the authorization-code request wraps itself in showLoading and hideLoading.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.BaseBookContract

/**
 * Description: 差旅预订基类 presenter
 */
abstract class BaseBookPresenter<V : BaseBookContract.View>
    : BasePresenter<V>()
    , BaseBookContract.Presenter<V>
{

    /** 快速查询常用旅客 */
    override fun quickFrequentTraveler(travelType: Int, businessType: Int) {
        retrofit {
            api {
                NetHelper.queryFrequentTravelers(travelType, businessType)
            }
            onSuccess {
                it.resultData?.apply {
                    // initFrequentTravelers is called before quickTravelers is read for the view;
                    // if resultData is null, the view is not called.
                    initFrequentTravelers()
                    view?.quickFrequentTravelerSuccess(quickTravelers)
                }
            }
        }
    }

    /** 查询具体需要输入的授权码审批界面 */
    override fun getAuthorizationCodeSetting(checkAuthParams: CheckAuthCodeSettingsParams) {
        view?.showLoading()

        retrofit {
            api {
                val paramsBody = JsonUtil.toJson3(checkAuthParams).toJsonRequestBody()
                NetHelper.instance().apiKt().getAuthorizationCodeSetting(paramsBody)
            }

            onSuccess { data ->
                view?.hideLoading()
                // If resultData is null, getAuthorizationCodeSettingSuccess receives null rather than an empty list.
                view?.getAuthorizationCodeSettingSuccess(data.resultData?.applications)
            }

            // Both outcomes call hideLoading, so the indicator shown above closes on success or
            // failure.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.show(e.message)
            }
        }
    }
}
