/*
 * Loads one meal order's details for the view. A retrofit coroutine block requests the initial
 * settings and the order at the same time. The settings then go into SettingManage and into the
 * order through initSetting, and the order response is what gets returned. On success the view
 * receives the details; on failure it shows an error view whose retry calls this method again,
 * plus a toast.
 */
package com.module.unit.melvelin.mvp.presenter.meals

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.meals.MealsOrderDetails
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.meals.MealsOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

class MealsOrderDetailsPresenter : BaseOrderPresenter<MealsOrderDetailsContract.View>(), MealsOrderDetailsContract.Presenter {

    override fun getOrderDetail(orderID: String) {
        view?.showLoading(true)

        retrofit {
            api {
                // Both requests start before either is awaited, so they run at the same time; the
                // order query does not need the settings.
                val settingDeferred = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }
                val orderDeferred = async {
                    val rbParams = mutableMapOf<String, Any>()
                    rbParams["queryParam"] = orderID
                    val rbJson = HsUtil.getRequestBody(rbParams)
                    NetHelper.getInstance().apiMeals().getMealsOrderDetail(rbJson)
                }

                val settingRes = settingDeferred.await()
                val orderRes = orderDeferred.await()
                // The settings are applied globally and to the order before the order response is
                // returned, so onSuccess already gets an order set up with them.
                SettingManage.getInstance().refreshData(settingRes)
                orderRes.resultData?.initSetting(settingRes.resultData, 15)
                orderRes
            }
            onSuccess { data: BaseResp<MealsOrderDetails> ->
                view?.hideLoading(true)
                // When resultData is null, loading is hidden but the view gets no callback.
                data.resultData?.let {
                    view?.getOrderDetailSuccess(data.resultData)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The retry action runs this whole method again with the same orderID, which
                // repeats both requests.
                view?.showErrorView(e) {
                    getOrderDetail(orderID)
                }

                ToastUtils.showShort(e.message)
            }
        }
    }

}
