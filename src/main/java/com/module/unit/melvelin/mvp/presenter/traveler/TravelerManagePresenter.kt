/*
 * Loads one page of frequent travelers for the traveler management screen and passes the results
 * to a TravelerManageView. It fetches company settings alongside the traveler page and stores the
 * settings in ConfigResp. The view gets the traveler list, the supported credential types, or a
 * failure signal.
 */
package com.module.unit.melvelin.mvp.presenter.traveler

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import mi.TravelerManageView

class TravelerManagePresenter : BasePresenter<IBaseView>(), AbsPresenter<IBaseView> {
    fun queryTraveler(travelType: Int, pageIndex: Int, searchValue: String?, isScroll: Boolean, isAutoRefresh: Boolean) {
        // A scroll asks for the page after pageIndex. For example, pageIndex 3 requests page 4.
        // That same page is passed on to onTravelersLoaded.
        val page = if (isScroll) pageIndex + 1 else pageIndex
        // The loading indicator appears only for loads the user starts directly, not for scroll or
        // auto-refresh loads.
        if (!isScroll && !isAutoRefresh) (view as TravelerManageView?)?.showLoading(true)
        retrofit<TravelerResult> {
            api {
                // 同时请求公司制度和常用旅客数据
                val deferredSettingsAndPermission = async {
                    NetHelper.getInstance().apiKt().getSettingsAndPermission()
                }
                // Both requests start before either is awaited, so they run at the same time.
                val deferredFrequentTraveler = async {
                    val requestParams: MutableMap<String, Any?> = LinkedHashMap()
                    requestParams["KeyWord"] = searchValue
                    requestParams["PageIndex"] = page
                    requestParams["PageSize"] = 20
                    requestParams["TravelType"] = travelType
                    requestParams["OrderBusinessType"] = 0
                    NetHelper.getInstance().apiKt().getFrequentTraveler(TravelUtils.mapToJsonRequestBody(requestParams))
                }
                // The settings are awaited and stored first, so the traveler response comes back
                // only after ConfigResp has been refreshed.
                ConfigResp.refreshData(deferredSettingsAndPermission.await())
                deferredFrequentTraveler.await()
            }

            onSuccess {
                (view as TravelerManageView?)?.hideLoading()
                // If resultData is missing or of another type, the view gets an empty list and no
                // credential types.
                val data: TravelerResult? = it.resultData as? TravelerResult
                data?.initFrequentTravelers()
                (view as TravelerManageView?)?.onTravelersLoaded(data?.frequentTravelers ?: ArrayList(), page, isScroll)
                if (data != null) (view as TravelerManageView?)?.onSupportCredentialTypes(data.supportCredentialTypes)
            }
            onFailed { e, isNetData ->
                (view as TravelerManageView?)?.hideLoading()
                (view as TravelerManageView?)?.onTravelerLoadFailure(isScroll)
                // The toast shows the error message whether or not the failure came from network
                // data.
                ToastUtils.showText(e.message)
            }
        }
    }
}
