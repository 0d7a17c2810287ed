/*
 * Presenter for an apply-order list screen: it cancels an order by its code and loads filtered
 * pages of orders, reporting each result to the view cast to ListView2. Each request goes through
 * the retrofit block, where api builds the call and onSuccess or onFailed first hide the loading
 * indicator, then update the view or toast the error. Loading a page also fetches settings and
 * refreshes ConfigResp before the list response becomes the result.
 */
package com.module.unit.melvelin.mvp.presenter.apply

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.apply.ApplyOrderListResult
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterBean
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import app.list.ui.ListView2

class ApplyOrderListPresenter: BasePresenter<IBaseView>() , AbsPresenter<IBaseView> {

    /**
     * 取消申请订单
     */
    fun cancelOrder(entity: AuthOrderItemEntity?) {
        (view as ListView2?)?.showLoading()
        retrofit {
            api {
                val param = mutableMapOf<String, String?>()
                // A null entity or a null code sends an empty string as Code.
                param["Code"] = entity?.code ?: ""
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
                NetHelper.getInstance().apiApply().cancelApplyOrder(body)
            }
            // The raw resultData goes to setRefreshing unchanged; the presenter does not inspect
            // it here.
            onSuccess {
                (view as ListView2?)?.hideLoading()
                (view as ListView2?)?.setRefreshing(it.resultData)
            }

            onFailed { throwable, isParseError ->
                (view as ListView2?)?.hideLoading()
                ToastUtils.showToast(throwable.message)
            }
        }
    }

    /**
     * 列表
     * @param pageIndex 页码
     * @param orderFilterBean 筛选条件
     * @param isAddPage 是否加载下一页
     */
    fun getOrderList(pageIndex: Int,
                     orderFilterBean: OrderFilterBean?,
                     isAddPage: Boolean) {
        // A next-page load requests one past the given index, while a refresh requests the index
        // itself and shows the loading indicator. For example, pageIndex 2 with isAddPage true
        // requests page 3, and that same page number is passed to showItems.
        var page = pageIndex
        if (isAddPage) page++
        if (!isAddPage) (view as ListView2?)?.showLoading(true)
        retrofit {
            api {

                // Both requests start at once; settings are awaited first so ConfigResp is
                // refreshed before the list result is returned to onSuccess.
                val pageSettingsAsync = async {
                    NetHelper.getInstance().apiKt().getSettingsAndPermission()
                }

                val pageDetailAsync = async {
                    val params = mutableMapOf<String, Any?>().apply {
                        this["PageIndex"] = page
                        // Page size is fixed at 20.
                        this["PageSize"] = 20
                        this["StartDate"] = orderFilterBean?.bookStartDate
                        this["EndDate"] = orderFilterBean?.bookEndDate
                        this["ClientStatus"] = orderFilterBean?.statusType
                        this["Code"] = orderFilterBean?.applyCode //下单单号
                        this["PsgName"] = orderFilterBean?.psgName //出行人查询
                        // OnlySelf is false when the filter is null or isOnlyMel is not true.
                        this["OnlySelf"] = orderFilterBean?.isOnlyMel == true
                    }
                    NetHelper.getInstance().apiApply().getOaAuthList(TravelUtils.mapToJsonRequestBody(params))
                }

                //刷新 配置信息
                ConfigResp.refreshData(pageSettingsAsync.await())
                pageDetailAsync.await()
            }

            onSuccess {
                (view as ListView2?)?.hideLoading()
                // A null resultData reaches showItems as null items.
                val bean = it.resultData as ApplyOrderListResult?
                (view as ListView2?)?.showItems(bean?.authCodeInfos, page, isAddPage)
            }

            onFailed { throwable, isParseError ->
                (view as ListView2?)?.hideLoading()
                (view as ListView2?)?.setProgressVisible(isAddPage)
                ToastUtils.showToast(throwable.message)
            }
        }
    }
}
