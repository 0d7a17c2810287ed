/*
 * Loads one page of records and gives the view a flat list of IntegralRecordEntity items built
 * from the grouped response, together with the page requested and whether it was a load more.
 */
package com.module.app.integral.mvp.presenter

import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.app.integral.api.NetIntegralHelper
import com.module.app.integral.model.entity.IntegralRecordEntity
import com.module.app.integral.model.entity.IntegralRecordResult
import com.module.app.integral.mvp.contract.IntegralRecordContract

class IntegralRecordPresenter : BasePresenter<IntegralRecordContract.View>(),
        IntegralRecordContract.Presenter {

    /**
     * A load more with pageIndex 2 requests page 3 and reports 3 back; a refresh with 2 requests
     * page 2 and also shows the loading indicator.
     */
    override fun getRecordList(pageIndex: Int, isLoadMore: Boolean) {
        var pageIndex = pageIndex
        if (isLoadMore) {
            ++pageIndex
        }
        val finalPageIndex = pageIndex
        if (!isLoadMore) {
            view?.showLoading(true)
        }
        retrofit(this) {
            api {
                val params: MutableMap<String, Any> = LinkedHashMap()
                params["PageIndex"] = finalPageIndex
                params["PageSize"] = 20

                val body = HsUtil.getRequestBody(params)

                NetIntegralHelper.instance.api.getIntegralRecordList(body)
            }
            onSuccess {
                view?.hideLoading()
                // Flatten each page group into entries paired with its header
                val list: MutableList<IntegralRecordEntity> = ArrayList()
                // When resultData or its pageDate is null, the view still receives an empty list
                // as a success rather than a failure.
                if (it.resultData != null && it.resultData.pageDate != null) {
                    var bean: IntegralRecordResult.PageDateBean?
                    var bean1: IntegralRecordResult.PageDateBean.DataBean
                    val length = it.resultData.pageDate.size
                    for (i in 0 until length) {
                        bean = it.resultData.pageDate[i]
                        // A group missing its data or headerDto contributes no entries.
                        if (bean == null || bean.data == null || bean.headerDto == null) {
                            continue
                        }
                        val l = bean.data.size
                        for (j in 0 until l) {
                            bean1 = bean.data[j]
                            // Each entry repeats its group's header: groups holding 2 and 3 items
                            // yield 5 entries, so the list size need not match the page size of
                            // 20.
                            list.add(IntegralRecordEntity(bean.headerDto, bean1))
                        }
                    }
                }
                view?.getRecordListSuccess(list, finalPageIndex, isLoadMore)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.getRecordListFailed(isLoadMore)
                ToastUtils.showShort(e.message)
            }
        }
    }


}
