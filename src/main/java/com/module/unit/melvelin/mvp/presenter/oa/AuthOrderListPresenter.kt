/*
 * Loads a paged list of authorization orders and cancels orders, reporting each outcome to the
 * attached view. The list call fetches the init settings and the page at the same time, refreshes
 * the stored settings, and passes only the page result on to the view. Both methods hide the
 * loading indicator on success and on failure, and show the error message as a toast on failure.
 * Every view call is null-safe, so it is skipped when no view is attached.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.apply.ApplyOrderListResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.oa.AuthOrderListContract
import kotlinx.coroutines.async

class AuthOrderListPresenter : BasePresenter<AuthOrderListContract.View>(), AuthOrderListContract.Presenter {
    override fun getAuthorizationOrderList(stateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean) {
        // Load-more asks for the following page: pageIndex 3 becomes 4, while a refresh keeps 3.
        val pageIndexNeed = if (isLoadMore) pageIndex + 1 else pageIndex
        // The blocking loading indicator appears only for a refresh, not when paging further.
        if (!isLoadMore) view?.showLoading(true)

        retrofit<ApplyOrderListResult> {
            api {
                // Both requests start before either is awaited, so they run concurrently.
                val settingRequest = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val dataRequest = async {
                    val args = LinkedHashMap<String, Any?>().apply {
                        put("PageIndex", pageIndexNeed)
                        put("PageSize", 20)
                        // With a null filter, the dates, code and passenger name are sent as null.
                        put("StartDate", filter?.bookStartDate)
                        put("EndDate", filter?.bookEndDate)
                        put("ClientStatus", stateType)
                        put("Code", filter?.code)
                        put("PsgName", filter?.psgName)
                    }
                    val requestBody = HsUtil.getRequestBody(args)
                    NetHelper.getInstance().apiApply().getOaAuthList(requestBody)
                }
                val settingResult = settingRequest.await()
                val dataResult = dataRequest.await()
                // 刷新初始化配置
                SettingManage.getInstance().refreshData(settingResult)
                // The list response is the block's result; the settings result is used only for
                // the refresh above.
                dataResult
            }
            onSuccess { data ->
                view?.hideLoading()
                // The page actually requested is returned so the view can track its position.
                view?.getAuthorizationOrderListSuccess(data.resultData, pageIndexNeed, isLoadMore)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.getAuthorizationOrderListFailed(isLoadMore)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun cancelOrder(code: String?) {
        view?.showLoading()

        retrofit<Boolean> {
            api {
                val args = LinkedHashMap<String, Any?>().apply {
                    put("Code", code)
                }
                // This call converts the map to a JSON string first, whereas the list request
                // passes the map itself.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(args))
                NetHelper.getInstance().apiApply().cancelApplyOrder(requestBody)
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.cancelOrderSuccess(data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}
