package com.module.unit.melvelin.mvp.presenter

import book.BaseBookView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import mvp.BaseListView
import mvp.BasePresenter

/**
 * Description: 差旅预订基类 presenter
 */
abstract class BaseBookPresenter
    : BasePresenter<BaseBookView>()
    , BaseListView
{

    /** 快速查询常用旅客 */
    fun quickFrequentTraveler(travelType: Int, businessType: Int) {
        retrofit {
            api {
                NetHelper.queryFrequentTravelers(travelType, businessType)
            }
        }
    }

    /** 查询具体需要输入的授权码审批界面 */
    open fun getAuthorizationCodeSetting(checkAuthParams: CheckAuthCodeSettingsParams) {
        // Both onSuccess and onFailed hide this loading indicator, so it is cleared whichever way
        // the request ends.
        view?.showLoading()

        retrofit {
            api {
                // The params are serialized to JSON and sent as the request body.
                val paramsBody = JsonUtil.toJson3(checkAuthParams).toJsonRequestBody()
                NetHelper.instance().apiKt().getAuthorizationCodeSetting(paramsBody)
            }

            onSuccess { data ->
                view?.hideLoading()
                // If resultData is null, showItems receives null rather than an empty list.
                view?.showItems(data.resultData?.applications)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.show(e.message)
            }
        }
    }
}
