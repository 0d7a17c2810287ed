/*
 * Fetches a total and a paged product list through NetIntegralHelper's api inside retrofit(this)
 * blocks. Each result reaches the attached view through null-safe calls, so nothing is delivered
 * while no view is attached.
 */
package com.module.app.integral.mvp.presenter

import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.app.integral.api.NetIntegralHelper
import com.module.app.integral.mvp.contract.IntegralQureyContract

class IntegralQueryPresenter : BasePresenter<IntegralQureyContract.View>(), IntegralQureyContract.Presenter {

    /**
     * Forwards the total only when resultData is non-null; a null payload is dropped silently, and
     * a failure only shows a toast without telling the view.
     */
    override fun getIntegralToatal() {
        retrofit(this) {
            api {
                NetIntegralHelper.instance.api.getIntegralTotal()
            }
            onSuccess {
                if (it.resultData != null) {
                    view?.getIntegralToatalSuccess(it.resultData)
                }
            }
            onFailed { e, _ ->
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * pageIndex is the page the view last loaded: a load more asks for the next one (3 becomes 4),
     * a refresh asks for pageIndex itself, and the page requested is passed back on success.
     */
    override fun getProductList(pageIndex: Int, isLoadMore: Boolean) {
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

                NetIntegralHelper.instance.api.getProductPage(body)
            }
            onSuccess {
                view?.hideLoading()
                if (it.resultData != null && it.resultData.pageDate != null) {
                    view?.getProductListSuccess(
                        it.resultData.pageDate,
                        finalPageIndex,
                        isLoadMore
                    )
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                // The view learns only which kind of load failed, so it can reset that state.
                view?.getProductListFailed(isLoadMore)
                ToastUtils.showShort(e.message)
            }
        }
    }


}
